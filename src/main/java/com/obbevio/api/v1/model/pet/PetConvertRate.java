package com.obbevio.api.v1.model.pet;

import java.math.BigInteger;

/**
 * The rate at which a pet's value converts. Adapters compare rates by value, so two rates with
 * the same value are equal.
 */
public class PetConvertRate {
    private BigInteger rate;

    public BigInteger rate() {
        return rate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PetConvertRate that = (PetConvertRate) o;
        return rate == null ? that.rate == null : rate.equals(that.rate);
    }

    @Override
    public int hashCode() {
        return rate == null ? 0 : rate.hashCode();
    }
}
