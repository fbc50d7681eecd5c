package com.obbevio.sns.economy;

/**
 * The currency the live screens trade in for this user.
 */
public interface SnsCurrencyEconomy {

    /**
     * The currency's name in the TMG economy API, used as the gift currency.
     */
    String getCurrencyApiType();
}
