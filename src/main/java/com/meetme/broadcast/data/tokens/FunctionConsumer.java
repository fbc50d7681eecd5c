/*
 * Dispatches each accepted object to one of thirty static handlers, chosen by an integer fixed
 * when the consumer is built, and passes that handler the stored Kotlin function along with the
 * object. The index and function are set once in the constructor and never change, so one instance
 * always routes to the same handler. A caller that needs a different handler builds another
 * instance with a different index. No state is shared between instances, and accept does nothing
 * beyond the single delegated call.
 */
package com.meetme.broadcast.data.tokens;

import io.wondrous.sns.broadcast.VideoEvents;
import com.meetme.broadcast.ui.InternalAgoraView;
import com.meetme.util.androidx.lifecycle.LiveDataUtils;
import com.obbevio.billing.BillingManager;
import com.selvetor.config.TmgConfigService;
import com.selvetor.safety.SafetyPledgeInterstitial;
import com.selvetor.safety.SafetyPledgeViewModel;
import com.selvetor.verification.configurable.ConfigurableVerificationNavigator;
import com.selvetor.verification.web.viewmodel.VerificationWebViewModel;
import com.lantabex.ads.caching.mediator.CachingMediator;
import com.lantabex.ads.caching.mediator.PostCacheMediator;

import kotlin.jvm.functions.Function1;

import consumers.Consumer2;

public final class FunctionConsumer implements Consumer2 {

    /**
     * Selects the branch in accept: 0 to 28 each pick a named handler, and every other value,
     * negative or above 28, falls to the default branch.
     */
    public final int index;
    /**
     * Passed unchanged as the second argument to whichever handler the index picks; accept neither
     * calls it nor checks it for null.
     */
    public final Function1 function;

    /**
     * No range check is done here; an unexpected index only shows up later, when accept routes it
     * to the default handler.
     */
    public FunctionConsumer(int i, Function1 function1) {
        this.index = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.index;
        Function1 function1 = this.function;
        // Each case makes exactly one call and returns, so no case falls through; for example,
        // index 7 with object x calls InternalAgoraView.onJoinChannelSuccess(x, function) and
        // nothing else.
        switch (i) {
            case 0:
                AsyncChannelTokenManager.onTokenReceived(obj, function1);
                return;
            case 1:
                VideoEvents.onVideoEvent(obj, function1);
                return;
            case 2:
                InternalAgoraView.onUserJoined(obj, function1);
                return;
            case 3:
                InternalAgoraView.onUserOffline(obj, function1);
                return;
            case 4:
                InternalAgoraView.onFirstRemoteVideoFrame(obj, function1);
                return;
            case 5:
                InternalAgoraView.onRemoteVideoStateChanged(obj, function1);
                return;
            case 6:
                InternalAgoraView.onFirstLocalVideoFrame(obj, function1);
                return;
            case 7:
                InternalAgoraView.onJoinChannelSuccess(obj, function1);
                return;
            case 8:
                InternalAgoraView.onUserMuteVideo(obj, function1);
                return;
            case 9:
                InternalAgoraView.onVideoSizeChanged(obj, function1);
                return;
            case 10:
                InternalAgoraView.onLocalVideoStateChanged(obj, function1);
                return;
            case 11:
                InternalAgoraView.onRemoteVideoStats(obj, function1);
                return;
            case 12:
                LiveDataUtils.invokeAction(obj, function1);
                return;
            case 13:
                LiveDataUtils.invokeConsumer(obj, function1);
                return;
            case 14:
                LiveDataUtils.invokeCallback(obj, function1);
                return;
            case 15:
                BillingManager.onPurchaseResult(obj, function1);
                return;
            case 16:
                BillingManager.onConnectionResult(obj, function1);
                return;
            case 17:
                TmgConfigService.onConfigLoaded(obj, function1);
                return;
            case 18:
                TmgConfigService.onConfigError(obj, function1);
                return;
            case 19:
                TmgConfigService.onConfigUpdated(obj, function1);
                return;
            case 20:
                TmgConfigService.onConfigCached(obj, function1);
                return;
            case 21:
                SafetyPledgeInterstitial.onPledgeResult(obj, function1);
                return;
            case 22:
                SafetyPledgeViewModel.onPledgeState(obj, function1);
                return;
            case 23:
                ConfigurableVerificationNavigator.onVerificationResult(obj, function1);
                return;
            case 24:
                ConfigurableVerificationNavigator.onVerificationConfig(obj, function1);
                return;
            case 25:
                VerificationWebViewModel.onWebResult(obj, function1);
                return;
            case 26:
                VerificationWebViewModel.onWebError(obj, function1);
                return;
            case 27:
                CachingMediator.onAdLoaded(obj, function1);
                return;
            case 28:
                CachingMediator.onAdFailed(obj, function1);
                return;
            // Catches every index outside 0 to 28, so an index of 29, -1 or 100 all reach
            // PostCacheMediator.onAdCached rather than failing.
            default:
                PostCacheMediator.onAdCached(obj, function1);
                return;
        }
    }
}
