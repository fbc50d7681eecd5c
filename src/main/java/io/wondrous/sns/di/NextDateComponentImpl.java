/*
 * Injects the next-date and date-night screens by copying values out of the app component into
 * each target's fields, with one method per screen type. Seven of the eight methods read the
 * dependencies field cast to SnsAppModule for app specifics or the image loader, so each of those
 * throws ClassCastException if it holds another type. Values passed through
 * checkNotNullFromComponent throw NullPointerException when null. Others, such as the view-model
 * factory, filter preference, schedulers and config repository, are assigned exactly as they are
 * returned.
 */
package io.wondrous.sns.di;

import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.nextdate.SuccessDateDialog;
import io.wondrous.sns.nextdate.datenight.DateNightConnectionDialog;
import io.wondrous.sns.nextdate.datenight.DateNightDatesFragment;
import io.wondrous.sns.nextdate.datenight.DateNightPromotionDialog;
import io.wondrous.sns.nextdate.datenight.giftcards.DateNightGiftCardsDialog;
import io.wondrous.sns.nextdate.datenight.sendcard.DateNightSendCardDialog;
import io.wondrous.sns.nextdate.dateshistory.DatesFragment;
import io.wondrous.sns.nextdate.di.NextDateComponent;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterDialogFragment;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterPreference;

import dagger.internal.Preconditions;
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager;

/**
 * Holds only the app component, so all its inject methods draw from the same app-wide sources
 * and share no per-screen state.
 */
public final class NextDateComponentImpl implements NextDateComponent {
    public final SnsDiComponent appComponent;

    /**
     * Stores the component only; nothing is resolved until an inject method runs, so every call
     * asks the providers again.
     */
    public NextDateComponentImpl(SnsDiComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(StreamerNextDateFilterDialogFragment streamerNextDateFilterDialogFragment) {
        SnsDiComponent appComponent = this.appComponent;
        // The provider must yield a StreamerNextDateFilterPreference, or the cast throws
        // ClassCastException.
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
        // Same cast and null check as the private imageLoader helper, written out inline.
        ImageLoader imageLoader = ((SnsAppModule) appComponent.dependencies).imageLoader;
        Preconditions.checkNotNullFromComponent(imageLoader);
        datesFragment.imageLoader = imageLoader;
        // Taken from the app component, whereas DateNightDatesFragment is given the static
        // ConfigurableMiniProfileFragmentManager instance.
        datesFragment.miniProfileManager = appComponent.miniProfileManager();
        datesFragment.viewModelFactory = (ViewModelProvider.Factory)appComponent.viewModelFactory.get();
        SnsAppSpecifics snsAppSpecifics = ((SnsAppModule) appComponent.dependencies).appSpecifics;
        Preconditions.checkNotNullFromComponent(snsAppSpecifics);
        datesFragment.appSpecifics = snsAppSpecifics;
    }

    @Override
    public final void inject(SuccessDateDialog successDateDialog) {
        SnsDiComponent appComponent = this.appComponent;
        ImageLoader imageLoader = ((SnsAppModule) appComponent.dependencies).imageLoader;
        Preconditions.checkNotNullFromComponent(imageLoader);
        successDateDialog.imageLoader = imageLoader;
        successDateDialog.rxTransformer = (RxSchedulers)appComponent.rxSchedulersProvider.get();
        successDateDialog.soundManager = appComponent.soundManager();
    }

    @Override
    public final void inject(DateNightConnectionDialog dialog) {
        dialog.imageLoader = imageLoader();
    }

    @Override
    public final void inject(DateNightDatesFragment fragment) {
        // App specifics is checked before any field is set, so a null value leaves this fragment
        // untouched.
        SnsAppSpecifics snsAppSpecifics = ((SnsAppModule) appComponent.dependencies).appSpecifics;
        Preconditions.checkNotNullFromComponent(snsAppSpecifics);
        fragment.appSpecifics = snsAppSpecifics;
        // Assigned without a null check, so whatever config() returns, null included, reaches the
        // fragment.
        fragment.configRepository = appComponent.dataComponent.config();
        fragment.viewModelFactory = (ViewModelProvider.Factory)appComponent.viewModelFactory.get();
        fragment.miniProfileManager = ConfigurableMiniProfileFragmentManager.instance;
        fragment.imageLoader = imageLoader();
    }

    @Override
    public final void inject(DateNightPromotionDialog dialog) {
        // The promotion dialog receives only the view-model factory and is the one method here
        // that never reads dependencies.
        dialog.viewModelFactory = (ViewModelProvider.Factory)appComponent.viewModelFactory.get();
    }

    @Override
    public final void inject(DateNightGiftCardsDialog dialog) {
        dialog.imageLoader = imageLoader();
        dialog.viewModelFactory = (ViewModelProvider.Factory)appComponent.viewModelFactory.get();
    }

    @Override
    public final void inject(DateNightSendCardDialog dialog) {
        dialog.viewModelFactory = (ViewModelProvider.Factory)appComponent.viewModelFactory.get();
        dialog.imageLoader = imageLoader();
    }

    /**
     * The host app's image loader, as the app module holds it.
     */
    private SnsImageLoader imageLoader() {
        // Throws ClassCastException when dependencies is not an SnsAppModule, and
        // NullPointerException below when the module holds no image loader; callers get either a
        // non-null loader or an exception.
        SnsImageLoader imageLoader = ((SnsAppModule) appComponent.dependencies).imageLoader;
        Preconditions.checkNotNullFromComponent(imageLoader);
        return imageLoader;
    }
}
