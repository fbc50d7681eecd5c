/*
 * Offers two static providers for the Sirm content screen. Each asks SirmContentModule for a value
 * derived from the given fragment and throws a NullPointerException if the module returns null.
 */
package sns.payments.offers.sirm;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.economy.TrackingSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SirmContentFactory implements Factory {
    public static TrackingSource provideTrackingSource(Fragment fragment) {
        TrackingSource source = SirmContentModule.INSTANCE.providesTrackingSource(fragment);
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }

    /**
     * The fragment and assisted factory are forwarded unchanged, and SirmContentModule decides how
     * they combine into the view model.
     */
    public static SirmContentViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory viewModelAssistedFactory) {
        SirmContentViewModel viewModel = SirmContentModule.INSTANCE.providesViewModel(fragment, viewModelAssistedFactory);
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
