/*
 * Bridges a Unity Ads placement into MoPub's rewarded-video flow. checkAndInitializeSdk does no
 * work, and loadWithSdkInitialized stores the placement id and wraps the activity. Once
 * UnityInitializer reports back, it registers this object as a Unity listener and starts the load.
 * The load result comes either at once from the readiness and placement-state checks or later
 * through onUnityAdsReady and onUnityAdsPlacementStateChanged. showVideo plays through the stored
 * activity and records shown or missed impression ordinals in mediation metadata, and
 * onUnityAdsFinish reports the outcome, closes the ad and unregisters the listener.
 */
package com.lantabex.ads.mopub.adapters

import android.app.Activity

import com.mopub.common.LifecycleListener
import com.mopub.common.MoPubReward
import com.mopub.mobileads.CustomEventRewardedVideo
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubRewardedVideoManager
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.activity.AdsActivityWrapper
import com.lantabex.ads.mopub.Unity
import com.lantabex.ads.mopub.UnityInitializer
import com.unity3d.ads.UnityAds
import com.unity3d.ads.mediation.IUnityAdsExtendedListener
import com.unity3d.ads.metadata.MediationMetaData

/**
 * Mopub Unity rewarded video adapter.
 */
class UnityMopubRewardedVideo: CustomEventRewardedVideo(), IUnityAdsExtendedListener {
    /**
     * Wraps the launcher activity; showVideo needs it non-null to play, and onInvalidate clears
     * it.
     */
    private var activity: AdsActivityWrapper? = null
    /**
     * Counters kept per adapter instance and raised only in showVideo; they start at 0, so the
     * first show reports ordinal 1.
     */
    private var impressionOrdinal = 0
    private var missedImpressionOrdinal = 0

    /**
     * Empty until a load supplies it; it doubles as the network id and filters out callbacks for
     * other placements.
     */
    private var adUnitId: String = ""

    override fun getAdNetworkId(): String {
        return adUnitId
    }

    override fun hasVideoAvailable(): Boolean {
        return UnityAds.isReady(adUnitId)
    }

    /**
     * Initialization happens inside loadWithSdkInitialized through UnityInitializer, not here.
     */
    override fun checkAndInitializeSdk(launcherActivity: Activity, localExtras: Map<String, Any>, serverExtras: Map<String, String>): Boolean {
        return false
    }

    override fun loadWithSdkInitialized(activity: Activity, localExtras: Map<String, Any>, serverExtras: Map<String, String>) {
        AdsLogging.logd("Loading Unity banner:server=$serverExtras,local=$localExtras", "com.lantabex.ads.mopub.rewardedvideo.unity", null)

        val appkey = serverExtras["appKey"].orEmpty()
        adUnitId = serverExtras["adUnitId"].orEmpty()
        // Both values are required; otherwise the failure is reported under adNetworkId, which is
        // just adUnitId as read.
        if (appkey.isNotEmpty() && adUnitId.isNotEmpty()) {
            this.activity = AdsActivityWrapper(activity.application)
            this.activity?.set(activity)
            UnityInitializer.initializeSdk(activity, appkey, object : UnityInitializer.InitStateListener {
                override fun onInitializationComplete(success: Boolean) {
                    // The listener is registered before load so that events raised by the load
                    // reach this object.
                    UnityAds.addListener(this@UnityMopubRewardedVideo)
                    UnityAds.load(adUnitId)
                    // A placement that is already ready succeeds now and a NO_FILL state fails
                    // now; any other state waits for a later Unity callback.
                    if (hasVideoAvailable()) {
                        MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(this@UnityMopubRewardedVideo.javaClass, adUnitId)
                    } else if (UnityAds.getPlacementState(adUnitId) == UnityAds.PlacementState.NO_FILL) {
                        MoPubRewardedVideoManager.onRewardedVideoLoadFailure(this@UnityMopubRewardedVideo.javaClass, adUnitId, MoPubErrorCode.NETWORK_NO_FILL)
                    }
                }
            })
        } else {
            AdsLogging.logd("Appkey:$appkey or AdUnitId:$adUnitId not found", "com.lantabex.ads.mopub.unity", null)
            MoPubRewardedVideoManager.onRewardedVideoLoadFailure(this@UnityMopubRewardedVideo.javaClass, adNetworkId,  MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
        }
    }

    override fun showVideo() {
        val metadata = MediationMetaData(activity)
        // Playback happens only when the placement is ready and the wrapper is set; for example
        // two good shows send ordinals 1 and 2, while a miss raises only the missed counter and is
        // reported as a playback error.
        if (UnityAds.isReady(adUnitId) && activity != null) {
            impressionOrdinal += 1
            metadata.setOrdinal(impressionOrdinal)
            metadata.commit()
            UnityAds.show(activity!!, adUnitId)
        } else {
            missedImpressionOrdinal += 1
            metadata.setMissedImpressionOrdinal(missedImpressionOrdinal)
            metadata.commit()
            MoPubRewardedVideoManager.onRewardedVideoPlaybackError(this@UnityMopubRewardedVideo.javaClass, adUnitId, MoPubErrorCode.NETWORK_NO_FILL)
        }
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    /**
     * Removing the listener stops later Unity events from reaching a discarded adapter.
     */
    override fun onInvalidate() {
        activity = null
        UnityAds.removeListener(this)
    }

    override fun onUnityAdsReady(adUnitId: String) {
        if (adUnitId != this.adUnitId) {
            return
        }
        MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(this@UnityMopubRewardedVideo.javaClass, adNetworkId)
    }

    /**
     * Unlike the other callbacks, this one does not compare placements; it reports the failure
     * under this adapter's id with the code mapped by Unity.getMoPubErrorCode.
     */
    override fun onUnityAdsError(error: UnityAds.UnityAdsError, adUnitId: String) {
        AdsLogging.logd("failed to load rewarded video: $adUnitId", "com.lantabex.ads.mopub.rewardedvideo.unity", null)
        MoPubRewardedVideoManager.onRewardedVideoLoadFailure(this@UnityMopubRewardedVideo.javaClass, this.adUnitId, Unity.getMoPubErrorCode(error))

    }

    override fun onUnityAdsClick(adUnitId: String) {
        if (adUnitId != this.adUnitId) {
            return
        }
        MoPubRewardedVideoManager.onRewardedVideoClicked(this@UnityMopubRewardedVideo.javaClass, adNetworkId)
    }

    override fun onUnityAdsPlacementStateChanged(adUnitId: String, oldState: UnityAds.PlacementState, newState: UnityAds.PlacementState) {
        if (adUnitId != this.adUnitId) {
            return
        }
        // Only NO_FILL and NOT_AVAILABLE produce failures here; readiness is reported through
        // onUnityAdsReady, and other states are ignored.
        when (newState) {
            UnityAds.PlacementState.NO_FILL -> MoPubRewardedVideoManager.onRewardedVideoLoadFailure(this@UnityMopubRewardedVideo.javaClass, adUnitId, MoPubErrorCode.NETWORK_NO_FILL)
            UnityAds.PlacementState.NOT_AVAILABLE -> MoPubRewardedVideoManager.onRewardedVideoLoadFailure(this@UnityMopubRewardedVideo.javaClass, adUnitId, MoPubErrorCode.VIDEO_NOT_AVAILABLE)
        }
    }

    override fun onUnityAdsFinish(adUnitId: String, state: UnityAds.FinishState) {
        if (adUnitId != this.adUnitId) {
            return
        }
        // Only COMPLETED reports a reward, ERROR becomes a playback error, and SKIPPED is only
        // logged.
        when (state) {
            UnityAds.FinishState.COMPLETED -> {
                AdsLogging.logd("Unity rewarded video completed for placement $adUnitId", "com.lantabex.ads.mopub.rewardedvideo.unity", null)
                MoPubRewardedVideoManager.onRewardedVideoCompleted(this@UnityMopubRewardedVideo.javaClass, adNetworkId, MoPubReward.success("", 0))
            }
            UnityAds.FinishState.ERROR -> {
                AdsLogging.logd("Unity rewarded video encountered a playback error for placement $adUnitId", "com.lantabex.ads.mopub.rewardedvideo.unity", null)
                MoPubRewardedVideoManager.onRewardedVideoPlaybackError(this@UnityMopubRewardedVideo.javaClass, adUnitId, MoPubErrorCode.NETWORK_NO_FILL)
            }
            UnityAds.FinishState.SKIPPED -> {
                AdsLogging.logd("Unity rewarded video skipped. No reward was given.", "com.lantabex.ads.mopub.rewardedvideo.unity", null)
            }
        }
        // Every finish state closes the ad and unregisters the listener, so events for a later
        // show arrive only after another load registers it again.
        MoPubRewardedVideoManager.onRewardedVideoClosed(this@UnityMopubRewardedVideo.javaClass, adUnitId)
        UnityAds.removeListener(this)
    }

    override fun onUnityAdsStart(adUnitId: String) {
        if (adUnitId != this.adUnitId) {
            return
        }
        // A start is forwarded only for this adapter's own placement, as the check above ensures.
        MoPubRewardedVideoManager.onRewardedVideoStarted(this@UnityMopubRewardedVideo.javaClass, adNetworkId)
    }
}
