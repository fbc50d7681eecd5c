/*
 * Holds the video call settings screen's dependencies and one CompositeDisposable for the screen's
 * subscriptions. The screen calls clearDisposables when its view goes away.
 */
package com.obbevio.settings;

import androidx.lifecycle.ViewModel;

import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.disposables.CompositeDisposable;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.VideoCallRepository;

/**
 * Video call settings of the current user. The settings screen clears its subscriptions when its
 * view goes away.
 */
public class VideoCallSettingsViewModel extends ViewModel {
    public final SnsFeatures snsFeatures;
    public final ConfigRepository configRepository;
    public final VideoCallRepository videoCallRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public VideoCallSettingsViewModel(SnsFeatures snsFeatures, ConfigRepository configRepository,
            VideoCallRepository videoCallRepository) {
        this.snsFeatures = snsFeatures;
        this.configRepository = configRepository;
        this.videoCallRepository = videoCallRepository;
    }

    /**
     * clear, unlike dispose, disposes the current subscriptions but leaves the container usable,
     * so a recreated view can add new ones.
     */
    public void clearDisposables() {
        disposables.clear();
    }
}
