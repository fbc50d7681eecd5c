package com.obbevio.sns.economy;

import com.obbevio.experiments.AppExperiments;

/**
 * Trades in credits while the credits experiment is on, else in gold; the experiment is asked on
 * each call.
 */
public class SnsCurrencyExperimentEconomy implements SnsCurrencyEconomy {

    public final AppExperiments appExperiments;

    public final SnsCreditsEconomy creditsEconomy;

    public final SnsGoldEconomy goldEconomy;

    public SnsCurrencyExperimentEconomy(AppExperiments appExperiments, SnsCreditsEconomy creditsEconomy, SnsGoldEconomy goldEconomy) {
        this.appExperiments = appExperiments;
        this.creditsEconomy = creditsEconomy;
        this.goldEconomy = goldEconomy;
    }

    @Override
    public String getCurrencyApiType() {
        SnsCurrencyEconomy economy = appExperiments.isCreditsEnabled() ? creditsEconomy : goldEconomy;
        return economy.getCurrencyApiType();
    }
}
