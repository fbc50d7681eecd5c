/*
 * Loads and plays ironSource demand-only rewarded videos as a MoPub custom event, and reports
 * every outcome to MoPubRewardedVideoManager under this class and the network id "ironsource".
 * loadWithSdkInitialized checks the appKey and adUnitId server extras and initializes the SDK
 * through IronsourceInitializer. It then runs the demand-only load step by step against the
 * IronSourceObject singleton while holding that object's lock. The ad unit id held in mAdUnitId is
 * the instance id for loading, the availability check and showing, so a load must come before
 * hasVideoAvailable or showVideo, and onInvalidate clears it. The
 * ISDemandOnlyRewardedVideoListener methods at the end turn ironSource load, show, click, close
 * and reward events into the matching MoPub calls, and the lifecycle listener passes Activity
 * pause and resume on to the singleton.
 */
package com.lantabex.ads.mopub.adapters;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.DemandOnlyRvManager;
import com.ironsource.mediationsdk.DemandOnlyRvSmash;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.MediationInitializer;
import com.ironsource.mediationsdk.RVDemandOnlyListenerWrapper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.mopub.common.BaseLifecycleListener;
import com.mopub.common.LifecycleListener;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.CustomEventRewardedVideo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.lantabex.ads.AdsLogging;
import com.lantabex.ads.mopub.IronsourceInitializer;

import java.util.Map;

public class IronsourceMopubRewardedVideo extends CustomEventRewardedVideo implements ISDemandOnlyRewardedVideoListener {


    public static final String TAG = "com.lantabex.ads.mopub.rewardedvideo.ironsource";

    /**
     * The field is null before the first load and after onInvalidate, and in either state
     * hasVideoAvailable and showVideo pass null as the instance id.
     */
    @Nullable
    public String mAdUnitId;

    /**
     * This method returns false on every call, and SDK setup happens instead inside
     * loadWithSdkInitialized through IronsourceInitializer.
     */
    @Override
    public boolean checkAndInitializeSdk(@NonNull Activity launcherActivity, @NonNull Map<String, Object> localExtras,  @NonNull Map<String, String> serverExtras) {
        return false;
    }

    @Override
    public void loadWithSdkInitialized(@NonNull Activity activity, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {


        // Only the presence of each key is checked, and a missing key ends the load with
        // ADAPTER_CONFIGURATION_ERROR before any SDK call is made.
        if (!serverExtras.containsKey("appKey")) {
            AdsLogging.logd("ironsource rewarded video line item doesn't contain appKey", TAG, null);
            MoPubRewardedVideoManager.onRewardedVideoLoadFailure(IronsourceMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }
        if (!serverExtras.containsKey("adUnitId")) {
            AdsLogging.logd("ironsource rewarded video line item doesn't contain adUnitId", TAG, null);
            MoPubRewardedVideoManager.onRewardedVideoLoadFailure(IronsourceMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        mAdUnitId = serverExtras.get("adUnitId");
        // The id is saved before initialization starts, so the callback and the later show and
        // availability calls all use the same instance id.
        IronsourceInitializer.initializeSdk(activity, serverExtras.get("appKey"), mAdUnitId, new IronsourceInitializer.Listener() {
            @Override
            public void onInitializationComplete(boolean bSuccess) {
                if (!bSuccess) {
                    MoPubRewardedVideoManager.onRewardedVideoLoadFailure(IronsourceMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.INTERNAL_ERROR);
                } else {
                    // This assignment happens before the load below, and showVideo repeats it
                    // before showing.
                    RVDemandOnlyListenerWrapper.b.a = IronsourceMopubRewardedVideo.this;
                    AdsLogging.logd("attempting to load ironsource rewarded video ad: {adUnitId = " + mAdUnitId + "}.", TAG, null);

                    // demand only load of the instance, errors are reported to the listener wrapper
                    String instanceId = mAdUnitId;
                    IronSourceObject ironSourceObject = IronSourceObject.p();
                    // The load steps hold the singleton's monitor, which is the same lock that
                    // hasVideoAvailable and showVideo take, so the three never interleave.
                    synchronized (ironSourceObject) {
                        ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "loadISDemandOnlyRewardedVideo() instanceId=" + instanceId, 1);
                        try {
                            // The checks run in a fixed order: flag I, then flag G, then the
                            // mediation initialization status. The first one that fails is passed
                            // to RVDemandOnlyListenerWrapper.b.b together with the instance id and
                            // an error.
                            if (!ironSourceObject.I) {
                                ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "initISDemandOnly() must be called before loadISDemandOnlyRewardedVideo()", 3);
                                RVDemandOnlyListenerWrapper.b.b(instanceId, new IronSourceError(508, "initISDemandOnly() must be called before loadISDemandOnlyRewardedVideo()"));
                            } else if (!ironSourceObject.G) {
                                ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "Rewarded video was initialized in mediation mode", 3);
                                RVDemandOnlyListenerWrapper.b.b(instanceId, new IronSourceError(508, "Rewarded video was initialized in mediation mode"));
                            } else {
                                // INIT_FAILED is reported as an error. INIT_IN_PROGRESS is
                                // reported as an error when MediationInitializer.b().d() is true,
                                // and otherwise queues the instance id in V. Any other status goes
                                // on to the load.
                                MediationInitializer.EInitStatus initStatus = MediationInitializer.b().a();
                                if (initStatus == MediationInitializer.EInitStatus.INIT_FAILED) {
                                    ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "init() had failed", 3);
                                    RVDemandOnlyListenerWrapper.b.b(instanceId, ErrorBuilder.b("init() had failed", "Rewarded Video"));
                                } else if (initStatus == MediationInitializer.EInitStatus.INIT_IN_PROGRESS) {
                                    if (MediationInitializer.b().d()) {
                                        ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "init() had failed", 3);
                                        RVDemandOnlyListenerWrapper.b.b(instanceId, ErrorBuilder.b("init() had failed", "Rewarded Video"));
                                    } else {
                                        ironSourceObject.V.add(instanceId);
                                    }
                                } else {
                                    // The nested lock on V guards the check for null in X together
                                    // with the enqueue, and the return leaves the whole
                                    // initialization callback with nothing reported yet for the
                                    // queued id.
                                    synchronized (ironSourceObject.V) {
                                        // queue the instance until the demand only manager exists
                                        if (ironSourceObject.X == null) {
                                            ironSourceObject.V.add(instanceId);
                                            return;
                                        }
                                    }
                                    // The load goes ahead only when o, o.c and o.c.a are all
                                    // non-null, and otherwise the missing rewarded video
                                    // configuration is reported as an error.
                                    if (ironSourceObject.o != null && ironSourceObject.o.c != null && ironSourceObject.o.c.a != null) {
                                        ironSourceObject.X.a(instanceId);
                                    } else {
                                        ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "No rewarded video configurations found", 3);
                                        RVDemandOnlyListenerWrapper.b.b(instanceId, ErrorBuilder.b("the server response does not contain rewarded video data", "Rewarded Video"));
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            ironSourceObject.j.b(IronSourceLogger.IronSourceTag.API, "loadISDemandOnlyRewardedVideo", e);
                            RVDemandOnlyListenerWrapper.b.b(instanceId, new IronSourceError(510, e.getMessage()));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onInvalidate() {
        // Clearing the id means that later availability or show calls work on a null instance id
        // until the next load.
        mAdUnitId = null;
        IronSource.b();
    }

    @Override
    public boolean hasVideoAvailable() {
        // There are three outcomes: no manager gives false, an id the manager's map lacks gives
        // false after manager.d is called, and a known id gives the answer from its smash's
        // a.isRewardedVideoAvailable, with a different event code sent to manager.e for true and
        // for false.
        String instanceId = mAdUnitId;
        IronSourceObject ironSourceObject = IronSourceObject.p();
        boolean available;
        synchronized (ironSourceObject) {
            DemandOnlyRvManager manager = ironSourceObject.X;
            if (manager == null) {
                available = false;
            } else if (!manager.a.containsKey(instanceId)) {
                // unknown instance is reported as an event
                manager.d(1500, instanceId);
                available = false;
            } else {
                DemandOnlyRvSmash smash = manager.a.get(instanceId);
                if (smash.a.isRewardedVideoAvailable(smash.c)) {
                    manager.e(1210, smash, null);
                    available = true;
                } else {
                    manager.e(1211, smash, null);
                    available = false;
                }
            }
        }
        return available;
    }

    @Override
    public void showVideo() {
        // Unlike the load path, this checks only G and the presence of X before calling X.g, and
        // it catches Exception rather than Throwable, so an Error thrown here propagates to the
        // caller.
        RVDemandOnlyListenerWrapper.b.a = this;
        String instanceId = mAdUnitId;
        IronSourceObject ironSourceObject = IronSourceObject.p();
        synchronized (ironSourceObject) {
            ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "showISDemandOnlyRewardedVideo() instanceId=" + instanceId, 1);
            try {
                if (!ironSourceObject.G) {
                    ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "Rewarded video was initialized in mediation mode. Use showRewardedVideo instead", 3);
                    RVDemandOnlyListenerWrapper.b.c(instanceId, new IronSourceError(508, "Rewarded video was initialized in mediation mode. Use showRewardedVideo instead"));
                } else if (ironSourceObject.X == null) {
                    ironSourceObject.j.a(IronSourceLogger.IronSourceTag.API, "Rewarded video was not initiated", 3);
                    RVDemandOnlyListenerWrapper.b.c(instanceId, new IronSourceError(508, "Rewarded video was not initiated"));
                } else {
                    ironSourceObject.X.g(instanceId);
                }
            } catch (Exception e) {
                ironSourceObject.j.b(IronSourceLogger.IronSourceTag.API, "showISDemandOnlyRewardedVideo", e);
                RVDemandOnlyListenerWrapper.b.c(instanceId, new IronSourceError(510, e.getMessage()));
            }
        }
    }

    @NonNull
    @Override
    public String getAdNetworkId() {
        // Every MoPubRewardedVideoManager call in this class passes this id together with
        // IronsourceMopubRewardedVideo.class.
        return "ironsource";
    }

    @Nullable
    @Override
    public LifecycleListener getLifecycleListener() {

        return mLifecycleListener;
    }

    /**
     * Each override runs the base handling first and then forwards the Activity to the
     * IronSourceObject singleton.
     */
    public LifecycleListener mLifecycleListener = new BaseLifecycleListener() {

        @Override
        public void onPause(@NonNull Activity activity) {
            super.onPause(activity);
            IronSourceObject.p().onPause(activity);
        }

        @Override
        public void onResume(@NonNull Activity activity) {
            super.onResume(activity);
            IronSourceObject.p().onResume(activity);
        }
    };

    /**
     * The callbacks ignore instanceId and report to MoPub under this class, so events for any
     * instance are attributed to this adapter.
     */
    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        MoPubRewardedVideoManager.onRewardedVideoStarted(IronsourceMopubRewardedVideo.class, getAdNetworkId());
    }
    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        // IronSource.b() runs before MoPub hears of the close, and the reward callback follows the
        // same order.
        IronSource.b();
        MoPubRewardedVideoManager.onRewardedVideoClosed(IronsourceMopubRewardedVideo.class, getAdNetworkId());
    }
    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError ironSourceError) {
        AdsLogging.logd("failed to show rewarded video.", TAG, null);
        // Any show failure becomes VIDEO_PLAYBACK_ERROR, whatever the ironSourceError contains.
        MoPubRewardedVideoManager.onRewardedVideoPlaybackError(IronsourceMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
    }
    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
        MoPubRewardedVideoManager.onRewardedVideoClicked(IronsourceMopubRewardedVideo.class, getAdNetworkId());
    }
    @Override
    public void onRewardedVideoAdLoadSuccess(String instanceId) {
        MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(IronsourceMopubRewardedVideo.class, getAdNetworkId());
    }
    @Override
    public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
        AdsLogging.logd("failed to load rewarded video.", TAG, null);
        // Any load failure becomes VIDEO_CACHE_ERROR, including the configuration and
        // initialization errors raised during loadWithSdkInitialized.
        MoPubRewardedVideoManager.onRewardedVideoLoadFailure(IronsourceMopubRewardedVideo.class, getAdNetworkId(), MoPubErrorCode.VIDEO_CACHE_ERROR);
    }
    @Override
    public void onRewardedVideoAdRewarded(String instanceId) {
        IronSource.b();
        // Completion is reported with a fixed success reward built here, and no reward data from
        // ironSource is passed on.
        MoPubRewardedVideoManager.onRewardedVideoCompleted(IronsourceMopubRewardedVideo.class, getAdNetworkId(), MoPubReward.success("", 0));
    }
}
