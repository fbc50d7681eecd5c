/*
 * Decides whether Snapchat live sharing is offered by combining the remote virality config with
 * device checks. It also decides whether the overlay should appear on its own. Both public
 * LiveData are built from one shared config stream, and the auto-show result is evaluated only
 * after sharing is enabled. Sharing itself is handed to SnapchatSharing.
 */
package com.selvetor.virality

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.toLiveData
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.ViralityConfig
import io.wondrous.sns.util.AppResolver
import javax.inject.Inject

/**
 * Keeps track of the Snapchat Sticker Sharing configuration and feature flag.
 */
class SnapchatSharingViewModel @Inject constructor(
    private val appResolver: AppResolver,
    configRepository: ConfigRepository,
    private val features: SnsFeatures,
    private val snapchatSharing: SnapchatSharing,
    private val autoOverlayPreference: SnapchatAutoOverlayPreference
) : ViewModel() {

    /**
     * replay(1).refCount() lets both derived streams share one upstream subscription and hands
     * late subscribers the latest config.
     */
    private val config: Observable<ViralityConfig> = configRepository.viralityConfig
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    /**
     * Lazy, so it is computed once, on the first config emission, and installing Snapchat later is
     * not seen by this instance.
     */
    private val snapchatCanBeUsed: Boolean by lazy {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                features.isActive(SnsFeature.SNAPCHAT_LIVE_SHARING) &&
                appResolver.isAppInstalled(PACKAGE_NAME_SNAPCHAT)
    }

    private val isEnabled: Observable<Boolean> = config.map { config ->
            config.snapchatSharingLiveEnabled && snapchatCanBeUsed
        }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    /**
     * The filter means observers only ever receive true; a later false never reaches them.
     */
    val snapchatSharingLiveEnabled: LiveData<Boolean> = isEnabled
            .filter { it }
            .toLiveData()


    private val autoShowObservable = config.map {
            autoOverlayPreference.shouldShow(it.snapchatSharingLiveAutoOverlayMinutes)
    }.distinctUntilChanged()

    /**
     * flatMap subscribes to the auto-show stream each time sharing becomes enabled, so a disabled
     * feature never asks the preference.
     */
    val shouldAutoShowOverlay: LiveData<Boolean> = isEnabled
            .filter { it }
            .flatMap { autoShowObservable }
            .toLiveData()

    /**
     * Register that the overlay has been automatically shown.
     */
    fun setOverlayAutoShown() {
        autoOverlayPreference.shown()
    }

    /**
     * Returns SnapchatSharing's Completable unchanged; the caller picks the schedulers.
     */
    fun shareSnapchatSticker(description: String?): Completable = snapchatSharing.shareSticker(description)

    companion object {
        // Passed to AppResolver.isAppInstalled in snapchatCanBeUsed.
        const val PACKAGE_NAME_SNAPCHAT = "com.snapchat.android"
    }
}
