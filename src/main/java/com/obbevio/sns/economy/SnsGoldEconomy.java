/*
 * Reports gold as the live library's currency: getCurrencyApiType returns GOLD_CURRENCY, and
 * SnsCurrencyExperimentEconomy forwards to this instance whenever its credits experiment is off.
 */
package com.obbevio.sns.economy;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.live.text.formater.DecimalFormatter;
import com.obbevio.service.interfaces.IStoreService;

/**
 * The economy where the live screens trade in gold.
 */
public class SnsGoldEconomy implements SnsCurrencyEconomy {

    /**
     * The exact name the TMG economy API receives as the gift currency, so changing it changes the
     * currency the API is asked about.
     */
    public static final String GOLD_CURRENCY = "gold";

    public final DecimalFormatter decimalFormatter;

    public final AuthenticationManager authenticationManager;

    public final IStoreService storeService;

    public SnsGoldEconomy(DecimalFormatter decimalFormatter, AuthenticationManager authenticationManager, IStoreService storeService) {
        this.decimalFormatter = decimalFormatter;
        this.authenticationManager = authenticationManager;
        this.storeService = storeService;
    }

    @Override
    public String getCurrencyApiType() {
        return GOLD_CURRENCY;
    }
}
