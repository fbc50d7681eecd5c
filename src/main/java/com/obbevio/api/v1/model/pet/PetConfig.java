package com.obbevio.api.v1.model.pet;

import java.math.BigDecimal;

/**
 * The pets game's settings: the lock packages on offer and the share of a cash gift taken as fee.
 */
public class PetConfig {
    private PetLockPackages lockPackages;
    private BigDecimal giftCashFeeRate;

    public PetLockPackages lockPackages() {
        return lockPackages;
    }

    public BigDecimal giftCashFeeRate() {
        return giftCashFeeRate;
    }
}
