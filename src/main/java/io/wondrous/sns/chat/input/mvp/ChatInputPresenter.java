/*
 * Screen logic for the chat input. On attach it subscribes to model streams for shoutout
 * availability, gift updates, the mystery wheel tooltip, balance and chat length. Later it turns
 * text, shoutout and gift sends into model calls, whose results and errors become View calls and
 * tracking events. Every subscription is added to disposables. onViewAttached stores the view in
 * the inherited view field, which each later call casts to ChatInputMvp.View. lastMessage and
 * duplicateMessageCount carry state between sendMessage calls, and mysteryTooltipEnabled caches
 * the model's tooltip answer.
 */
package io.wondrous.sns.chat.input.mvp;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meetme.util.android.Bundles;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.exception.ConnectionFailedException;
import io.wondrous.sns.data.exception.InsufficientBalanceException;
import io.wondrous.sns.data.exception.TemporarilyUnavailableException;
import io.wondrous.sns.data.model.Shoutout;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.economy.RechargeMenuSource;
import io.wondrous.sns.mvp.SnsRxPresenter;
import io.wondrous.sns.mvp.SnsView;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.tracking.TrackingEvent;

import javax.inject.Inject;

public class ChatInputPresenter extends SnsRxPresenter implements ChatInputMvp.Presenter {

    public final ChatInputMvp.Model model;
    public final SnsEconomyManager economyManager;
    public final SnsAppSpecifics appSpecifics;
    public final SnsTracker tracker;
    public final BroadcastTracker broadcastTracker;

    /**
     * The most recent distinct message. Together with duplicateMessageCount it is only updated
     * inside sendMessage's threshold map.
     */
    public String lastMessage;
    public int duplicateMessageCount;
    @Nullable
    public String specialOfferMessage;
    /**
     * False until shouldShowMysteryWheelTooltip delivers, and whenever that stream fails.
     */
    public boolean mysteryTooltipEnabled;

    @Inject
    public ChatInputPresenter(ChatInputMvp.Model model, SnsAppSpecifics appSpecifics, SnsEconomyManager economyManager, SnsTracker tracker, BroadcastTracker broadcastTracker) {
        this.model = model;
        this.appSpecifics = appSpecifics;
        this.economyManager = economyManager;
        this.tracker = tracker;
        this.broadcastTracker = broadcastTracker;
    }

    @Override
    public void onViewAttached(@NonNull SnsView snsView) {
        view = (ChatInputMvp.View) snsView;
        disposables.add(model.isShoutoutsEnabled()
                .subscribe(this::onShoutoutsEnabledChanged));
        // Only true gift-enabled values continue, each switching to giftsUpdated. observeOn
        // delivers results on the main thread, since isGiftsEnabled emits on Schedulers.io().
        disposables.add(model.isGiftsEnabled()
                .filter(val -> val)
                .flatMap(v -> model.giftsUpdated())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGiftsEnabledUpdated));
        // The stored flag is applied at once, so the icon animates before any stream emits.
        if (model.shouldShowGiftIconAnimation()) {
            ((ChatInputMvp.View) view).toggleGiftIconAnimation(true);
        }

        // Any error, including no mystery-wheel gift being found, becomes false, so the tooltip
        // stays off.
        disposables.add(model.shouldShowMysteryWheelTooltip()
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(Boolean.FALSE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> mysteryTooltipEnabled = v));

        disposables.add(model.getCurrencyAmount()
                .subscribe(this::showCurrencyAmount));

        disposables.add(model.getCharacterLimit()
                .subscribe(this::applyMaxChatLength));
    }

    @Override
    public void openGiftsMenu() {
        ChatInputMvp.View view = (ChatInputMvp.View) this.view;
        // The menu opens first, then the animation stops, then the stored flag is cleared so a
        // later attach does not restart it.
        view.tryToShowGiftsMenu();
        view.toggleGiftIconAnimation(false);
        model.openedGiftMenu();
    }

    /**
     * Re-fetches shoutout availability and config so the hint or the disabled state is refreshed.
     * It is used after a connection failure.
     */
    public final void subscribeShoutoutsEnabled() {
        disposables.add(model.isShoutoutsEnabled()
                .subscribe(this::onShoutoutsEnabledChanged));
    }

    public final void disableShoutoutView() {
        ((ChatInputMvp.View) view).disableShoutout();
    }

    public final void showShoutoutsHint(int cost) {
        ((ChatInputMvp.View) view).initShoutoutsHint(cost);
    }

    /**
     * A false value does nothing, so an existing hint stays. When enabled, the config's price sets
     * the hint and a config error disables the shoutout view.
     */
    public void onShoutoutsEnabledChanged(Boolean isEnabled) throws Exception {
        if (isEnabled) {
            disposables.add(model.getShoutoutConfig()
                    .subscribe(
                            config -> showShoutoutsHint(config.getPrice()),
                            err -> disableShoutoutView()
                    ));
        }
    }

    /**
     * Tracks the shoutout as a chat message, then ends the progress, clears the input and hides
     * the shoutout control.
     */
    public void onShoutoutSent(SnsVideo video, String message, Shoutout shoutout) throws Exception {
        broadcastTracker.onChatMessageSent(video, message);
        ((ChatInputMvp.View) view).hideMessageSendingProgress();
        ((ChatInputMvp.View) view).clearInput();
        ((ChatInputMvp.View) view).hideShoutout();
    }

    @Override
    public void sendShoutout(SnsVideo video, String message, boolean showRechargeOnError) {
        ((ChatInputMvp.View) view).showMessageSendingProgress();
        // Progress is hidden on every path. It is hidden right away for a null or blank message (a
        // message of only spaces trims to empty), and otherwise in onShoutoutSent or
        // onShoutoutError.
        if (message != null && !message.trim().isEmpty()) {
            disposables.add(model.sendShoutout(video, message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            shoutout -> onShoutoutSent(video, message, shoutout),
                            err -> onShoutoutError(showRechargeOnError, err)
                    ));
        } else {
            ((ChatInputMvp.View) view).hideMessageSendingProgress();
        }
    }

    public void onShoutoutError(boolean showRecharge, Throwable err) throws Exception {
        ((ChatInputMvp.View) view).hideMessageSendingProgress();
        // The recharge screen opens only when the caller asked for it. With showRecharge false, or
        // for an error type not handled here, only the progress is hidden.
        if (err instanceof InsufficientBalanceException && showRecharge) {
            ((ChatInputMvp.View) view).showRechargeScreen(RechargeMenuSource.LIVE);
        } else if (err instanceof ConnectionFailedException) {
            ((ChatInputMvp.View) view).clearInput();
            subscribeShoutoutsEnabled();
        }
    }

    @Override
    public void sendMessage(SnsVideo video, String message) {
        // Null or blank messages are dropped without any view call.
        if (message == null || message.trim().isEmpty()) {
            return;
        }
        // A failed threshold load counts as not duplicated, so the message is still sent.
        disposables.add(model.getDuplicateMessageThreshold()
                .map(threshold -> {
                    // Threshold 0 turns the check off and leaves lastMessage and the counter
                    // untouched.
                    if (threshold == 0) {
                        return false;
                    }
                    // Matching is exact, so "hi" and "hi " differ. The counter keeps growing while
                    // a blocked message is repeated, so it stays blocked until a different message
                    // resets it. Example with threshold 2: the first "hi" sets the count to 0 and
                    // is sent, the second makes 1 and is sent, and the third makes 2 and is
                    // blocked.
                    if (message.equals(lastMessage)) {
                        duplicateMessageCount++;
                    } else {
                        // Reset on every NEW message
                        duplicateMessageCount = 0;
                        lastMessage = message;
                    }
                    return duplicateMessageCount >= threshold;
                })
                .onErrorReturnItem(false)
                .subscribe(isDuplicatedMessage -> onDuplicateCheckResult(video, message, isDuplicatedMessage)));
    }

    public void onDuplicateCheckResult(SnsVideo video, String message, Boolean isDuplicatedMessage) throws Exception {
        if (isDuplicatedMessage) {
            ((ChatInputMvp.View) view).showDuplicatedMessageError();
            Bundles.Builder builder = new Bundles.Builder();
            // Records the repeat count reached, for example 2 on the third identical message when
            // the threshold is 2.
            builder.bundle.putInt("count", duplicateMessageCount);
            tracker.track(TrackingEvent.DUPLICATE_CHAT_MESSAGE_SENT, builder.build());
        } else {
            ((ChatInputMvp.View) view).clearInput();
            // Input is cleared before the send result is known. A send error shows the chat
            // input's error message.
            disposables.add(model.sendText(video, message)
                    .subscribe(result -> onChatMessageSent(video, message, result),
                            throwable -> ((ChatInputMvp.View) view).showDuplicatedMessageError()));
        }
    }

    public void onChatMessageSent(SnsVideo video, String message, SnsChatMessage result) throws Exception {
        broadcastTracker.onChatMessageSent(video, message);
        // Tracking runs for every successful send. Calling equals on the constant also handles a
        // null classification.
        if ("censored".equals(result.getClassification())) {
            final ChatInputMvp.View view = (ChatInputMvp.View) this.view;
            view.showCensoredChatMessage(result);
        }
    }

    public void onGiftsEnabledUpdated(Boolean isEnabled) throws Exception {
        // Only true enables the animation, and false leaves it as it is.
        if (isEnabled) {
            ((ChatInputMvp.View) view).toggleGiftIconAnimation(true);
        }
    }

    @Override
    public void sendGift(SnsVideo videoBroadcast, VideoGiftProduct product) {
        final String giftId = product.getId();
        // Read before the asynchronous send, so onGiftSent can track it.
        final int giftValue = product.getValue();
        disposables.add(model.sendBroadcasterGift(videoBroadcast, giftId)
                .subscribe(ignored -> onGiftSent(giftValue, ignored), this::onGiftSendError));
        // The menu closes as soon as the send starts, without waiting for the result, and a null
        // flag keeps it open.
        if (Boolean.TRUE.equals(product.shouldDismissGiftMenu())) {
            ((ChatInputMvp.View) view).tryToCloseGiftsMenu();
        }
    }

    public void onGiftSent(int giftValue, Boolean ignored) throws Exception {
        Bundle bundle = new Bundle(1);
        bundle.putInt("value", giftValue);
        tracker.track(TrackingEvent.GIFT_SENT, bundle);
        ((ChatInputMvp.View) view).notifyGiftSent();
    }

    public final void onGiftLoadError(Throwable throwable) {
        // Temporarily-unavailable errors during a catalog reload show nothing.
        if (!(throwable instanceof TemporarilyUnavailableException)) {
            ((ChatInputMvp.View) view).showGiftsUnknownError();
        }
    }

    public final void onGiftSendError(Throwable throwable) {
        // Checked in this order. ChatInputModel returns IllegalArgumentException for a gift id not
        // in the loaded catalog, so that case reloads the catalog and discards the list.
        if (throwable instanceof TemporarilyUnavailableException) {
            ((ChatInputMvp.View) view).showGiftOnMaintenance();
        } else if (throwable instanceof IllegalArgumentException) {
            // Request a fresh gift list
            disposables.add(model.requestUpdateGifts()
                    .subscribe(gifts -> { }, this::onGiftLoadError));
        } else if (throwable instanceof InsufficientBalanceException) {
            ((ChatInputMvp.View) view).showNotEnoughCreditsToSendGift();
        } else {
            ((ChatInputMvp.View) view).showGiftsUnknownError();
        }
    }

    public void showCurrencyAmount(String amountStr) throws Exception {
        ((ChatInputMvp.View) view).updateCurrencyAmount(amountStr);
    }

    public void applyMaxChatLength(Integer maxCharacters) throws Exception {
        ((ChatInputMvp.View) view).setMaxChatLength(maxCharacters);
    }

    @Override
    public void setMysteryWheelTooltipShown() {
        // The local flag clears at once, and the stored preference makes later model checks return
        // false as well.
        mysteryTooltipEnabled = false;
        model.mysteryWheelTooltipShown();
    }

    @Override
    public boolean canShowMysteryWheelTooltip() {
        return mysteryTooltipEnabled;
    }

    @Override
    public void setSpecialOfferMessage(@Nullable String message) {
        this.specialOfferMessage = message;
    }

    @Override
    @Nullable
    public String getSpecialOfferMessage() {
        return specialOfferMessage;
    }

    @Override
    public Observable<Boolean> isShoutoutsEnabled() {
        return model.isShoutoutsEnabled();
    }

    @Override
    public Observable<Boolean> isGiftsEnabled() {
        return model.isGiftsEnabled();
    }
}
