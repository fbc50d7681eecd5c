package sns.payments.offers.modal;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import vv.c_2;
import vv.d_2;
import vv.g;

public final class ModalProductIdFactory implements c_2 {
    public final Provider fragmentProvider;

    /**
     * The fragment is not read here. get pulls it from the provider on every call and then asks
     * ModalContentModule for the product id.
     */
    public ModalProductIdFactory(d_2 instanceFactory) {
        this.fragmentProvider = instanceFactory;
    }

    @Override
    public final Object get() {
        Fragment fragment = (Fragment) this.fragmentProvider.get();
        String productId = ModalContentModule.INSTANCE.providesProductId(fragment);
        g.c(productId);
        return productId;
    }
}
