/*
 * Maps one value per instance, chosen by the id fixed at construction. Each apply casts its input
 * to the type that id expects, such as LiveConfig, NextDateConfig, a List, a Pair or an Option,
 * and returns one value read from it. An input of the wrong type throws ClassCastException, and an
 * id with no case throws IllegalArgumentException.
 */
package mapping;

import java.util.List;

import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.NextDateConfig;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.reactivex.functions.Function;
import kotlin.Pair;
import sns.option.Option;

/**
 * The live feed's config mappers, one per id: each id is one map step of the feed view models'
 * streams, named at its call site.
 */
public final class FeedFunctions implements Function {

    public final int id;

    public FeedFunctions(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object o) {
        switch (id) {
            case 5:
                // broadcast start: whether the start button is offered
                return ((LiveConfig) o).getStartBroadcastButtonEnabled();
            case 8:
                return ((NextDateConfig) o).getMarqueeConfig();
            case 9:
                return ((LiveConfig) o).getTrendingSpotlightMarqueeConfig();
            case 10:
                return ((LiveConfig) o).getForYouConfig();
            case 11:
                // settled search state; a missing value counts as not searching
                return Boolean.TRUE.equals(o);
            case 12:
                return ((LiveConfig) o).getVideoFeedConfig();
            case 13:
            // Ids 13 and 16 return the same following-tab flag.
            case 16:
                return ((LiveConfig) o).isEnableFollowingTab();
            case 14:
                return ((LiveConfig) o).getFeedTabOrder();
            case 15:
                // live is on when the config lists any feed tab
                return !((List) o).isEmpty();
            case 17:
                return ((LiveConfig) o).isFavoriteSuggestionsEnabled();
            case 18:
                return ((LiveConfig) o).isSuggestedUsersEnabled();
            case 19:
                return ((LiveConfig) o).getLiveFeedTimerRefreshMillis();
            case 20:
                return ((LiveConfig) o).getNearbyMarqueeConfig();
            case 21:
                return ((LiveConfig) o).getLiveOnboardingConfig().getNueDialogEnabled();
            case 22:
                return ((NextDateConfig) o).getNueDialogEnabled();
            case 23:
                // True only when DISCOVER is among the configured tab order.
                return ((LiveConfig) o).getFeedTabOrder().contains(LiveFeedTab.DISCOVER);
            case 24:
                // The loaded broadcast event is wrapped with fromNullable instead of being
                // returned bare.
                return Option.Companion.fromNullable(((RuntimeBroadcastEventManager) o).pollBroadcastLoaded());
            case 25:
                // Unwraps the Option's value, the reverse of the wrapping done by case 24.
                return ((Option) o).get();
            case 26:
                return ((LiveConfig) o).getLiveFeedRefreshEnabled();
            case 27:
            case 28:
                // Ids 27 and 28 both keep only the first element of the pair.
                return ((Pair) o).getFirst();
            case 29:
                List announcements = (List) o;
                // Only the first announcement is kept: an empty list gives None, and [a, b] gives
                // a wrapped a, with b dropped.
                return announcements.isEmpty() ? Option.None.INSTANCE : Option.Companion.fromNullable(announcements.get(0));
            default:
                // An id with no case fails at the first apply, not at construction.
                throw new IllegalArgumentException("Unknown feed function " + id);
        }
    }
}
