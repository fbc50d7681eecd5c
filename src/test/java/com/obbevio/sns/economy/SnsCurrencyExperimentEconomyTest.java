/*
 * Checks that SnsCurrencyExperimentEconomy reports the credits currency when the isCreditsEnabled
 * experiment is on, and gold when it is off. It is built through its _Factory, with lambdas
 * providing the experiments proxy and the credits and gold economies, which share one
 * DecimalFormatter.
 */
package com.obbevio.sns.economy;

import static org.junit.Assert.assertEquals;

import com.obbevio.experiments.AppExperiments;
import com.obbevio.live.text.formater.DecimalFormatter;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class SnsCurrencyExperimentEconomyTest {

    private static SnsCurrencyExperimentEconomy economy(boolean creditsEnabled) {
        AppExperiments experiments = (AppExperiments) Proxy.newProxyInstance(
                AppExperiments.class.getClassLoader(), new Class<?>[]{AppExperiments.class},
                (proxy, method, args) -> method.getName().equals("isCreditsEnabled") ? creditsEnabled : null);
        DecimalFormatter formatter = new DecimalFormatter();
        return new SnsCurrencyExperimentEconomy_Factory(() -> experiments,
                () -> new SnsCreditsEconomy(formatter, null),
                () -> new SnsGoldEconomy(formatter, null, null)).get();
    }

    @Test
    public void giftsAreTradedInTheCurrencyTheCreditsExperimentPicks() {
        assertEquals("credits", economy(true).getCurrencyApiType());
        assertEquals("gold", economy(false).getCurrencyApiType());
    }
}
