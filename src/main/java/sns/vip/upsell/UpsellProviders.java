package sns.vip.upsell;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UpsellProviders implements Factory {

    /**
     * The upsell view model of the given fragment, made by the factory the first time.
     */
    public static VipUpsellViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory factory) {
        VipUpsellViewModel vm = new ViewModelProvider(fragment, factory).get(VipUpsellViewModel.class);
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }
}
