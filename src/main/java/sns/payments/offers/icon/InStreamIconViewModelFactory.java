package sns.payments.offers.icon;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.c_2;
import vv.g;

public abstract class InStreamIconViewModelFactory implements c_2 {
    /**
     * This is a static helper only. The view model comes from InStreamIconModule for the given
     * fragment and assisted factory.
     */
    public static InStreamIconViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory viewModelAssistedFactory) {
        InStreamIconViewModel viewModel = InStreamIconModule.INSTANCE.providesInStreamViewModel(fragment, viewModelAssistedFactory);
        g.c(viewModel);
        return viewModel;
    }
}
