/*
 * Produces a CurrencyFormatter on each get. It pulls the EconomyManager from the wrapped provider
 * and passes it to GooglePurchaseFlowComponent.ProvideModule; a null formatter throws.
 */
package sns.payments.purchase.flow.google;

import javax.inject.Provider;

import io.wondrous.sns.EconomyManager;
import sns.economy.currency.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class CurrencyFormatterFactory implements Factory {
    /**
     * DaggerGooglePurchaseFlowComponent fills this with InstanceFactory.create(manager), so it
     * yields the EconomyManager given when the component was built.
     */
    public final Provider economyManagerFactory;

    public CurrencyFormatterFactory(InstanceFactory instanceFactory) {
        this.economyManagerFactory = instanceFactory;
    }

    @Override
    public final Object get() {
        EconomyManager economyManager = (EconomyManager) this.economyManagerFactory.get();
        CurrencyFormatter formatter = GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesCurrencyFormatter(economyManager);
        Preconditions.checkNotNullFromProvides(formatter);
        return formatter;
    }
}
