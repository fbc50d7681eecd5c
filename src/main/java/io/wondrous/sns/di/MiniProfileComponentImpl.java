/*
 * Fills a mini-profile dialog fragment's fields in one pass. Repositories, trackers, features and
 * the view-model factory come from the app component. Economy manager, app specifics and image
 * loader come from the component's dependencies, cast to SnsAppModule. The arguments come from the
 * fragment stored in the per-fragment holder. Because the arguments are read last, a failure
 * partway through leaves the fragment only partly filled.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.miniprofile.MiniProfileArgsProvider;
import io.wondrous.sns.miniprofile.MiniProfileComponent;
import io.wondrous.sns.miniprofile.MiniProfileDialogFragment;

import dagger.internal.Preconditions;

public final class MiniProfileComponentImpl implements MiniProfileComponent {
    public final SnsDiComponent appComponent;
    /**
     * Its source is cast to Fragment when the arguments are read, so it must hold one or inject
     * throws ClassCastException.
     */
    public final SnsFragmentComponentImpl fragmentHolder;

    public MiniProfileComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl fragmentHolder) {
        this.appComponent = appComponent;
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final void inject(MiniProfileDialogFragment miniProfileDialogFragment) {
        SnsDiComponent appComponent = this.appComponent;
        GiftsRepository giftsRepository = appComponent.dataComponent.gifts();
        // Throws NullPointerException if the data component returned null, which stops injection
        // before the fragment is given a null repository.
        Preconditions.checkNotNullFromComponent(giftsRepository);
        miniProfileDialogFragment.mGiftsRepository = giftsRepository;
        // Throws ClassCastException unless dependencies is an SnsAppModule; this one cast serves
        // the economy manager, app specifics and image loader.
        SnsAppModule dependencies = (SnsAppModule) appComponent.dependencies;
        miniProfileDialogFragment.mEconomyManager = dependencies.economyManager();
        ConfigRepository configRepository = appComponent.dataComponent.config();
        Preconditions.checkNotNullFromComponent(configRepository);
        miniProfileDialogFragment.mConfigRepository = configRepository;
        miniProfileDialogFragment.mViewModelFactory = (ViewModelProvider.Factory)appComponent.viewModelFactory.get();
        SnsAppSpecifics snsAppSpecifics = dependencies.appSpecifics;
        Preconditions.checkNotNullFromComponent(snsAppSpecifics);
        miniProfileDialogFragment.mAppSpecifics = snsAppSpecifics;
        ImageLoader imageLoader = dependencies.imageLoader;
        Preconditions.checkNotNullFromComponent(imageLoader);
        miniProfileDialogFragment.imageLoader = imageLoader;
        miniProfileDialogFragment.broadcastTracker = appComponent.broadcastTracker();
        miniProfileDialogFragment.tracker = appComponent.sdkTracker();
        miniProfileDialogFragment.features = (SnsFeatures)appComponent.featuresProvider.get();
        miniProfileDialogFragment.args = MiniProfileArgsProvider.requireArgs((Fragment)this.fragmentHolder.source);
    }

}
