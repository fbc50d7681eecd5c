/*
 * Offers two static providers for the modal offer screen. Each asks ModalContentModule for a value
 * derived from the given fragment and throws a NullPointerException if the module returns null.
 */
package sns.payments.offers.modal;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.economy.TrackingSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ModalContentFactory implements Factory {
    public static TrackingSource provideTrackingSource(Fragment fragment) {
        TrackingSource source = ModalContentModule.INSTANCE.providesTrackingSource(fragment);
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }

    /**
     * The ViewModelAssistedFactory is forwarded as given, and ModalContentModule decides how it is
     * used with the fragment.
     */
    public static ModalContentViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory viewModelAssistedFactory) {
        ModalContentViewModel viewModel = ModalContentModule.INSTANCE.providesViewModel(fragment, viewModelAssistedFactory);
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
