/*
 * Injects SpotlightDetailsFragment with a mini profile manager, an image loader and a spotlight
 * view model. initialize() builds one indexed provider over the fragment component's firstProvider
 * at index 0. That provider feeds both a spotlight repository factory and the view model factory,
 * so both read from the same source. The view model factory is built once and reused by every
 * inject().
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.spotlights.SpotlightComponent;
import io.wondrous.sns.spotlights.SpotlightDetailsFragment;
import io.wondrous.sns.spotlights.SpotlightIndexedProvider;
import io.wondrous.sns.spotlights.SpotlightRepositoryFactory;
import io.wondrous.sns.spotlights.SpotlightViewModelFactory;
import io.wondrous.sns.spotlights.SpotlightViewModels;

public final class SpotlightComponentImpl implements SpotlightComponent {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl snsFragmentComponentImpl;
    public SpotlightViewModelFactory spotlightViewModelFactory;

    public SpotlightComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl snsFragmentComponentImpl) {
        this.appComponent = appComponent;
        this.snsFragmentComponentImpl = snsFragmentComponentImpl;
        initialize();
    }

    private void initialize() {
        // This one instance goes to both factories below. Giving either factory a different
        // provider would make the repository and the view model read from different sources.
        SpotlightIndexedProvider spotlightIndexedProvider = new SpotlightIndexedProvider(snsFragmentComponentImpl.firstProvider, 0);
        SpotlightRepositoryFactory spotlightRepositoryFactory = new SpotlightRepositoryFactory(spotlightIndexedProvider, appComponent.spotlightDataRepositoryProvider);
        this.spotlightViewModelFactory = new SpotlightViewModelFactory(
                spotlightIndexedProvider, appComponent.primaryRepositoryProvider, appComponent.secondaryRepositoryProvider,
                        spotlightRepositoryFactory);
    }

    @Override
    public void inject(SpotlightDetailsFragment injectedFragment) {
        injectSpotlightDetailsFragment(injectedFragment);
    }

    /**
     * The mini profile manager is assigned before the image loader check, so a null image loader
     * throws NullPointerException with only that field set.
     */
    private SpotlightDetailsFragment injectSpotlightDetailsFragment(SpotlightDetailsFragment instance) {
        instance.miniProfileManager = appComponent.getMiniProfileManager();
        ImageLoader imageLoader = ((SnsAppModule) this.appComponent.appModule).sdkModule;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        instance.imageLoader = imageLoader;
        // The view model is bound to the source object, which must be a Fragment, and created
        // through the factory built in initialize().
        instance.viewModel = SpotlightViewModels.createViewModel((Fragment) snsFragmentComponentImpl.source, new ViewModelAssistedFactory(spotlightViewModelFactory));
        return instance;
    }
}
