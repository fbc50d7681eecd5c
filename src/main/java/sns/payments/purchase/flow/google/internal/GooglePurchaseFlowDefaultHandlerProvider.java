package sns.payments.purchase.flow.google.internal;

import dagger.internal.Factory;

/**
 * Makes a new default handler on each get.
 */
public final class GooglePurchaseFlowDefaultHandlerProvider implements Factory {
    @Override
    public final Object get() {
        return new GooglePurchaseFlowDefaultHandler();
    }
}
