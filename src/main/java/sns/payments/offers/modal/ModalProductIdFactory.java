/*
 * Resolves the modal product id string lazily: each get fetches the fragment from the wrapped
 * provider, asks ModalContentModule for its id and rejects a null id.
 */
package sns.payments.offers.modal;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class ModalProductIdFactory implements Factory {
    public final Provider fragmentProvider;

    public ModalProductIdFactory(InstanceFactory instanceFactory) {
        this.fragmentProvider = instanceFactory;
    }

    @Override
    public final Object get() {
        // The cast assumes the provider holds a Fragment; any other type throws
        // ClassCastException.
        Fragment fragment = (Fragment) this.fragmentProvider.get();
        String productId = ModalContentModule.INSTANCE.providesProductId(fragment);
        Preconditions.checkNotNullFromProvides(productId);
        return productId;
    }
}
