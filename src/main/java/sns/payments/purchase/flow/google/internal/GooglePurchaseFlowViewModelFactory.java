package sns.payments.purchase.flow.google.internal;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

/**
 * Gives the purchase flow fragment its view model, made by the assisted factory the first time
 * and kept by the fragment's view model store after.
 */
public final class GooglePurchaseFlowViewModelFactory {

    private GooglePurchaseFlowViewModelFactory() {
    }

    public static GooglePurchaseFlowViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory viewModelAssistedFactory) {
        return new ViewModelProvider(fragment, viewModelAssistedFactory).get(GooglePurchaseFlowViewModel.class);
    }
}
