/*
 * Data side of the chat input: it sends text, gifts and shoutouts for a live video and exposes
 * config values, the balance and two stored UI flags. Each stream method builds an RxJava chain
 * over the injected repositories, and ChatInputPresenter is the consumer shown here. The gift icon
 * animation preference is shared state. giftsUpdated sets it true on a catalog update,
 * openedGiftMenu sets it false, and shouldShowGiftIconAnimation reads it. mysteryWheelTooltipShown
 * writes the mystery gift callout preference, and shouldShowMysteryWheelTooltip reads it.
 */
package io.wondrous.sns.chat.input.mvp;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.chat.prefs.SnsGiftsIconAnimatePreference;
import io.wondrous.sns.chat.prefs.SnsMysteryGiftCalloutPreference;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.ShoutoutsRepository;
import io.wondrous.sns.data.config.EconomyConfig;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.PublicChatConfig;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.economy.TmgGiftsRepository;
import io.wondrous.sns.data.exception.InsufficientBalanceException;
import io.wondrous.sns.data.model.Shoutout;
import io.wondrous.sns.data.model.ShoutoutConfig;
import io.wondrous.sns.data.model.SnsChat;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.data.model.gifts.GiftSource;

import java.util.List;

import javax.inject.Inject;

/**
 * Most streams here subscribe on Schedulers.io() and observe on AndroidSchedulers.mainThread(). isGiftsEnabled
 * and the preference getters and setters do not.
 */
public class ChatInputModel implements ChatInputMvp.Model {
    public final ProfileRepository profileRepository;
    public final ChatRepository chatRepository;
    public final ConfigRepository configRepository;
    public final SnsGiftsIconAnimatePreference giftsIconAnimatePreference;
    public final SnsMysteryGiftCalloutPreference mysteryGiftCalloutPreference;
    public final GiftsRepository giftsRepository;
    public final SnsHostEconomy hostEconomy;
    public final SnsEconomyManager economyManager;
    /**
     * getShoutoutConfig and sendShoutout use this field directly, so calling them requires a
     * non-null repository.
     */
    @Nullable
    public final ShoutoutsRepository shoutoutsRepository;

    @Inject
    public ChatInputModel(SnsAppSpecifics appSpecifics, GiftsRepository giftsRepository, @Nullable ShoutoutsRepository shoutoutsRepository, ChatRepository chatRepository, SnsEconomyManager economyManager, ConfigRepository configRepository, SnsHostEconomy hostEconomy, SnsGiftsIconAnimatePreference giftsIconAnimatePreference, ProfileRepository profileRepository, SnsMysteryGiftCalloutPreference mysteryGiftCalloutPreference) {
        this.giftsRepository = giftsRepository;
        this.shoutoutsRepository = shoutoutsRepository;
        this.chatRepository = chatRepository;
        this.economyManager = economyManager;
        this.hostEconomy = hostEconomy;
        this.giftsIconAnimatePreference = giftsIconAnimatePreference;
        this.profileRepository = profileRepository;
        this.mysteryGiftCalloutPreference = mysteryGiftCalloutPreference;
        this.configRepository = configRepository;
    }

    @Override
    public Observable<SnsChat> chat(SnsVideo video) {
        // Looks the chat up by the video's object id. No schedulers are set here, so sendText's
        // subscribeOn also moves this lookup onto Schedulers.io().
        return this.chatRepository.getChatByName(video.getObjectId()).toObservable();
    }

    /**
     * take(1) keeps one gift list per refresh result, even if getVideoGifts keeps emitting. The
     * presenter calls this after a gift send fails with IllegalArgumentException and discards the
     * list.
     */
    @Override
    public Observable<List<VideoGiftProduct>> requestUpdateGifts() {
        // The video gifts' catalog is loaded again; its gifts follow once it is.
        return this.giftsRepository.refreshGifts(GiftSource.VIDEO).flatMap(refreshed -> this.giftsRepository.getVideoGifts().take(1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SnsChatMessage> sendText(SnsVideo video, String message) {
        // The chat's name, not the video id, is what sendText receives, so the chat must resolve
        // before anything is sent.
        return chat(video).flatMap(chat -> this.chatRepository.sendText(chat.getName(), message).toObservable()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the gift to the broadcaster of the given video.
     */
    public SingleSource<Boolean> sendGiftToBroadcaster(String giftId, SnsUserDetails recipientDetails, SnsVideo video, String senderId) throws Exception {
        // The recipient is the broadcaster's user id; the price is the loaded video gift's.
        VideoGiftProduct product = this.giftsRepository.getGiftProduct(giftId);
        // A null product becomes an IllegalArgumentException error Single rather than a thrown
        // exception. ChatInputPresenter.onGiftSendError answers that type by reloading the gift
        // catalog.
        if (product == null) {
            return Single.error(new IllegalArgumentException("unknown gift " + giftId));
        }
        return this.giftsRepository.sendBroadcasterGift(giftId, recipientDetails.getTmgUserId(), video.getObjectId(), product.getPurchaseValue(), null);
    }

    @Override
    public Observable<Boolean> sendBroadcasterGift(SnsVideo video, String giftId) {
        SnsUserDetails userDetails = video.getUserDetails();
        // Without user details there is no recipient id, so the error returns before any
        // repository call. Because it has no schedulers, the error reaches the subscriber on the
        // subscribing thread.
        if (userDetails == null) {
            return Observable.error(new RuntimeException("recipient user details are not available"));
        }
        // The current user's object id is fetched first and passed on as senderId. The gift is
        // only sent once that Single succeeds, and a failed lookup fails the whole stream.
        return this.profileRepository.getCurrentUser().map(SnsUser::getObjectId).flatMap(senderId -> sendGiftToBroadcaster(giftId, userDetails, video, senderId)).toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<String> getCurrencyAmount() {
        return this.hostEconomy.getBalance().map(this.economyManager::formatBalance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> isGiftsEnabled() {
        // There is no observeOn here, so values arrive on Schedulers.io(). Callers must switch
        // threads themselves.
        return this.configRepository.getEconomyConfig().subscribeOn(Schedulers.io()).map(EconomyConfig::isGiftsEnabled);
    }

    @Override
    public Observable<Boolean> giftsUpdated() {
        // The map runs after observeOn, so the preference write happens on the main thread.
        return this.giftsRepository.observeGiftsUpdated(GiftSource.VIDEO).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(updated -> {
            // A true update stores the flag and emits true. Any other value emits the stored flag,
            // so an earlier update that never saw the menu opened still emits true. After
            // openedGiftMenu clears the flag, a false update emits false.
            if (Boolean.TRUE.equals(updated)) {
                this.giftsIconAnimatePreference.set(true);
                return Boolean.TRUE;
            }
            return shouldShowGiftIconAnimation();
        });
    }

    @Override
    public Observable<Integer> getCharacterLimit() {
        return this.configRepository.getLiveConfig().map(LiveConfig::getPublicChatConfig).map(PublicChatConfig::getCharacterLimit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> getDuplicateMessageThreshold() {
        // ChatInputPresenter treats a threshold of 0 as turning the duplicate check off.
        return this.configRepository.getLiveConfig().map(LiveConfig::getPublicChatConfig).map(PublicChatConfig::getDuplicateMessageThreshold).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ShoutoutConfig> getShoutoutConfig() {
        return this.shoutoutsRepository.getShoutoutConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Gate for sendShoutout. True completes so the send can go ahead. False fails with
     * InsufficientBalanceException, which the presenter may answer with the recharge screen.
     */
    public static CompletableSource checkCanSendShoutout(Boolean canSendShoutout) throws Exception {
        if (canSendShoutout.booleanValue()) {
            return Completable.complete();
        }
        return Completable.error(new InsufficientBalanceException("not enough credits to send shoutout"));
    }

    @Override
    public Single<Shoutout> sendShoutout(SnsVideo video, String message) {
        // Only the first balance value is used. Example: a balance of 50 and a price of 100 give
        // false, so the chain fails and andThen never subscribes to the send. A balance of 100 and
        // a price of 100 pass because the check is >=. No observeOn is applied here, and the
        // presenter adds it.
        return Single.zip(this.hostEconomy.getBalance().firstOrError().subscribeOn(Schedulers.io()), this.shoutoutsRepository.getShoutoutConfig().subscribeOn(Schedulers.io()), (balance, config) -> balance >= config.getPrice()).flatMapCompletable(ChatInputModel::checkCanSendShoutout).andThen(this.shoutoutsRepository.sendShoutout(message, video.getObjectId()));
    }

    @Override
    public boolean shouldShowGiftIconAnimation() {
        return this.giftsIconAnimatePreference.get();
    }

    @Override
    public void openedGiftMenu() {
        this.giftsIconAnimatePreference.set(false);
    }

    @Override
    public void mysteryWheelTooltipShown() {
        // Once this is stored as true, shouldShowMysteryWheelTooltip emits false.
        this.mysteryGiftCalloutPreference.set(true);
    }

    @Override
    public Observable<Boolean> isShoutoutsEnabled() {
        // onErrorReturnItem turns a failed config load into a single false, so shoutouts count as
        // disabled instead of the error reaching the subscriber.
        return this.configRepository.getLiveConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(LiveConfig::isShoutoutsEnabled).onErrorReturnItem(Boolean.FALSE);
    }

    @Override
    public Single<Boolean> shouldShowMysteryWheelTooltip() {
        // Configs with the tooltip disabled are dropped, and the remaining configs lead to a
        // flattened search of the video gifts for a mystery-wheel product. If the stream completes
        // without one, firstOrError fails with NoSuchElementException, which the presenter maps to
        // false. Once a product is found, the result is true only while the callout preference is
        // still false.
        return this.configRepository.getLiveConfig().filter(LiveConfig::getMysteryWheelTooltipEnabled).flatMap(config -> this.giftsRepository.getVideoGifts().flatMap(Observable::fromIterable)).filter(product -> product.hasCategory("mystery-wheel")).firstOrError().map(product -> !this.mysteryGiftCalloutPreference.get()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
