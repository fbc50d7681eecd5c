package sns.payments.offers.sirm;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.economy.TrackingSource;

import vv.c_2;
import vv.g;

public abstract class SirmContentFactory implements c_2 {
    /**
     * The tracking source depends on the fragment passed in. Nothing is cached, so each call asks
     * SirmContentModule again.
     */
    public static TrackingSource provideTrackingSource(Fragment fragment) {
        TrackingSource source = SirmContentModule.INSTANCE.providesTrackingSource(fragment);
        g.c(source);
        return source;
    }

    /**
     * The class is abstract with no get, so callers use these static methods directly.
     */
    public static SirmContentViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory viewModelAssistedFactory) {
        SirmContentViewModel viewModel = SirmContentModule.INSTANCE.providesViewModel(fragment, viewModelAssistedFactory);
        g.c(viewModel);
        return viewModel;
    }
}
