/*
 * Produces the SnsFeatures for the purchase flow on each get. It reads the Context and the
 * supplied features from providers and passes both to ProvideModule; a null result throws.
 */
package sns.payments.purchase.flow.google;

import android.content.Context;

import com.selvetor.sns.features.SnsFeatures;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class GooglePurchaseFeaturesFactory implements Factory {
    public final Provider featuresFactory;
    public final Provider contextFactory;

    /**
     * Context comes first and features second. The component passes a nullable InstanceFactory for
     * features, so the value cast in get may be null.
     */
    public GooglePurchaseFeaturesFactory(Provider provider, InstanceFactory instanceFactory) {
        this.contextFactory = provider;
        this.featuresFactory = instanceFactory;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextFactory.get();
        SnsFeatures features = (SnsFeatures) this.featuresFactory.get();
        SnsFeatures providedFeatures = GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesFeatures(context, features);
        Preconditions.checkNotNullFromProvides(providedFeatures);
        return providedFeatures;
    }
}
