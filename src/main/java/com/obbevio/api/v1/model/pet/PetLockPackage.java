package com.obbevio.api.v1.model.pet;

import java.util.concurrent.TimeUnit;

/**
 * One way to lock a pet: for how long, and its price in gold.
 */
public class PetLockPackage {
    private int durationInSec;
    private int goldPrice;

    public int durationInSec() {
        return durationInSec;
    }

    /**
     * Whole days, truncated.
     */
    public int durationInDays() {
        return (int) TimeUnit.SECONDS.toDays(durationInSec);
    }

    public int goldPrice() {
        return goldPrice;
    }
}
