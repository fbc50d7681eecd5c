/*
 * Maps feed-related config objects, errors and delays to single values, with the `type` field
 * choosing the branch of `apply`. Most branches read one flag or sub-config from a LiveConfig,
 * BattlesConfig, NextDateConfig or VideoFeedConfig. Others wrap input in a successful or failed
 * Result. One turns a delay into a timer Observable. Cases 0 to 28 have their own branches, and
 * any other value reads the video join delay.
 */
package app.callbacks;

import components.ComponentHolder;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.wondrous.sns.data.config.BattlesConfig;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.NextDateConfig;
import io.wondrous.sns.data.config.NextGuestConfig;
import io.wondrous.sns.data.config.TopStreamerConfig;
import io.wondrous.sns.data.config.VideoConfig;
import io.wondrous.sns.data.config.VideoFeedConfig;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.feed2.LiveFeedViewModelImpl;
import io.wondrous.sns.levels.view.LevelProfileBadgeView;

import java.util.concurrent.TimeUnit;

import modules.ModuleHolder;

import actions.Invoker;

/**
 * Maps feed related configs and results, picked by {@code type}.
 */
public final class FeedConfigMapper implements Invoker, Function {
    /**
     * Fixed at construction, so each instance always runs the same branch of `apply`.
     */
    public final int type;

    public FeedConfigMapper(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object o) {
        switch (this.type) {
            case 0:
                // Cases 0 and 27 both wrap the error in a failed Result. Case 26 wraps any input,
                // without a cast, in a successful one.
                return Result.fail((Throwable) o);
            case 1:
                return ((LiveConfig) o).isDiscoverTopSpotDecorationEnabled();
            case 2:
                return ((LiveConfig) o).isFavoriteSuggestionsEnabled();
            case 3:
                {
                    LiveConfig config = (LiveConfig) o;
                    int limit = LiveFeedViewModelImpl.NONE;
                    // Chains through a nested config, so a null from
                    // `getFavoritesManagementConfig()` throws NullPointerException. Cases 4, 9, 10
                    // and 16 follow the same pattern.
                    return config.getFavoritesManagementConfig().getManagementOnFavoritesTabEnabled();
                }
            case 4:
                {
                    LiveConfig config = (LiveConfig) o;
                    int limit = LiveFeedViewModelImpl.NONE;
                    return config.getStreamDescriptionConfig().getEnabled();
                }
            case 5:
                return ((LiveConfig) o).getVideoFeedConfig();
            case 6:
                return ((VideoFeedConfig) o).getStreamerAgeEnabledForTabs();
            case 7:
                return ((LiveConfig) o).getTopStreamerConfig();
            case 8:
                return ((TopStreamerConfig) o).isEnabled();
            case 9:
                {
                    LiveConfig config = (LiveConfig) o;
                    int limit = LiveFeedViewModelImpl.NONE;
                    return config.getTopGifterConfig().isFeedCardBadgeEnabled();
                }
            case 10:
                {
                    LiveConfig config = (LiveConfig) o;
                    int limit = LiveFeedViewModelImpl.NONE;
                    return config.getForYouConfig().getDebugRecommendedPillEnabled();
                }
            case 11:
                return ((LiveConfig) o).getFeedCardDecorationStyle();
            case 12:
                return ((BattlesConfig) o).getBattleTagInFeedEnabled();
            case 13:
                return ((BattlesConfig) o).getVsIconInFeedEnabled();
            case 14:
                return ((NextDateConfig) o).getDecorateHotSectionItem();
            case 15:
                return ((LiveConfig) o).isFeaturedDecorationEnabled();
            case 16:
                {
                    NextDateConfig config = (NextDateConfig) o;
                    int limit = LiveFeedViewModelImpl.NONE;
                    return config.getBlindDateConfig().getEnabled();
                }
            case 17:
                return ((NextDateConfig) o).isShowRecommendedLiveFeedOnMainTab();
            case 18:
                // Case 18 and the default branch both read the join presentation delay in
                // milliseconds, which is the Integer case 19 expects.
                return ((VideoConfig) o).getJoinPresentationDelayMillis();
            case 19:
                {
                    Integer delay = (Integer) o;
                    int limit = LiveFeedViewModelImpl.NONE;
                    // A delay of zero or less gives an Observable that completes at once with no
                    // item. A positive delay gives Observable.timer, which emits a single 0L after
                    // that many milliseconds. So 250 emits once after 250 ms, while -5 emits
                    // nothing.
                    return delay.intValue() <= 0 ? Observable.empty() : Observable.timer(delay.intValue(), TimeUnit.MILLISECONDS);
                }
            case 20:
                return ((NextGuestConfig) o).getFeedDecorationEnabled();
            case 21:
                return ((LiveConfig) o).getDiscoverFollowingBadgeEnabledByCardType();
            case 22:
                // Cases 22 and 24 return the same top streamer config as case 7. Cases 23 and 25
                // return the same learn-more URL.
                return ((LiveConfig) o).getTopStreamerConfig();
            case 23:
                return ((TopStreamerConfig) o).getLearnMoreUrl();
            case 24:
                return ((LiveConfig) o).getTopStreamerConfig();
            case 25:
                return ((TopStreamerConfig) o).getLearnMoreUrl();
            case 26:
                return Result.success(o);
            case 27:
                return Result.fail((Throwable) o);
            case 28:
                // Hands the error to LevelProfileBadgeView's badge error handler. The input must
                // be a Throwable.
                return LevelProfileBadgeView.onBadgeError((Throwable) o);
            default:
                return ((VideoConfig) o).getJoinPresentationDelayMillis();
        }
    }

    @Override
    public void invoke(Object o) {
        switch (type) {
            case 0:
                java.util.Objects.requireNonNull(o);
                throw null;
            case 1:
                java.util.Objects.requireNonNull(o);
                throw null;
            default:
                java.util.Objects.requireNonNull(o);
                throw null;
        }
    }

    public FeedConfigMapper(CallbackProvider provider, ModuleHolder module, ComponentHolder component, int type) {
        // Only `type` is stored. The provider, module and component are not kept.
        this.type = type;
    }
}
