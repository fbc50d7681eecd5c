/*
 * Adapts Inneractive full-screen rewarded video to MoPub's rewarded video custom event.
 * loadWithSdkInitialized checks the server extras, initializes the Inneractive manager on first
 * use, and applies GDPR and CCPA consent. It then creates an ad spot with a full-screen unit
 * controller and requests an ad, and the request listener reports load success or failure to
 * MoPubRewardedVideoManager. showVideo attaches this object as events listener so the remaining
 * callbacks forward clicks, impressions, closes, completion and playback errors. rewardedSpot and
 * activity are shared between load, show and invalidate.
 */
package com.lantabex.ads.mopub.adapters

import android.app.Activity

import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController
import com.fyber.inneractive.sdk.external.InneractiveMediationName
import com.fyber.inneractive.sdk.external.InneractiveUnitController
import com.fyber.inneractive.sdk.external.VideoContentListener
import com.mopub.common.LifecycleListener
import com.mopub.common.MoPubReward
import com.mopub.common.privacy.AdsPrivacyManager
import com.mopub.mobileads.CustomEventRewardedVideo
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubRewardedVideoManager
import com.lantabex.ads.AdsLogging

open class InneractiveMopubRewardedVideo : CustomEventRewardedVideo(), InneractiveFullscreenAdEventsListener, VideoContentListener {

  /**
   * Current spot, replaced on every load and nulled by onInvalidate, after which hasVideoAvailable
   * returns false.
   */
  private var rewardedSpot: InneractiveAdSpot? = null
  private val MEDIATOR_NAME = InneractiveMediationName.MOPUB
  /**
   * Activity from the latest load, used by showVideo to present the ad.
   */
  private var activity: Activity? = null

  override fun checkAndInitializeSdk(
    launcherActivity: Activity,
    localExtras: MutableMap<String, Any>,
    serverExtras: MutableMap<String, String>
  ): Boolean {
    // Reports that no SDK initialization happened in this call; the Inneractive manager is
    // initialized in loadWithSdkInitialized instead.
    return false
  }

  override fun hasVideoAvailable(): Boolean {
    return rewardedSpot?.isReady ?: false
  }

  override fun loadWithSdkInitialized(
    activity: Activity,
    localExtras: MutableMap<String, Any>,
    serverExtras: MutableMap<String, String>
  ) {
    // Both keys must be present; a missing one fails the load with ADAPTER_CONFIGURATION_ERROR
    // before any SDK work.
    if (!serverExtras.containsKey("appKey")) {
      AdsLogging.logd("inneractive rewarded video line item doesn't contain appKey", TAG)
      MoPubRewardedVideoManager.onRewardedVideoLoadFailure(InneractiveMopubRewardedVideo::class.java, adNetworkId,
        MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
      return
    }
    if (!serverExtras.containsKey("adUnitId")) {
      AdsLogging.logd("inneractive rewarded video line item doesn't contain adUnitId", TAG)
      MoPubRewardedVideoManager.onRewardedVideoLoadFailure(InneractiveMopubRewardedVideo::class.java, adNetworkId,
        MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
      return
    }

    val adUnitId = serverExtras["adUnitId"] ?: ""
    val appKey = serverExtras["appKey"] ?: ""

    this.activity = activity

    // Initializes only once per process, so later loads do not re-initialize even with a different
    // appKey.
    if (!InneractiveAdManager.wasInitialized()) {
      InneractiveAdManager.initialize(activity, appKey)
    }

    // GDPR consent is passed as true exactly when MoPub's privacy manager says consent is not
    // required.
    InneractiveAdManager.setGdprConsent(!AdsPrivacyManager.isGdprConsentRequired())

    InneractiveAdManager.setUSPrivacyConsent(AdsPrivacyManager.getConsentCcpa().consentString)

    // Load success is reported in onInneractiveSuccessfulAdRequest.

    rewardedSpot = InneractiveAdSpotManager.get().createSpot()
    rewardedSpot?.setMediationName(MEDIATOR_NAME)

    // The spot gets a full-screen unit controller so that showVideo can cast
    // selectedUnitController to that type.
    val controller: InneractiveFullscreenUnitController = InneractiveFullscreenUnitController()
    rewardedSpot?.addUnitController(controller)

    val request: InneractiveAdRequest = InneractiveAdRequest(adUnitId)
    rewardedSpot?.setRequestListener(object : InneractiveAdSpot.RequestListener {
      override fun onInneractiveSuccessfulAdRequest(adSpot: InneractiveAdSpot?) {
        // Ignores success from a spot other than the current one, for example one replaced by a
        // later load or destroyed by onInvalidate.
        if (adSpot != rewardedSpot) {
          return
        }
        MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(this@InneractiveMopubRewardedVideo.javaClass, adNetworkId)
      }

      override fun onInneractiveFailedAdRequest(
        adSpot: InneractiveAdSpot?,
        errorCode: InneractiveErrorCode?
      ) {
        AdsLogging.logd("rewarded video ad error { $errorCode }", TAG)
        val moPubErrorCode: MoPubErrorCode =
          when (errorCode) {
            InneractiveErrorCode.CONNECTION_ERROR -> MoPubErrorCode.NO_CONNECTION
            InneractiveErrorCode.SERVER_INTERNAL_ERROR -> MoPubErrorCode.INTERNAL_ERROR
            InneractiveErrorCode.NO_FILL -> MoPubErrorCode.NETWORK_NO_FILL
            InneractiveErrorCode.CONNECTION_TIMEOUT -> MoPubErrorCode.NETWORK_TIMEOUT
            InneractiveErrorCode.UNSPECIFIED -> MoPubErrorCode.UNSPECIFIED
            else -> MoPubErrorCode.SERVER_ERROR
          }
        // A failed request is reported as a load failure.
        MoPubRewardedVideoManager.onRewardedVideoLoadFailure(this@InneractiveMopubRewardedVideo.javaClass, getAdNetworkId(),
          moPubErrorCode)
      }
    })
    rewardedSpot?.requestAd(request)
  }

  override fun onAdClicked(adSpot: InneractiveAdSpot?) {
    MoPubRewardedVideoManager.onRewardedVideoClicked(InneractiveMopubRewardedVideo::class.java, getAdNetworkId())
    AdsLogging.logd("Inneractive rewarded video onAdClicked", TAG)
  }

  /**
   * Dismissal, closing the internal browser and opening an external app are all reported to MoPub
   * as a close.
   */
  override fun onAdDismissed(adSpot: InneractiveAdSpot?) {
    MoPubRewardedVideoManager.onRewardedVideoClosed(InneractiveMopubRewardedVideo::class.java, getAdNetworkId())
    AdsLogging.logd("Inneractive rewarded video onAdDismissed", TAG)
  }

  override fun onAdEnteredErrorState(
    adSpot: InneractiveAdSpot?,
    error: InneractiveUnitController.AdDisplayError?
  ) {
    MoPubRewardedVideoManager.onRewardedVideoPlaybackError(InneractiveMopubRewardedVideo::class.java, getAdNetworkId(),
      MoPubErrorCode.VIDEO_PLAYBACK_ERROR)
    AdsLogging.logd("Inneractive rewarded video onAdEnteredErrorState", TAG)
  }

  /**
   * MoPub is told the video started when Inneractive reports the impression.
   */
  override fun onAdImpression(adSpot: InneractiveAdSpot?) {
    MoPubRewardedVideoManager.onRewardedVideoStarted(InneractiveMopubRewardedVideo::class.java, getAdNetworkId())
    AdsLogging.logd("Inneractive rewarded video onAdImpression", TAG)
  }

  override fun onAdWillCloseInternalBrowser(adSpot: InneractiveAdSpot?) {
    MoPubRewardedVideoManager.onRewardedVideoClosed(InneractiveMopubRewardedVideo::class.java, getAdNetworkId())
    AdsLogging.logd("Inneractive rewarded video onAdWillCloseInternalBrowser", TAG)
  }

  override fun onAdWillOpenExternalApp(adSpot: InneractiveAdSpot?) {
    MoPubRewardedVideoManager.onRewardedVideoClosed(InneractiveMopubRewardedVideo::class.java, getAdNetworkId())
    AdsLogging.logd("Inneractive rewarded video onAdWillOpenExternalApp", TAG)
  }

  override fun onCompleted() {
    AdsLogging.logd("Inneractive rewarded video completed", TAG)
    // Completion of the video content is the only event that reports a reward to MoPub.
    MoPubRewardedVideoManager.onRewardedVideoCompleted(InneractiveMopubRewardedVideo::class.java, adNetworkId,
        MoPubReward.success("", 0));
  }

  /**
   * Destroys the spot and drops the reference so that a later show finds nothing ready.
   */
  override fun onInvalidate() {
    rewardedSpot?.destroy()
    rewardedSpot = null
  }

  override fun onPlayerError() {
    MoPubRewardedVideoManager.onRewardedVideoPlaybackError(InneractiveMopubRewardedVideo::class.java, getAdNetworkId(),
      MoPubErrorCode.VIDEO_PLAYBACK_ERROR)
    AdsLogging.logd("Inneractive rewarded video onPlayerError", TAG)
  }

  /**
   * Progress is only logged and is not forwarded to MoPub.
   */
  override fun onProgress(totalDurationInMsec: Int, positionInMsec: Int) {
    AdsLogging.logd("Rewarded video: Got video content progress: total time = $totalDurationInMsec position = $positionInMsec", TAG)
  }

  override fun showVideo() {
    // Without a ready spot the call does nothing and nothing is reported to MoPub.
    if (hasVideoAvailable()) {
      // Event listeners are attached only here, so the click, impression, close and video
      // callbacks start only after a show.
      val videoUnitController: InneractiveFullscreenUnitController = rewardedSpot?.selectedUnitController as InneractiveFullscreenUnitController
      videoUnitController.setEventsListener(this)
      val videoContentController: InneractiveFullscreenVideoContentController = InneractiveFullscreenVideoContentController()
      videoContentController.setEventsListener(this)
      videoUnitController.addContentController(videoContentController)
      videoUnitController.show(activity)
    }
  }

  /**
   * Fixed network id passed in every MoPub callback.
   */
  override fun getAdNetworkId(): String {
    return "inneractive"
  }

  /**
   * No Activity lifecycle events are forwarded to this adapter.
   */
  override fun getLifecycleListener(): LifecycleListener? {
    return null
  }
}
