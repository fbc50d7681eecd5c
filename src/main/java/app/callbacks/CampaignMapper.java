/*
 * Turns in-app messaging campaign data, broadcast engine objects, config objects and errors into
 * derived values for reactive pipelines, with the `type` field choosing one mapping. `apply`
 * covers cases 0 to 28, and any other value goes to a default branch. `type` is set once in a
 * constructor, so each instance always performs the same mapping. Each branch casts its input to
 * the class it expects, so input of the wrong class throws ClassCastException. Some branches
 * return RxJava sources (Observable, Maybe, Flowable, Completable) rather than plain values, so
 * they fit operators such as flatMap.
 */
package app.callbacks;

import android.graphics.Rect;
import android.util.Pair;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.meetme.broadcast.BroadcastEngine;
import com.meetme.broadcast.BroadcastService;
import com.meetme.utils.rxjava.RxUtilsKt;
import com.lantabex.ads.mediator.RefreshingMediatorKt;

import beauty.FaceUnitySession;

import io.reactivex.functions.Function;

import io.agora.rtc2.RtcEngine;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.wondrous.sns.BroadcastViewerFragment;
import io.wondrous.sns.PaginationDataSource;
import io.wondrous.sns.data.config.EconomyConfig;
import io.wondrous.sns.data.config.GoalsConfig;
import io.wondrous.sns.data.config.GuestStreamingConfig;
import io.wondrous.sns.data.config.LevelsConfig;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.NextDateConfig;
import io.wondrous.sns.data.config.VideoConfig;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserDetails;

import java.util.List;

import io.reactivex.internal.operators.maybe.MaybeEmpty;

import messaging.MessageFilter;

import io.reactivex.internal.operators.completable.CompletableEmpty;
import sources.ErrorFallback;

import actions.Invoker;

/**
 * Maps in-app messaging campaigns, broadcast engine state and broadcast configs, picked by {@code type}.
 */
public final class CampaignMapper implements Invoker, Function {
    /**
     * Selects the branch of `apply`. Values 0 to 28 have their own cases. Every other value,
     * negative ones included, falls to the default branch.
     */
    public final int type;

    public CampaignMapper(int type) {
        this.type = type;
    }

    /**
     * Cases 0, 1 and 2 fit together. The already-seen list from case 0 can be flattened into
     * single items by case 1, and case 2 reads the campaign id from each impression.
     */
    @Override
    public Object apply(Object o) {
        switch (type) {
            case 0:
                return ((CampaignImpressionList) o).getAlreadySeenCampaignsList();
            case 1:
                // Observable.fromIterable emits the elements in list order and then completes. An
                // empty list gives an Observable that completes at once without emitting anything.
                return Observable.fromIterable((List) o);
            case 2:
                return ((CampaignImpression) o).getCampaignId();
            // Returns a Maybe. A banner, image-only, modal or card message is emitted unchanged.
            // Any other details case, including one with no details set, is reported to
            // MessageFilter and yields an empty Maybe that completes without a value.
            case 3:
                {
                    CampaignProto$ThickContent content = (CampaignProto$ThickContent) o;
                    Maybe result;
                    // Only displayable message types pass through
                    switch (content.getContent().getMessageDetailsCase()) {
                        case BANNER:
                        case IMAGE_ONLY:
                        case MODAL:
                        case CARD:
                            result = Maybe.just(content);
                            break;
                        default:
                            MessageFilter.onUnsupportedMessage();
                            result = MaybeEmpty.INSTANCE;
                            break;
                    }
                    return result;
                }
            case 4:
                {
                    // The error is only cast, not inspected: every Throwable maps to the same
                    // ErrorFallback.INSTANCE.
                    Throwable e = (Throwable) o;
                    return ErrorFallback.INSTANCE;
                }
            case 5:
                return BroadcastService.fromEnabled((Boolean) o);
            case 6:
                {
                    RtcEngine engine = (RtcEngine) o;
                    int limit = BroadcastEngine.UNSET;
                    // Returns an already completed Completable, so a subscriber receives
                    // onComplete immediately.
                    return CompletableEmpty.INSTANCE;
                }
            case 7:
                {
                    FaceUnitySession session = (FaceUnitySession) o;
                    int limit = BroadcastEngine.UNSET;
                    // BackpressureStrategy.LATEST keeps only the newest undelivered item when the
                    // subscriber falls behind and drops the older ones.
                    return Flowable.create(new androidx.core.app.h_2(session, 1), BackpressureStrategy.LATEST);
                }
            case 8:
                {
                    RtcEngine engine = (RtcEngine) o;
                    int limit = BroadcastEngine.UNSET;
                    // Gives the same completed Completable as case 6.
                    return CompletableEmpty.INSTANCE;
                }
            case 9:
                {
                    FaceUnitySession session = (FaceUnitySession) o;
                    int limit = BroadcastEngine.UNSET;
                    // Builds the same Flowable as case 7.
                    return Flowable.create(new androidx.core.app.h_2(session, 1), BackpressureStrategy.LATEST);
                }
            case 10:
                // Cases 10 to 12 each pass the error to a different RxUtilsKt helper, so the input
                // must be a Throwable.
                return RxUtilsKt.onErrorComplete((Throwable) o);
            case 11:
                return RxUtilsKt.onErrorEmpty((Throwable) o);
            case 12:
                return RxUtilsKt.onErrorDefault((Throwable) o);
            case 13:
                return RefreshingMediatorKt.mapRefresh(o);
            case 14:
                return ((LevelsConfig) o).getShouldShowOverflowMenuButton();
            case 15:
                return ((LiveConfig) o).getGuestStreamingConfig();
            case 16:
                return ((GuestStreamingConfig) o).isEnabled();
            case 17:
                return ((SnsMiniProfile) o).getUserDetails();
            case 18:
                {
                    SnsUserDetails details = (SnsUserDetails) o;
                    int requestCode = BroadcastViewerFragment.REQUEST_CODE;
                    // Reads the id through `details.getUser()`, so a null user throws
                    // NullPointerException here. Case 19 reads the id directly from an SnsUser
                    // instead.
                    return details.getUser().getObjectId();
                }
            case 19:
                return ((SnsUser) o).getObjectId();
            case 20:
                return ((NextDateConfig) o).getLoadingTimeoutDurationSeconds();
            case 21:
                {
                    Rect rect = (Rect) o;
                    int requestCode = BroadcastViewerFragment.REQUEST_CODE;
                    int top = rect.top;
                    // `height()` is bottom minus top, so adding top gives the bottom edge. For
                    // example, top 100 and bottom 400 give height 300 and a result of 400. Case 22
                    // computes the same value.
                    return rect.height() + top;
                }
            case 22:
                {
                    Rect rect = (Rect) o;
                    int requestCode = BroadcastViewerFragment.REQUEST_CODE;
                    int top = rect.top;
                    return rect.height() + top;
                }
            case 23:
                return ((EconomyConfig) o).isGiftsEnabled();
            case 24:
                return ((LiveConfig) o).getLiveFaceDetectionConfig();
            case 25:
                return ((LiveConfig) o).getGoalsConfig();
            case 26:
                {
                    GoalsConfig config = (GoalsConfig) o;
                    int requestCode = BroadcastViewerFragment.REQUEST_CODE;
                    // Packs can-create first and onboarding-tooltip-enabled second into an
                    // android.util.Pair, so consumers read them as `first` and `second`. Cases 27
                    // and 28 pair their values the same way.
                    return new Pair<>(config.getCanCreate(), config.getOnboardingTooltipEnabled());
                }
            case 27:
                {
                    NextDateConfig config = (NextDateConfig) o;
                    int requestCode = BroadcastViewerFragment.REQUEST_CODE;
                    return new Pair<>(config.getEnabled(), config.getGameButtonVisible());
                }
            case 28:
                {
                    VideoConfig config = (VideoConfig) o;
                    return new Pair<>(config.getAudioProfile(), config.getAudioScenario());
                }
            default:
                // Any type outside 0 to 28 casts the input to Throwable and turns it into a failed
                // pagination result.
                return PaginationDataSource.toFailedResult((Throwable) o);
        }
    }

    @Override
    public void invoke(Object o) {
        switch (type) {
            case 0:
                android.support.v4.media.g.B(o);
                throw null;
            default:
                android.support.v4.media.g.B(o);
                throw null;
        }
    }

    public CampaignMapper(CallbackProvider provider, int index, long time) {
        // Fixes `type` at 0, so `apply` returns the already-seen campaign list. The other
        // arguments are not stored. The next constructor differs only in the order of its int and
        // long parameters and fixes `type` at 1.
        type = 0;
    }

    public CampaignMapper(CallbackProvider provider, long time, int index) {
        type = 1;
    }
}
