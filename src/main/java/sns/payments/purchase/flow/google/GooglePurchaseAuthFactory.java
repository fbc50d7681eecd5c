/*
 * Resolves the GooglePurchaseFlowAuth on each get. It reads an auth factory and a default auth
 * from two providers and passes both to ProvideModule.providesGooglePurchaseAuth; a null result
 * throws.
 */
package sns.payments.purchase.flow.google;

import javax.inject.Provider;

import io.wondrous.sns.profile.modular.modules.privacy.PrivacyObjectFactory;

import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowDefaultAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GooglePurchaseAuthFactory implements Factory {
    public final Provider authProvider;
    public final Provider factoryProvider;

    /**
     * The first argument becomes factoryProvider and the second authProvider.
     * DaggerGooglePurchaseFlowComponent passes a nullable InstanceFactory first, so the factory
     * read in get may be null.
     */
    public GooglePurchaseAuthFactory(Provider provider, PrivacyObjectFactory privacyObjectFactory) {
        this.factoryProvider = provider;
        this.authProvider = privacyObjectFactory;
    }

    @Override
    public final Object get() {
        GooglePurchaseFlowAuth.Factory factory = (GooglePurchaseFlowAuth.Factory) this.factoryProvider.get();
        GooglePurchaseFlowDefaultAuth defaultAuth = (GooglePurchaseFlowDefaultAuth) this.authProvider.get();
        GooglePurchaseFlowAuth auth = GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesGooglePurchaseAuth(factory, defaultAuth);
        Preconditions.checkNotNullFromProvides(auth);
        return auth;
    }
}
