/*
 * Declares the chat input screen's three contracts: View for UI effects, Presenter for user
 * actions, and Model for data. In the code shown, ChatInputPresenter drives a View and calls a
 * Model, and ChatInputModel implements the Model. Stream results carry repository and config
 * values. The boolean and void Model methods read and write stored preferences directly.
 */
package io.wondrous.sns.chat.input.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.wondrous.sns.data.model.Shoutout;
import io.wondrous.sns.data.model.ShoutoutConfig;
import io.wondrous.sns.data.model.SnsChat;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.economy.RechargeMenuSource;
import io.wondrous.sns.mvp.SnsPresenter;
import io.wondrous.sns.mvp.SnsView;

import java.util.List;

public class ChatInputMvp {

    /**
     * UI side. The presenter calls these after moving back to AndroidSchedulers.mainThread().
     */
    public interface View extends SnsView {

        void clearInput();

        /**
         * Receives the live config's public chat character limit.
         */
        void setMaxChatLength(int length);

        void showMessageSendingProgress();

        void hideMessageSendingProgress();

        /**
         * Called after a successful send whose result is classified as censored.
         */
        void showCensoredChatMessage(@NonNull SnsChatMessage message);

        /**
         * Also shown when sending a chat message fails, not only for repeats.
         */
        void showDuplicatedMessageError();

        void updateCurrencyAmount(String amount);

        /**
         * Passed true on attach when the stored flag is set, or after a gift catalog update.
         * Passed false when the gifts menu opens.
         */
        void toggleGiftIconAnimation(boolean shouldEnable);

        /**
         * Receives the shoutout price from the shoutout config.
         */
        void initShoutoutsHint(int priceInCredits);

        /**
         * Used when the shoutout config cannot be loaded.
         */
        void disableShoutout();

        void hideShoutout();

        void showGiftsUnknownError();

        void showGiftOnMaintenance();

        void showRechargeScreen(RechargeMenuSource source);

        void showNotEnoughCreditsToSendGift();

        void notifyGiftSent();

        void onBattleStarted(boolean action);

        void onBattleEnded();

        void onPollStarted(boolean action);

        void onPollEnded();

        void tryToShowGiftsMenu();

        void tryToCloseGiftsMenu();

    }

    public interface Presenter extends SnsPresenter<View> {

        void sendMessage(SnsVideo video, String message);

        void sendShoutout(final SnsVideo video, final String message, boolean showRechargeOnError);

        void sendGift(SnsVideo video, VideoGiftProduct product);

        void openGiftsMenu();

        void setMysteryWheelTooltipShown();

        /**
         * Returns the cached answer of the model's tooltip check. It is false until that answer
         * arrives and after setMysteryWheelTooltipShown.
         */
        boolean canShowMysteryWheelTooltip();

        void setSpecialOfferMessage(@Nullable String specialOfferMessage);

        @Nullable
        String getSpecialOfferMessage();

        Observable<Boolean> isShoutoutsEnabled();

        Observable<Boolean> isGiftsEnabled();
    }

    public interface Model {

        Observable<SnsChat> chat(SnsVideo video);

        Observable<List<VideoGiftProduct>> requestUpdateGifts();

        Observable<SnsChatMessage> sendText(SnsVideo video, String message);

        /**
         * Emits true on success, and the presenter ignores the value itself.
         */
        Observable<Boolean> sendBroadcasterGift(SnsVideo video, String giftId);

        Observable<String> getCurrencyAmount();

        /**
         * With ChatInputModel, values arrive on Schedulers.io().
         */
        Observable<Boolean> isGiftsEnabled();

        Observable<Boolean> giftsUpdated();

        Observable<Integer> getCharacterLimit();

        Observable<Integer> getDuplicateMessageThreshold();

        Single<ShoutoutConfig> getShoutoutConfig();

        Single<Shoutout> sendShoutout(SnsVideo video, String message);

        boolean shouldShowGiftIconAnimation();

        void openedGiftMenu();

        void mysteryWheelTooltipShown();

        Observable<Boolean> isShoutoutsEnabled();

        Single<Boolean> shouldShowMysteryWheelTooltip();
    }
}
