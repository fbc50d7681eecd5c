/*
 * Dagger Factory that returns whatever SnsIapPayment.Module.providePaymentType yields, with a
 * reusable instance held in InstanceHolder.
 */
package io.wondrous.sns.payments.iap;

import io.wondrous.sns.data.model.payments.PaymentType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsIapPayment_Module_ProvidePaymentTypeFactory implements Factory {
    @Override
    public Object get() {
        PaymentType type = SnsIapPayment.Module.providePaymentType();
        // If the module method returns null, this throws a NullPointerException with this message
        // rather than handing null to the graph.
        Preconditions.checkNotNull(type, "Cannot return null from a non-@Nullable @Provides method");
        return type;
    }

    public static final class InstanceHolder {
        public static final SnsIapPayment_Module_ProvidePaymentTypeFactory INSTANCE = new SnsIapPayment_Module_ProvidePaymentTypeFactory();
    }
}
