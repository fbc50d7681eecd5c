package io.wondrous.sns.di;

import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.nextdate.SuccessDateDialog;
import io.wondrous.sns.nextdate.dateshistory.DatesFragment;
import io.wondrous.sns.nextdate.di.NextDateComponent;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterDialogFragment;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterPreference;

import dagger.internal.Preconditions;

/**
 * Holds only the app component, so all three inject methods draw from the same app-wide sources
 * and share no per-screen state.
 */
public final class NextDateComponentImpl implements NextDateComponent {
    public final SnsDiComponent appComponent;

    public NextDateComponentImpl(SnsDiComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(StreamerNextDateFilterDialogFragment streamerNextDateFilterDialogFragment) {
        SnsDiComponent appComponent = this.appComponent;
        // Each inject call asks the provider again; this component caches nothing.
        streamerNextDateFilterDialogFragment.nextDateFilterPreference =
            (StreamerNextDateFilterPreference)appComponent.nextDateFilterPreferenceProvider.get();
        streamerNextDateFilterDialogFragment.viewModelFactory = (ViewModelProvider.Factory)appComponent.viewModelFactory.get();
        // Throws ClassCastException unless dependencies is an SnsAppModule.
        SnsAppSpecifics snsAppSpecifics = ((SnsAppModule) appComponent.dependencies).appSpecifics;
        Preconditions.checkNotNullFromComponent(snsAppSpecifics);
        streamerNextDateFilterDialogFragment.appSpecifics = snsAppSpecifics;
    }

    @Override
    public final void inject(DatesFragment datesFragment) {
        SnsDiComponent appComponent = this.appComponent;
        ImageLoader imageLoader = ((SnsAppModule) appComponent.dependencies).imageLoader;
        Preconditions.checkNotNullFromComponent(imageLoader);
        datesFragment.imageLoader = imageLoader;
        datesFragment.miniProfileManager = appComponent.miniProfileManager();
        datesFragment.viewModelFactory = (ViewModelProvider.Factory)appComponent.viewModelFactory.get();
        SnsAppSpecifics snsAppSpecifics = ((SnsAppModule) appComponent.dependencies).appSpecifics;
        Preconditions.checkNotNullFromComponent(snsAppSpecifics);
        datesFragment.appSpecifics = snsAppSpecifics;
    }

    @Override
    public final void inject(SuccessDateDialog successDateDialog) {
        // Unlike the other two targets, SuccessDateDialog receives no view-model factory or app
        // specifics.
        SnsDiComponent appComponent = this.appComponent;
        ImageLoader imageLoader = ((SnsAppModule) appComponent.dependencies).imageLoader;
        Preconditions.checkNotNullFromComponent(imageLoader);
        successDateDialog.imageLoader = imageLoader;
        successDateDialog.rxTransformer = (RxSchedulers)appComponent.rxSchedulersProvider.get();
        successDateDialog.soundManager = appComponent.soundManager();
    }

}
