/*
 * Hands each streamer bonus screen its dependencies straight from the app component. The main
 * fragment gets the shared view model factory, the progress preference and the tracker set. The
 * history fragment gets a payout dialog helper and the factory. The payout dialog gets the host
 * specifics, the config repository and the tracker set. Nothing is cached here, so each inject
 * call reads the app component afresh.
 */
package io.wondrous.sns.di;

import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.bonus.StreamerBonusHistoryFragment;
import io.wondrous.sns.bonus.StreamerBonusMainFragment;
import io.wondrous.sns.bonus.di.StreamerBonusComponent;
import io.wondrous.sns.bonus.payout.StreamerBonusPayoutDialog;
import io.wondrous.sns.bonus.payout.StreamerBonusPayoutDialogHelper;
import io.wondrous.sns.data.ConfigRepository;

/**
 * Injects the streamer bonus screens from the app component. The preferences live in the shared
 * "PreferenceHelper" file of the application context.
 */
public final class StreamerBonusComponentImpl implements StreamerBonusComponent {
    public final SnsDiComponent appComponent;

    public StreamerBonusComponentImpl(SnsDiComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(StreamerBonusMainFragment fragment) {
        // The provider's value is cast, so the app component must bind a ViewModelProvider.Factory
        // there or this line throws ClassCastException.
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelFactory.get();
        fragment.bonusProgressPreference = SnsLiveModule.provideStreamerBonusProgressPreference(appComponent.application);
        fragment.tracker = appComponent.getTrackerSet();
    }

    @Override
    public void inject(StreamerBonusHistoryFragment fragment) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) appComponent.appModule).appSpecifics;
        // Throws a NullPointerException here when the host module or the data graph has no value,
        // rather than failing later inside the helper.
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        ConfigRepository configRepository = appComponent.dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        // The helper gets the payout request preference, the streamer bonus repository, and the
        // same config and specifics instances just checked.
        fragment.dialogHelper = new StreamerBonusPayoutDialogHelper(
                SnsLiveModule.provideBonusPayoutRequestInfoPreference(appComponent.application),
                appComponent.dataComponent.streamerBonus(), configRepository, appSpecifics);
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelFactory.get();
    }

    @Override
    public void inject(StreamerBonusPayoutDialog dialog) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) appComponent.appModule).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        dialog.appSpecifics = appSpecifics;
        ConfigRepository configRepository = appComponent.dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        dialog.configRepository = configRepository;
        dialog.tracker = appComponent.getTrackerSet();
    }
}
