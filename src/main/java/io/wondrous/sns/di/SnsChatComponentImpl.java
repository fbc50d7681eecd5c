/*
 * Wires a ChatInputFragment to chat view models, app services and a newly built presenter. The
 * component is made for one owner fragment, and every view model it injects is requested with that
 * owner, not with the ChatInputFragment passed to inject(). The chat input factory is prepared in
 * the constructor, while the other factories, the preferences and the data component are read from
 * the app component on each call. A failed cast partway through leaves the fields before it
 * already set.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.LiveBroadcastTooltipsHelper;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.chat.ChatInputViewModelFactory;
import io.wondrous.sns.chat.ChatViewModels;
import io.wondrous.sns.chat.SnsChatComponent;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.chat.input.mvp.ChatInputModel;
import io.wondrous.sns.chat.input.mvp.ChatInputPresenter;
import io.wondrous.sns.chat.prefs.SnsGiftsIconAnimatePreference;
import io.wondrous.sns.chat.prefs.SnsMysteryGiftCalloutPreference;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.economy.LegacyHostEconomy;

import dagger.internal.Preconditions;

public final class SnsChatComponentImpl implements SnsChatComponent {
    public final SnsDiComponent appComponent;
    public final Fragment fragment;

    public ChatInputViewModelFactory chatInputViewModelFactory;

    public SnsChatComponentImpl(SnsDiComponent appComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.fragment = fragment;
        // The chat view model factory is created once per component and reused on every inject().
        // Only its assisted wrapper is rebuilt per call. profileProvider is the gifts repository and
        // viewModelProvider the library's preferences.
        this.chatInputViewModelFactory =
            new ChatInputViewModelFactory(
                appComponent.chatRepositoryProvider,
                appComponent.configProvider,
                appComponent.profileProvider,
                appComponent.viewModelProvider
            );
    }

    @Override
    public final void inject(ChatInputFragment fragment) {
        SnsDiComponent appComponent = this.appComponent;
        SnsAppSpecifics snsAppSpecifics = ((SnsAppModule) appComponent.dependencies).appSpecifics;
        // Throws NullPointerException before any field is assigned. The presenter later reuses
        // this checked object.
        Preconditions.checkNotNullFromComponent(snsAppSpecifics);
        fragment.snsAppSpecifics = snsAppSpecifics;
        // getTrackerSet() is called here and again when the presenter is built.
        fragment.snsTracker = appComponent.getTrackerSet();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get();
        // Both provider results are cast, so a binding of another type throws ClassCastException
        // after earlier fields are set.
        fragment.snsFeatures = (SnsFeatures) appComponent.snsFeaturesProvider.get();
        ViewModelAssistedFactory viewModelAssistedFactory = new ViewModelAssistedFactory(this.chatInputViewModelFactory);
        Fragment ownerFragment = this.fragment;
        fragment.chatInputViewModel = ChatViewModels.provideChatInputViewModel(ownerFragment, viewModelAssistedFactory);
        // The broadcast, video ads and battles view models use app-wide factories. Each factory is
        // wrapped anew per call, with the same owner as the chat input view model.
        fragment.broadcastViewModel = ChatViewModels.provideBroadcastViewModel(ownerFragment, new ViewModelAssistedFactory(appComponent.broadcastViewModelFactory));
        fragment.videoAdsViewModel = ChatViewModels.provideVideoAdsViewModel(ownerFragment, new ViewModelAssistedFactory(appComponent.videoAdsViewModelFactory));
        fragment.battlesViewModel = ChatViewModels.provideBattlesViewModel(ownerFragment, new ViewModelAssistedFactory(appComponent.battlesViewModelFactory));
        fragment.liveBroadcastTooltipsHelper = (LiveBroadcastTooltipsHelper) appComponent.tooltipsHelperProvider.get();
        // The input's presenter sends the picked gifts to the broadcaster.
        SnsDataComponent data = appComponent.dataComponent;
        // One preferences object backs both the gifts icon animation preference and the mystery
        // gift callout preference.
        SharedPreferences preferences = appComponent.preferences();
        // A new model and presenter are built on every inject(). The economy manager is requested
        // from the app specifics three times: for the model, for LegacyHostEconomy and for the
        // presenter.
        fragment.presenter = new ChatInputPresenter(new ChatInputModel(snsAppSpecifics, data.gifts(), data.shoutouts(), data.chat(),
                snsAppSpecifics.getEconomyManager(), data.config(), new LegacyHostEconomy(snsAppSpecifics.getEconomyManager(), appComponent.application),
                new SnsGiftsIconAnimatePreference(preferences), data.parseProfile(), new SnsMysteryGiftCalloutPreference(preferences)),
                snsAppSpecifics, snsAppSpecifics.getEconomyManager(), appComponent.getTrackerSet(), appComponent.broadcastTracker());
    }
}
