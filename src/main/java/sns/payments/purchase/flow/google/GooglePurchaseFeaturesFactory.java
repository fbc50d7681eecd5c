package sns.payments.purchase.flow.google;

import android.content.Context;

import com.selvetor.sns.features.SnsFeatures;

import javax.inject.Provider;

import vv.c_2;
import vv.d_2;
import vv.g;

public final class GooglePurchaseFeaturesFactory implements c_2 {
    public final Provider featuresFactory;
    public final Provider contextFactory;

    /**
     * The context comes first and the features second. Swapping them would fail at the casts in
     * get.
     */
    public GooglePurchaseFeaturesFactory(Provider provider, d_2 instanceFactory) {
        this.contextFactory = provider;
        this.featuresFactory = instanceFactory;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextFactory.get();
        SnsFeatures features = (SnsFeatures) this.featuresFactory.get();
        // The features come from ProvideModule, not straight from the builder. Both inputs are
        // read on every get.
        SnsFeatures providedFeatures = GooglePurchaseFlowComponent.ProvideModule.INSTANCE.providesFeatures(context, features);
        g.c(providedFeatures);
        return providedFeatures;
    }
}
