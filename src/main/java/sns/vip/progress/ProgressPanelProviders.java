package sns.vip.progress;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sns.vip.upsell.VipUpsellViewModel;

public abstract class ProgressPanelProviders implements Factory {

    /**
     * The progress panel's view model of the given fragment, made by the factory the first time:
     * the upsell screen's data for the panel's view type.
     */
    public static VipUpsellViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory factory) {
        VipUpsellViewModel vm = new ViewModelProvider(fragment, factory).get(VipUpsellViewModel.class);
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }
}
