package sns.payments.purchase.flow.google;

import javax.inject.Provider;

import vv.c_2;
import vv.d_2;

public final class InAppRecoveryEnabledFactory implements c_2 {
    public final Provider recoveryEnabledProvider;

    public InAppRecoveryEnabledFactory(d_2 instanceFactory) {
        this.recoveryEnabledProvider = instanceFactory;
    }

    @Override
    public final Object get() {
        // Unlike the neighbouring factories, this result is returned without going through g.c.
        // The Boolean from the builder reaches ProvideModule as stored, null included.
        Boolean enabled = (Boolean) this.recoveryEnabledProvider.get();
        return GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesInAppRecoveryEnabled(enabled);
    }
}
