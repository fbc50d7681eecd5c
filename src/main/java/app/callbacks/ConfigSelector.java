/*
 * Maps repository errors, config objects, broadcast events and user pairs to single values, with
 * the `type` field choosing which mapping `apply` runs. Cases 0 to 28 each cast the input to one
 * expected class, and any other `type` wraps the input in a successful Result. Most branches read
 * one getter from a LiveConfig or a nested config. A few derive a value: two combine flags, and
 * two unpack a Pair.
 */
package app.callbacks;

import androidx.core.util.Pair;

import io.reactivex.functions.Function;

import io.wondrous.sns.broadcast.events.BroadcastLoadEvent;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.data.TmgPaymentsRepository;
import io.wondrous.sns.data.TmgRewardRepository;
import io.wondrous.sns.data.TmgSubscriptionsRepository;
import io.wondrous.sns.data.config.BattlesConfig;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.NextDateConfig;
import io.wondrous.sns.data.config.TopStreamerConfig;
import io.wondrous.sns.data.config.VideoFeedConfig;
import io.wondrous.sns.data.model.Profile;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.parse.ParseChannelTokenProducer;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.data.search.LiveFiltersSource;
import io.wondrous.sns.feed2.AnnouncementsDisplay;
import io.wondrous.sns.feed2.LiveFeedViewModel;

import java.util.List;

import actions.Invoker;

/**
 * Maps its input to a config value, error result or user, picked by {@code type}.
 */
public final class ConfigSelector implements Invoker, Function {
    /**
     * Chooses the branch of `apply`. It is final and set in a constructor, so an instance never
     * changes mapping.
     */
    public final int type;

    public ConfigSelector(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object o) {
        // This constant false is what cases 21 and 22 return when either of their two flags is
        // off.
        boolean fallback = false;
        switch (type) {
            case 0:
                // Cases 0 to 3 each hand the error to a mapper owned by a repository or token
                // producer. A non-Throwable input throws ClassCastException.
                return TmgPaymentsRepository.mapPaymentsError((Throwable) o);
            case 1:
                return TmgRewardRepository.mapRewardError((Throwable) o);
            case 2:
                return TmgSubscriptionsRepository.mapSubscriptionsError((Throwable) o);
            case 3:
                return ParseChannelTokenProducer.onFetchRtcTokenError((Throwable) o);
            case 4:
                return LiveFiltersSource.filtersFromProfile((Profile) o);
            case 5:
                return ((LiveConfig) o).getStreamerCanSendPhotoMessages();
            case 6:
                return ((LiveConfig) o).getTopStreamerConfig();
            case 7:
                return ((TopStreamerConfig) o).getLearnMoreUrl();
            case 8:
                return ((NextDateConfig) o).getMarqueeConfig();
            case 9:
                return ((LiveConfig) o).getDiscoverTabTitle();
            case 10:
                return ((LiveConfig) o).getForYouConfig();
            case 11:
                {
                    Boolean enabled = (Boolean) o;
                    // The Boolean is cast but never read, so true, false and null all map to
                    // LiveFeedViewModel.DEFAULT_RESULT.
                    return LiveFeedViewModel.DEFAULT_RESULT;
                }
            case 12:
                return ((LiveConfig) o).getVideoFeedConfig();
            case 13:
                return ((LiveConfig) o).getBattlesTabTitle();
            case 14:
                // Returns the same video feed config as case 12.
                return ((LiveConfig) o).getVideoFeedConfig();
            case 15:
                return ((VideoFeedConfig) o).isStreamerSearchEnabled();
            case 16:
                {
                    LiveConfig config = (LiveConfig) o;
                    List tabs = LiveFeedViewModel.DEFAULT_TABS;
                    // If `getScheduledShowsConfig()` returns null, this throws
                    // NullPointerException. Cases 26 and 27 chain getters with the same risk.
                    return config.getScheduledShowsConfig().getEnabled();
                }
            case 17:
                return ((LiveConfig) o).getFeedStartActionsOrder();
            case 18:
                return ((LiveConfig) o).getFeedEndActionsOrder();
            case 19:
                {
                    LiveConfig config = (LiveConfig) o;
                    List tabs = LiveFeedViewModel.DEFAULT_TABS;
                    return config.isOffscreenPrefetch();
                }
            case 20:
                return ((LiveConfig) o).getSpotlightTabTitle();
            case 21:
                {
                    BattlesConfig config = (BattlesConfig) o;
                    List tabs = LiveFeedViewModel.DEFAULT_TABS;
                    // True only when both battles and the battles NUE dialog are enabled. For
                    // example, enabled true with the dialog false returns false.
                    return config.getBattlesEnabled() && config.getBattlesNueDialogEnabled() ? true : fallback;
                }
            case 22:
                {
                    NextDateConfig config = (NextDateConfig) o;
                    List tabs = LiveFeedViewModel.DEFAULT_TABS;
                    // Applies the same two-flag rule as case 21 to the next date config and its
                    // NUE dialog flag.
                    return config.getEnabled() && config.getNueDialogEnabled() ? true : fallback;
                }
            case 23:
                return ((LiveConfig) o).getAnnouncementsConfig();
            case 24:
                // Passes through the result of the event manager's `pollBroadcastLoaded` call.
                return ((RuntimeBroadcastEventManager) o).pollBroadcastLoaded();
            case 25:
                return ((BroadcastLoadEvent) o).getUser();
            case 26:
                {
                    LiveConfig config = (LiveConfig) o;
                    List tabs = LiveFeedViewModel.DEFAULT_TABS;
                    return config.getBroadcastEndConfig().getViewerExtendedEndScreen().isEnabled();
                }
            case 27:
                {
                    Pair pair = (Pair) o;
                    List tabs = LiveFeedViewModel.DEFAULT_TABS;
                    // Returns the first element of an androidx Pair cast to SnsUserDetails and
                    // ignores the second element. Case 28 does the same.
                    return (SnsUserDetails) pair.first;
                }
            case 28:
                {
                    Pair pair = (Pair) o;
                    List tabs = LiveFeedViewModel.DEFAULT_TABS;
                    return (SnsUserDetails) pair.first;
                }
            default:
                // Any type outside 0 to 28 casts the input to AnnouncementsDisplay and wraps it in
                // a successful Result.
                return Result.success((AnnouncementsDisplay) o);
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

    public ConfigSelector(CallbackProvider provider, int index, long start, long end, int type) {
        // Only the last argument is stored. The provider, index and both longs are dropped.
        this.type = type;
    }
}
