/*
 * Reports credits as the live library's currency: getCurrencyApiType returns
 * ProfileRepository.CREDITS_CURRENCY, and SnsCurrencyExperimentEconomy forwards to this instance
 * while its credits experiment is on.
 */
package com.obbevio.sns.economy;

import com.obbevio.data.BillingRepo;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.live.text.formater.DecimalFormatter;

/**
 * The economy where the live screens trade in credits.
 */
public class SnsCreditsEconomy implements SnsCurrencyEconomy {

    public final DecimalFormatter decimalFormatter;

    public final BillingRepo billingRepo;

    public SnsCreditsEconomy(DecimalFormatter decimalFormatter, BillingRepo billingRepo) {
        this.decimalFormatter = decimalFormatter;
        this.billingRepo = billingRepo;
    }

    @Override
    public String getCurrencyApiType() {
        return ProfileRepository.CREDITS_CURRENCY;
    }
}
