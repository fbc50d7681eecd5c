/*
 * Maps marquee settings, join delays, profile and subscription data, and purchase or reward errors
 * to values for reactive pipelines, with the `type` field choosing the branch of `apply`. Cases 0
 * to 23 each cast the input to one class. Any other value treats the input as a purchase error.
 * Case 5 can produce the delay that cases 0 and 6 turn into a timer. Case 19 combines three
 * subscription fields into an Option.
 */
package app.callbacks;

import android.graphics.Rect;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.wondrous.sns.broadcast.BroadcastMode;
import io.wondrous.sns.data.config.EconomyConfig;
import io.wondrous.sns.data.config.LeaderboardConfig;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.VideoConfig;
import io.wondrous.sns.data.model.Profile;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateViewModel;
import io.wondrous.sns.profile.modular.modules.addfriend.SnsProfileAddFriendViewModel;
import io.wondrous.sns.rewards.ChatRewardedVideoViewModel;
import io.wondrous.sns.rewards.RewardsMenuViewModel;
import io.wondrous.sns.ui.BroadcastFansFragment;
import io.wondrous.sns.ui.ChatMessagesFragment;

import java.util.concurrent.TimeUnit;

import providers.ProviderHolder;

import sns.live.subs.data.StreamerSubscriptionConfig;
import sns.live.subs.data.SubscriberConfig;
import sns.option.Option;
import sns.option.OptionKt;
import sns.payments.purchase.flow.google.work.GooglePurchaseRecoveryWorker;
import sns.purchase.SnsPurchaseUseCase;

import actions.Invoker;

/**
 * Maps marquee configs, delays and purchase/reward errors, picked by {@code type}.
 */
public final class MarqueeConfigMapper implements Invoker, Function {
    /**
     * Chooses the branch of `apply`. It is final, so an instance never changes mapping.
     */
    public final int type;

    public MarqueeConfigMapper(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object o) {
        switch (type) {
            case 0:
                {
                    Integer delay = (Integer) o;
                    // Delays of zero or less complete at once without an item. A positive delay
                    // emits one 0L after that many milliseconds, so 500 fires once after 500 ms.
                    // Case 6 behaves the same.
                    return delay.intValue() <= 0 ? Observable.empty() : Observable.timer(delay.intValue(), TimeUnit.MILLISECONDS);
                }
            case 1:
                // Cases 1 to 4, 7 and 8 go through the chat list or nearby marquee config, so a
                // null marquee config throws NullPointerException.
                return ((LiveConfig) o).getChatListMarqueeConfig().getNextDateDecorationEnabled();
            case 2:
                return ((LiveConfig) o).getChatListMarqueeConfig().getBlindDateEnabled();
            case 3:
                return ((LiveConfig) o).getChatListMarqueeConfig().getNextGuestEnabled();
            case 4:
                return ((LiveConfig) o).getNearbyMarqueeConfig().getNextDateDecorationEnabled();
            case 5:
                // Reads the join presentation delay in milliseconds, the Integer that cases 0 and
                // 6 take.
                return ((VideoConfig) o).getJoinPresentationDelayMillis();
            case 6:
                {
                    Integer delay = (Integer) o;
                    return delay.intValue() <= 0 ? Observable.empty() : Observable.timer(delay.intValue(), TimeUnit.MILLISECONDS);
                }
            case 7:
                return ((LiveConfig) o).getNearbyMarqueeConfig().getBlindDateEnabled();
            case 8:
                return ((LiveConfig) o).getNearbyMarqueeConfig().getNextGuestEnabled();
            case 9:
                // Cases 9 and 11 to 14 pass the error to a handler on the matching view model. A
                // non-Throwable input throws ClassCastException.
                return StreamerNextDateViewModel.onNextDateError((Throwable) o);
            case 10:
                return SnsProfileAddFriendViewModel.mapProfile((Profile) o);
            case 11:
                return ChatRewardedVideoViewModel.onRewardedVideoError((Throwable) o);
            case 12:
                return RewardsMenuViewModel.handleRewardsError((Throwable) o);
            case 13:
                return RewardsMenuViewModel.handleMenuError((Throwable) o);
            case 14:
                return RewardsMenuViewModel.handleItemsError((Throwable) o);
            case 15:
                return ((EconomyConfig) o).isGiftsEnabled();
            case 16:
                return ((LiveConfig) o).isModbotViewerEnabled();
            case 17:
                return ((LeaderboardConfig) o).isLocationDisplayEnabled();
            case 18:
                return ((LiveConfig) o).getStreamerSubscriptionConfig();
            case 19:
                {
                    StreamerSubscriptionConfig config = (StreamerSubscriptionConfig) o;
                    int requestCode = BroadcastFansFragment.ZERO_VALUE;
                    SubscriberConfig subscriberConfig = config.getSubscriberConfig();
                    // The badge URL is wrapped only when the subscription is enabled and the
                    // subscriber badge is shown in stream. For example, enabled true with the
                    // in-stream badge false gives an empty Option even if a URL is set.
                    return config.getEnabled() && subscriberConfig.getBadgeInStreamEnabled()
                            ? OptionKt.toOption(config.getBadgeUrl()) : Option.Companion.empty();
                }
            case 20:
                {
                    Rect rect = (Rect) o;
                    int requestCode = ChatMessagesFragment.REQUEST_CODE;
                    // Returns the bottom edge directly. This is the same value CampaignMapper
                    // derives as height plus top.
                    return rect.bottom;
                }
            case 21:
                {
                    BroadcastMode mode = (BroadcastMode) o;
                    int requestCode = ChatMessagesFragment.REQUEST_CODE;
                    // `instanceof` is false for null, so a null mode yields false rather than
                    // throwing. Only MultiGuest and its subclasses give true.
                    return mode instanceof BroadcastMode.MultiGuest;
                }
            case 22:
                return ((LiveConfig) o).getStreamerCanSendPhotoMessages();
            case 23:
                // Case 23 and the default branch hand purchase-flow errors to their own handlers:
                // the recovery worker here, and the purchase use case for every other `type`.
                return GooglePurchaseRecoveryWorker.onRecoveryError((Throwable) o);
            default:
                return SnsPurchaseUseCase.onPurchaseError((Throwable) o);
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
            case 2:
                java.util.Objects.requireNonNull(o);
                throw null;
            default:
                java.util.Objects.requireNonNull(o);
                throw null;
        }
    }

    public MarqueeConfigMapper(int type, CallbackProvider provider, ProviderHolder holder) {
        // Only `type` is stored. The provider and holder are not kept.
        this.type = type;
    }
}
