/*
 * Injects the stream history screens using only the app-wide SnsDiComponent. It takes no fragment
 * holder, so nothing here is requested against a fragment. The new-fans, viewers and top-gifters
 * fragments each get the image loader, the view model factory and the mini profile manager. The
 * no-diamonds fragment gets only the config repository, and TopGiftersView gets only the image
 * loader. Every value is read from the app component again on each call.
 */
package io.wondrous.sns.di;

import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.streamhistory.StreamOverviewComponent;
import io.wondrous.sns.streamhistory.history.TopGiftersView;
import io.wondrous.sns.streamhistory.newfans.StreamNewFansFragment;
import io.wondrous.sns.streamhistory.topgifters.StreamNoDiamondsFragment;
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersFragment;
import io.wondrous.sns.streamhistory.viewers.StreamViewersFragment;

public final class StreamOverviewComponentImpl implements StreamOverviewComponent {
    /**
     * The only state, set once in the constructor and read by every inject method.
     */
    public final SnsDiComponent appComponent;

    public StreamOverviewComponentImpl(SnsDiComponent snsDiComponent) {
        this.appComponent = snsDiComponent;
    }

    @Override
    public final void inject(StreamNewFansFragment streamNewFansFragment) {
        SnsDiComponent appComponent = this.appComponent;
        // The image loader lives on SnsAppModule, so the module object is cast before the field is
        // read; a null loader makes the check throw a NullPointerException.
        ImageLoader imageLoader = ((SnsAppModule) appComponent.appModule).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        streamNewFansFragment.imageLoader = imageLoader;
        // get() is called per injection, so one factory is shared across fragments only if the
        // provider returns the same one.
        streamNewFansFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelFactory.get();
        streamNewFansFragment.miniProfileManager = appComponent.getMiniProfileManager();
    }

    @Override
    public final void inject(StreamViewersFragment streamViewersFragment) {
        SnsDiComponent appComponent = this.appComponent;
        ImageLoader imageLoader = ((SnsAppModule) appComponent.appModule).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        streamViewersFragment.imageLoader = imageLoader;
        streamViewersFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelFactory.get();
        streamViewersFragment.miniProfileManager = appComponent.getMiniProfileManager();
    }

    @Override
    public final void inject(StreamTopGiftersFragment streamTopGiftersFragment) {
        SnsDiComponent appComponent = this.appComponent;
        // The same three values as the two fragments above, assigned in a different order.
        streamTopGiftersFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelFactory.get();
        streamTopGiftersFragment.miniProfileManager = appComponent.getMiniProfileManager();
        ImageLoader imageLoader = ((SnsAppModule) appComponent.appModule).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        streamTopGiftersFragment.imageLoader = imageLoader;
    }

    @Override
    public final void inject(StreamNoDiamondsFragment streamNoDiamondsFragment) {
        // The config repository comes from the data component rather than the app module, and a
        // null result throws a NullPointerException.
        ConfigRepository configRepository = appComponent.dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        streamNoDiamondsFragment.configRepository = configRepository;
    }

    @Override
    public final void inject(TopGiftersView topGiftersView) {
        // TopGiftersView is a view rather than a fragment, but it takes its image loader the same
        // way as the fragments.
        ImageLoader imageLoader = ((SnsAppModule) this.appComponent.appModule).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        topGiftersView.imageLoader = imageLoader;
    }
}
