package sns.payments.purchase.flow.google;

import javax.inject.Provider;

import sns.economy.EconomyManager;
import sns.economy.currency.CurrencyFormatter;

import vv.c_2;
import vv.d_2;
import vv.g;

/**
 * The economy manager is read from its provider on every get, and ProvideModule is asked again
 * each time. Nothing is cached here.
 */
public final class CurrencyFormatterFactory implements c_2 {
    public final Provider economyManagerFactory;

    public CurrencyFormatterFactory(d_2 instanceFactory) {
        this.economyManagerFactory = instanceFactory;
    }

    @Override
    public final Object get() {
        EconomyManager economyManager = (EconomyManager) this.economyManagerFactory.get();
        CurrencyFormatter formatter = GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesCurrencyFormatter(economyManager);
        g.c(formatter);
        return formatter;
    }
}
