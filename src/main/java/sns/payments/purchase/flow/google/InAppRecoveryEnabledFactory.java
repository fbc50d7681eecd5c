package sns.payments.purchase.flow.google;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class InAppRecoveryEnabledFactory implements Factory {
    public final Provider recoveryEnabledProvider;

    public InAppRecoveryEnabledFactory(InstanceFactory instanceFactory) {
        this.recoveryEnabledProvider = instanceFactory;
    }

    @Override
    public final Object get() {
        // Unlike the neighbouring factories, this result is returned without going through
        // Preconditions.checkNotNullFromProvides.
        // The Boolean from the builder reaches ProvideModule as stored, null included.
        Boolean enabled = (Boolean) this.recoveryEnabledProvider.get();
        return GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesInAppRecoveryEnabled(enabled);
    }
}
