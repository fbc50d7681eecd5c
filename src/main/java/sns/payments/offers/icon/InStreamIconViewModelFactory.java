/*
 * Builds the in-stream icon view model for a fragment by delegating to InStreamIconModule.
 * Dagger's Preconditions throws a NullPointerException if the module returns null.
 */
package sns.payments.offers.icon;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class InStreamIconViewModelFactory implements Factory {
    public static InStreamIconViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory viewModelAssistedFactory) {
        InStreamIconViewModel viewModel = InStreamIconModule.INSTANCE.providesInStreamViewModel(fragment, viewModelAssistedFactory);
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
