package com.obbevio.settings;

import androidx.lifecycle.ViewModel;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.data.ConfigRepository;

/**
 * Next date settings of the notification settings screen, from the features and the config of the
 * current user.
 */
public class NextDateSettingsViewModel extends ViewModel {
    public final SnsFeatures snsFeatures;
    public final ConfigRepository configRepository;

    public NextDateSettingsViewModel(SnsFeatures snsFeatures, ConfigRepository configRepository) {
        this.snsFeatures = snsFeatures;
        this.configRepository = configRepository;
    }
}
