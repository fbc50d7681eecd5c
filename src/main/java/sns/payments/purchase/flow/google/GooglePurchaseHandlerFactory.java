/*
 * Resolves the GooglePurchaseFlowHandler on each get. It reads an optional handler factory and a
 * default handler from providers and passes both to ProvideModule.providesGooglePurchaseHandler; a
 * null handler throws a NullPointerException.
 */
package sns.payments.purchase.flow.google;

import javax.inject.Provider;

import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowDefaultHandler;
import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowDefaultHandlerProvider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class GooglePurchaseHandlerFactory implements Factory {
    public final Provider factoryProvider;
    public final Provider handlerProvider;

    /**
     * The component wires the first argument with InstanceFactory.createNullable, so the factory
     * cast in get may be null. The second is
     * GooglePurchaseFlowDefaultHandlerHolder.defaultHandlerProvider.
     */
    public GooglePurchaseHandlerFactory(InstanceFactory instanceFactory, GooglePurchaseFlowDefaultHandlerProvider googlePurchaseFlowDefaultHandlerProvider) {
        this.factoryProvider = instanceFactory;
        this.handlerProvider = googlePurchaseFlowDefaultHandlerProvider;
    }

    @Override
    public final Object get() {
        GooglePurchaseFlowHandler.Factory factory = (GooglePurchaseFlowHandler.Factory) this.factoryProvider.get();
        GooglePurchaseFlowDefaultHandler defaultHandler = (GooglePurchaseFlowDefaultHandler) this.handlerProvider.get();
        GooglePurchaseFlowHandler handler = GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesGooglePurchaseHandler(factory, defaultHandler);
        Preconditions.checkNotNullFromProvides(handler);
        return handler;
    }
}
