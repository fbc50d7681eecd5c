/*
 * Resolves the Sirm product id string lazily: each get reads the fragment from the wrapped
 * provider, asks SirmContentModule for its id and rejects a null id.
 */
package sns.payments.offers.sirm;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class SirmProductIdFactory implements Factory {
    public final Provider fragmentProvider;

    public SirmProductIdFactory(InstanceFactory instanceFactory) {
        this.fragmentProvider = instanceFactory;
    }

    @Override
    public final Object get() {
        // The cast assumes the provider holds a Fragment; any other type throws
        // ClassCastException.
        Fragment fragment = (Fragment) this.fragmentProvider.get();
        String productId = SirmContentModule.INSTANCE.providesProductId(fragment);
        Preconditions.checkNotNullFromProvides(productId);
        return productId;
    }
}
