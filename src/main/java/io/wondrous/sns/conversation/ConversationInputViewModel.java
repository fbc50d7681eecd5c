/*
 * Drives a chat input bar. It turns the conversation model, keyboard state, typed text, the
 * input-enabled flag and remote video calling config into LiveData flags for photos, gifts,
 * stickers, the video call button, a tooltip and a callout. Each derived flag is a
 * MediatorLiveData whose source callbacks read sibling values with getValue and write only when
 * every other condition already holds, so a flag changes only when one of its own sources emits.
 * The current message type travels through an Rx subject, where TEXT falls back to NONE, and is
 * exposed as LiveData. A send goes from sendTypedMessage or handleSendResult to sendMessageEvent,
 * is copied to pendingMessage, and that clears the text and resets the type.
 */
package io.wondrous.sns.conversation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.meetme.util.EmojiParser;
import com.meetme.util.Strings;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.wondrous.sns.RxViewModel;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.config.VideoCallingConfig;
import io.wondrous.sns.data.exception.InsufficientBalanceException;
import io.wondrous.sns.data.exception.TemporarilyUnavailableException;
import io.wondrous.sns.data.model.DistinctMediatorLiveData;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.Product;
import io.wondrous.sns.data.model.gifts.GiftSource;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.util.SingleEventLiveData;
import io.wondrous.sns.videocalling.VideoCallChatCalloutPreference;
import io.wondrous.sns.videocalling.VideoChatTooltipPreference;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ConversationInputViewModel extends RxViewModel {

    /**
     * Holds the current conversation. The photos, stickers and gifts mediators treat a null value
     * here as that feature being disabled.
     */
    @NonNull
    public final DistinctMediatorLiveData<ConversationModel> conversationModel = new DistinctMediatorLiveData<>();
    @NonNull
    public final LiveData<String> farUserName = Transformations.map(conversationModel, ConversationModel::getFarUserName);
    @NonNull
    public final MutableLiveData<Boolean> keyboardOpen = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<Boolean> isChatVisible = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<Boolean> isCalloutShown = new MutableLiveData<>();
    @NonNull
    public final MediatorLiveData<VisibilityChange> giftsVisibility = new MediatorLiveData<>();
    @NonNull
    public final MediatorLiveData<Boolean> stickersVisible = new MediatorLiveData<>();
    @NonNull
    public final SingleEventLiveData<ChatMessage> sendMessageEvent = new SingleEventLiveData<>();
    @NonNull
    public final SingleEventLiveData<ChatMessage> pendingMessage = new SingleEventLiveData<>();
    @NonNull
    public final SingleEventLiveData<String> textEvent = new SingleEventLiveData<>();
    public final SingleEventLiveData<Throwable> errorEvent = new SingleEventLiveData<>();
    @NonNull
    public final MediatorLiveData<String> inputText = new MediatorLiveData<>();
    @NonNull
    public final MediatorLiveData<Boolean> photosVisible = new MediatorLiveData<>();
    @NonNull
    public final MediatorLiveData<Boolean> videoCallVisible = new MediatorLiveData<>();
    @NonNull
    public final MediatorLiveData<Boolean> videoCallButtonVisible = new MediatorLiveData<>();
    @NonNull
    public final MediatorLiveData<Boolean> typingEnabled = new MediatorLiveData<>();
    @NonNull
    public final MediatorLiveData<Boolean> emojiVisible = new MediatorLiveData<>();
    @NonNull
    public final MediatorLiveData<Boolean> hasText = new MediatorLiveData<>();
    @NonNull
    public final MutableLiveData<Boolean> inputEnabled = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<LiveDataEvent<String>> snackbarEvent = new MutableLiveData<>();
    /**
     * Maps a null or false keyboardOpen to false, so observers of this flag see only true or
     * false.
     */
    @NonNull
    public final LiveData<Boolean> isKeyboardOpen = Transformations.map(keyboardOpen, Boolean.TRUE::equals);
    /**
     * Any caller may push a type here. Every push passes through withNoneAfterDelay and
     * distinctUntilChanged before it reaches messageType.
     */
    public final Subject<ConversationMessageType> messageTypeSubject = PublishSubject.create();
    /**
     * switchMap drops the pending delayed NONE whenever a new type arrives, and
     * distinctUntilChanged suppresses repeats. For example, typing at 0s and again at 4s yields
     * one TEXT, then NONE at about 14s.
     */
    public final Observable<ConversationMessageType> messageTypeStream =
            messageTypeSubject.switchMap(ConversationInputViewModel::withNoneAfterDelay)
            .distinctUntilChanged();
    /**
     * LATEST keeps only the newest type when the LiveData lags. fromPublisher subscribes only
     * while messageType has active observers, so pushes made with no observer are not seen.
     */
    public final LiveData<ConversationMessageType> messageType =
            LiveDataReactiveStreams.fromPublisher(messageTypeStream.toFlowable(BackpressureStrategy.LATEST));
    /**
     * True only for STICKER. A null or any other type maps to false.
     */
    @NonNull
    public final LiveData<Boolean> isStickerType = Transformations.map(messageType, type -> type == ConversationMessageType.STICKER);
    @NonNull
    public final SingleEventLiveData<Boolean> insufficientBalanceEvent = new SingleEventLiveData<>();
    @NonNull
    public final SingleEventLiveData<Boolean> unavailableEvent = new SingleEventLiveData<>();
    @NonNull
    public final MediatorLiveData<Boolean> chatCalloutVisible = new MediatorLiveData<>();
    @NonNull
    public final MediatorLiveData<Boolean> tooltipVisible = new MediatorLiveData<>();
    @NonNull
    public final MediatorLiveData<Integer> displayedTooltipTextType = new MediatorLiveData<>();
    @NonNull
    public final MediatorLiveData<Integer> displayedIconType = new MediatorLiveData<>();
    @NonNull
    public final GiftsRepository giftsRepository;
    @NonNull
    public final VideoChatTooltipPreference tooltipPreference;
    @NonNull
    public final VideoCallChatCalloutPreference calloutPreference;
    @NonNull
    public final ChatGiftsIconAnimatePreference iconAnimatePreference;
    @NonNull
    public final LiveData<Boolean> videoCallingEnabled;
    @NonNull
    public final LiveData<Boolean> canVideoCallSkout;
    @NonNull
    public final LiveData<Boolean> chatCalloutEnabled;
    @NonNull
    public final LiveData<Boolean> tooltipEnabled;
    @NonNull
    public final LiveData<Boolean> shouldShowTooltip;
    @NonNull
    public final LiveData<Integer> iconType;
    @NonNull
    public final LiveData<Integer> tooltipTextType;

    /**
     * Read only when a tooltipVisible source fires. Changing it alone does not update
     * tooltipVisible.
     */
    public boolean suppressTooltip;

    // Text input falls back to NONE after 10 seconds
    public static ObservableSource<ConversationMessageType> withNoneAfterDelay(ConversationMessageType type) throws Exception {
        // For TEXT the result emits TEXT at once and NONE ten seconds later on the computation
        // scheduler. The switchMap in messageTypeStream cancels that NONE if another type arrives
        // first.
        if (type == ConversationMessageType.TEXT) {
            return Observable.just(type)
                    .mergeWith(
                            Observable.just(ConversationMessageType.NONE)
                                    .delay(10, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.computation())
                    );
        }

        // Any other type is emitted once with no fallback, so STICKER or GIFT stays until the next
        // push.
        return Observable.just(type);
    }

    /**
     * Returns null when there is no model or gifts are disabled. Otherwise it returns a mediator
     * that emits one event per gift refresh value, plus a false event whenever the message type
     * becomes GIFT.
     */
    @Nullable
    public LiveData<LiveDataEvent<Boolean>> buildGiftEvents(ConversationModel model) {
        if (model == null || !model.isGiftsEnabled()) {
            return null;
        }

        // Refresh errors are replaced with an empty stream, so a failed refresh ends that source
        // without an event. Each value becomes an event holding true only when it equals
        // Boolean.TRUE, so null maps to false.
        MediatorLiveData<LiveDataEvent<Boolean>> giftsVisible = new MediatorLiveData<>();
        // Gift updates from the repository
        giftsVisible.addSource(
                LiveDataReactiveStreams.fromPublisher(
                        giftsRepository.refreshGifts(GiftSource.CHAT)
                                .onErrorResumeNext(Observable.empty())
                                .map(value -> new LiveDataEvent<>(Boolean.TRUE.equals(value)))
                                .toFlowable(BackpressureStrategy.BUFFER)
                ),
                giftsVisible::setValue
        );
        // Selecting the gift message type resets the event
        giftsVisible.addSource(
                messageType,
                type -> {
                    if (type == ConversationMessageType.GIFT) {
                        giftsVisible.setValue(new LiveDataEvent<>(false));
                    }
                }
        );

        return giftsVisible;
    }

    /**
     * Stores the dependencies and registers the mediator sources. A mediator computes nothing
     * until it gains an active observer; then each of its sources delivers its current value.
     */
    @Inject
    public ConversationInputViewModel(
            @NonNull GiftsRepository giftsRepository,
            @NonNull SnsAppSpecifics appSpecifics,
            @NonNull ConfigRepository configRepository,
            @NonNull SnsFeatures features,
            @NonNull VideoChatTooltipPreference tooltipPreference,
            @NonNull VideoCallChatCalloutPreference calloutPreference,
            @NonNull ChatGiftsIconAnimatePreference iconAnimatePreference
    ) {
        this.giftsRepository = giftsRepository;
        this.tooltipPreference = tooltipPreference;
        this.calloutPreference = calloutPreference;
        this.iconAnimatePreference = iconAnimatePreference;

        // Each sent message is copied to pendingMessage and the type is reset to NONE, which also
        // cancels a pending TEXT fallback. pendingMessage in turn clears inputText through its own
        // source further down.
        pendingMessage.addSource(sendMessageEvent, message -> {
            pendingMessage.setValue(message);
            messageTypeSubject.onNext(ConversationMessageType.NONE);
        });
        // This source writes true whenever the model has photos enabled, without checking
        // keyboard, text or inputEnabled. The three sources below refine that value as those
        // inputs change.
        photosVisible.addSource(conversationModel, model -> photosVisible.setValue(model != null && model.isPhotosEnabled()));
        // Photos show only with the keyboard closed, the text empty and input enabled. Each source
        // checks the other conditions, then writes its own. For example, with photos enabled,
        // input enabled and empty text, opening the keyboard writes false and closing it writes
        // true.
        photosVisible.addSource(keyboardOpen, keyboard -> {
            if (conversationModel.getValue() == null || !conversationModel.getValue().isPhotosEnabled()) {
                return;
            }
            if (!Boolean.TRUE.equals(inputEnabled.getValue())) {
                return;
            }
            if (!Strings.isEmpty(inputText.getValue())) {
                return;
            }
            photosVisible.setValue(!Boolean.TRUE.equals(keyboard));
        });
        // Typing "hi" with the keyboard closed writes false, and clearing it back to empty writes
        // true. While the keyboard is open the value is left as it is.
        photosVisible.addSource(inputText, text -> {
            if (conversationModel.getValue() == null || !conversationModel.getValue().isPhotosEnabled()) {
                return;
            }
            if (!Boolean.TRUE.equals(inputEnabled.getValue())) {
                return;
            }
            if (Boolean.TRUE.equals(keyboardOpen.getValue())) {
                return;
            }
            photosVisible.setValue(Strings.isEmpty(text));
        });
        // With the keyboard closed and no text, the photos button simply follows inputEnabled,
        // with null counted as false.
        photosVisible.addSource(inputEnabled, enabled -> {
            if (conversationModel.getValue() == null || !conversationModel.getValue().isPhotosEnabled()) {
                return;
            }
            if (Boolean.TRUE.equals(keyboardOpen.getValue())) {
                return;
            }
            if (!Strings.isEmpty(inputText.getValue())) {
                return;
            }
            photosVisible.setValue(Boolean.TRUE.equals(enabled));
        });

        // Outgoing video calls need the config enabled, outgoing calls allowed and the VIDEO_CALL
        // feature active. The config is fetched on the io scheduler and delivered on the main
        // thread. Each flow below calls getVideoCallingConfig separately and maps one field.
        Flowable<Boolean> videoCallingFlow = configRepository
                .getVideoCallingConfig()
                .map(v -> v.getEnabled() && v.getAllowOutgoingCalls() && features.isActive(SnsFeature.VIDEO_CALL))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.BUFFER);
        videoCallingEnabled = LiveDataReactiveStreams.fromPublisher(videoCallingFlow);

        Flowable<Boolean> canVideoCallSkoutFlow = configRepository
                .getVideoCallingConfig()
                .map(v -> v.getCanVideoCallSkout())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.BUFFER);
        canVideoCallSkout = LiveDataReactiveStreams.fromPublisher(canVideoCallSkoutFlow);

        // The video call button shows only when calling is enabled, the model allows it, input is
        // enabled, the text is empty and the keyboard is closed. Each source checks the others and
        // writes its own condition.
        videoCallVisible.addSource(videoCallingEnabled, enabled -> {
            // A null model passes this guard. Only a non-null model with video calling disabled
            // blocks the update.
            if (conversationModel.getValue() != null && !conversationModel.getValue().isVideoCallingEnabled()) {
                return;
            }
            if (!Boolean.TRUE.equals(inputEnabled.getValue())) {
                return;
            }
            if (!Strings.isEmpty(inputText.getValue())) {
                return;
            }
            if (Boolean.TRUE.equals(keyboardOpen.getValue())) {
                return;
            }
            videoCallVisible.setValue(Boolean.TRUE.equals(enabled));
        });
        videoCallVisible.addSource(keyboardOpen, keyboard -> {
            if (!Boolean.TRUE.equals(videoCallingEnabled.getValue())) {
                return;
            }
            if (conversationModel.getValue() != null && !conversationModel.getValue().isVideoCallingEnabled()) {
                return;
            }
            if (!Boolean.TRUE.equals(inputEnabled.getValue())) {
                return;
            }
            if (!Strings.isEmpty(inputText.getValue())) {
                return;
            }
            videoCallVisible.setValue(!Boolean.TRUE.equals(keyboard));
        });
        // Of these sources, only this one writes false for a null model.
        videoCallVisible.addSource(conversationModel, model -> {
            if (!Boolean.TRUE.equals(videoCallingEnabled.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(inputEnabled.getValue())) {
                return;
            }
            if (!Strings.isEmpty(inputText.getValue())) {
                return;
            }
            if (Boolean.TRUE.equals(keyboardOpen.getValue())) {
                return;
            }
            videoCallVisible.setValue(model != null && model.isVideoCallingEnabled());
        });
        // Typing hides the video call area and clearing the text restores it, provided the
        // keyboard is closed.
        videoCallVisible.addSource(inputText, text -> {
            if (!Boolean.TRUE.equals(videoCallingEnabled.getValue())) {
                return;
            }
            if (conversationModel.getValue() != null && !conversationModel.getValue().isVideoCallingEnabled()) {
                return;
            }
            if (!Boolean.TRUE.equals(inputEnabled.getValue())) {
                return;
            }
            if (Boolean.TRUE.equals(keyboardOpen.getValue())) {
                return;
            }
            videoCallVisible.setValue(Strings.isEmpty(text));
        });


        // When canVideoCallSkout is TRUE, callout changes are ignored. Otherwise the button hides
        // while the callout shows: canVideoCallSkout false with the callout shown gives false, and
        // with the callout hidden gives true.
        videoCallButtonVisible.addSource(isCalloutShown, isShown -> {
            if (Boolean.TRUE.equals(canVideoCallSkout.getValue())) {
                return;
            }
            videoCallButtonVisible.setValue(!Boolean.TRUE.equals(isShown));
        });

        // Acts only while the callout is shown, and then follows canVideoCallSkout directly: TRUE
        // shows the button, while false or null hides it.
        videoCallButtonVisible.addSource(canVideoCallSkout, canVideoCallSkoutEnabled -> {
            if (!Boolean.TRUE.equals(isCalloutShown.getValue())) {
                return;
            }

            videoCallButtonVisible.setValue(Boolean.TRUE.equals(canVideoCallSkoutEnabled));
        });

        // Both typing and the emoji button mirror inputEnabled, with null treated as false.
        typingEnabled.addSource(inputEnabled, enabled -> typingEnabled.setValue(Boolean.TRUE.equals(enabled)));
        emojiVisible.addSource(inputEnabled, enabled -> emojiVisible.setValue(Boolean.TRUE.equals(enabled)));
        // A pending message clears the typed text. Through their inputText sources, that updates
        // hasText and the photo, video call and gift visibility.
        inputText.addSource(pendingMessage, message -> inputText.setValue(null));
        // With gifts enabled and the current type TEXT, the value is left unchanged. Otherwise
        // enabled gifts give a change with the second flag false, and disabled gifts or a null
        // model give (false, false).
        giftsVisibility.addSource(conversationModel, model -> {
            if (model != null && model.isGiftsEnabled()) {
                if (this.messageType.getValue() != ConversationMessageType.TEXT) {
                    giftsVisibility.setValue(new VisibilityChange(true, false));
                }
            } else {
                giftsVisibility.setValue(new VisibilityChange(false, false));
            }
        });
        // Empty text shows gifts with the second flag true, and any text hides them. For example,
        // typing "a" gives (false, false) and deleting it gives (true, true).
        giftsVisibility.addSource(inputText, text -> {
            if (conversationModel.getValue() == null || !conversationModel.getValue().isGiftsEnabled()) {
                return;
            }

            if (Strings.isEmpty(text)) {
                giftsVisibility.setValue(
                        new VisibilityChange(
                                Boolean.TRUE.equals(conversationModel.getValue().isGiftsEnabled()),
                                true
                        )
                );
            } else {
                giftsVisibility.setValue(new VisibilityChange(false, false));
            }
        });
        stickersVisible.addSource(conversationModel, model -> stickersVisible.setValue(model != null && model.isStickersEnabled()));
        hasText.addSource(inputText, text -> hasText.setValue(!Strings.isEmpty(text)));
        Transformations.switchMap(conversationModel, this::buildGiftEvents);
        // Set after the sources are registered, so input starts enabled. Once they become active,
        // typingEnabled and emojiVisible receive true.
        inputEnabled.setValue(true);

        Flowable<Boolean> chatCalloutFlow = configRepository
                .getVideoCallingConfig()
                .map(VideoCallingConfig::getChatCalloutEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.BUFFER);

        chatCalloutEnabled = LiveDataReactiveStreams.fromPublisher(chatCalloutFlow);

        Flowable<Boolean> tooltipEnabledFlow = configRepository
                .getVideoCallingConfig()
                .map(VideoCallingConfig::getTooltipEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.BUFFER);

        tooltipEnabled = LiveDataReactiveStreams.fromPublisher(tooltipEnabledFlow);

        // The tooltip may show only while this session's show count is below the per-session
        // maximum and the stored count is below the overall maximum. For example, per-session max
        // 2 with session count 1, but overall max 3 with stored 3, gives false.
        Flowable<Boolean> isShowTooltipFlow = configRepository
                .getVideoCallingConfig()
                .map(config -> config.getTooltipMaxCountToShowPerSession() > VideoChatTooltipHelper.INSTANCE.getShowCount()
                        && config.getTooltipMaxCountToShow() > this.tooltipPreference.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.BUFFER);

        // Both counts are read only when the config emits, so later count changes reach this flag
        // only with a new config emission.
        shouldShowTooltip = LiveDataReactiveStreams.fromPublisher(isShowTooltipFlow);

        Flowable<Integer> iconTypeFlow = configRepository
                .getVideoCallingConfig()
                .map(VideoCallingConfig::getIconType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.BUFFER);

        iconType = LiveDataReactiveStreams.fromPublisher(iconTypeFlow);

        Flowable<Integer> tooltipTextTypeFlow = configRepository
                .getVideoCallingConfig()
                .map(VideoCallingConfig::getTooltipTextType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.BUFFER);

        tooltipTextType = LiveDataReactiveStreams.fromPublisher(tooltipTextTypeFlow);

        // The tooltip needs videoCallVisible, videoCallButtonVisible, isChatVisible,
        // tooltipEnabled and shouldShowTooltip all TRUE. Each of the five sources checks the other
        // four, then writes its own value, forced to false while suppressTooltip is set.
        tooltipVisible.addSource(videoCallVisible, visible -> {
            if (!Boolean.TRUE.equals(videoCallButtonVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(isChatVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(tooltipEnabled.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(shouldShowTooltip.getValue())) {
                return;
            }

            tooltipVisible.setValue(visible && !suppressTooltip);
        });

        tooltipVisible.addSource(videoCallButtonVisible, visible -> {
            if (!Boolean.TRUE.equals(videoCallVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(isChatVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(tooltipEnabled.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(shouldShowTooltip.getValue())) {
                return;
            }

            tooltipVisible.setValue(visible && !suppressTooltip);
        });

        tooltipVisible.addSource(isChatVisible, visible -> {
            if (!Boolean.TRUE.equals(videoCallVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(videoCallButtonVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(tooltipEnabled.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(shouldShowTooltip.getValue())) {
                return;
            }

            tooltipVisible.setValue(visible && !suppressTooltip);
        });

        tooltipVisible.addSource(tooltipEnabled, enabled -> {
            if (!Boolean.TRUE.equals(videoCallVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(videoCallButtonVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(isChatVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(shouldShowTooltip.getValue())) {
                return;
            }

            tooltipVisible.setValue(enabled && !suppressTooltip);
        });

        tooltipVisible.addSource(shouldShowTooltip, enabled -> {
            if (!Boolean.TRUE.equals(videoCallVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(videoCallButtonVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(isChatVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(tooltipEnabled.getValue())) {
                return;
            }

            tooltipVisible.setValue(enabled && !suppressTooltip);
        });

        // The text type follows config only while the tooltip is visible. When the tooltip hides,
        // the last type is kept rather than cleared.
        displayedTooltipTextType.addSource(tooltipTextType, type -> {
            if (!Boolean.TRUE.equals(tooltipVisible.getValue())) {
                return;
            }

            displayedTooltipTextType.setValue(type);
        });

        // Becoming visible republishes the latest config type. Nothing is written until that type
        // has arrived.
        displayedTooltipTextType.addSource(tooltipVisible, visible -> {
            if (tooltipTextType.getValue() == null) {
                return;
            }
            if (visible) {
                displayedTooltipTextType.setValue(tooltipTextType.getValue());
            }
        });

        // The icon type follows the same rule, gated on videoCallVisible instead of the tooltip,
        // so a hidden video call area keeps the last icon.
        displayedIconType.addSource(iconType, icon -> {
            if (!Boolean.TRUE.equals(videoCallVisible.getValue())) {
                return;
            }

            displayedIconType.setValue(icon);
        });

        displayedIconType.addSource(videoCallVisible, visible -> {
            if (iconType.getValue() == null) {
                return;
            }
            if (visible) {
                displayedIconType.setValue(iconType.getValue());
            }
        });

        // Unlike the four sources below, this one accepts any tooltipEnabled value and folds it
        // into the result. A set calloutPreference keeps the callout hidden.
        chatCalloutVisible.addSource(tooltipEnabled, enabled -> {
            // chatCalloutEnabled may be null
            if (!Boolean.TRUE.equals(chatCalloutEnabled.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(videoCallVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(isChatVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(videoCallButtonVisible.getValue())) {
                return;
            }

            // when tooltip is enabled - hide chatCallout
            chatCalloutVisible.setValue(!enabled && !this.calloutPreference.get());
        });

        // The other sources act only when tooltipEnabled is exactly FALSE, so null blocks them
        // just as TRUE does. For example, with tooltipEnabled FALSE, the other flags TRUE and
        // calloutPreference false, chatCalloutEnabled TRUE gives true.
        chatCalloutVisible.addSource(chatCalloutEnabled, enabled -> {
            if (!Boolean.FALSE.equals(tooltipEnabled.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(videoCallVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(isChatVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(videoCallButtonVisible.getValue())) {
                return;
            }

            chatCalloutVisible.setValue(enabled && !this.calloutPreference.get());
        });

        chatCalloutVisible.addSource(videoCallVisible, visible -> {
            if (!Boolean.FALSE.equals(tooltipEnabled.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(chatCalloutEnabled.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(isChatVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(videoCallButtonVisible.getValue())) {
                return;
            }

            chatCalloutVisible.setValue(visible && !this.calloutPreference.get());
        });

        chatCalloutVisible.addSource(isChatVisible, visible -> {
            if (!Boolean.FALSE.equals(tooltipEnabled.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(videoCallVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(chatCalloutEnabled.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(videoCallButtonVisible.getValue())) {
                return;
            }

            chatCalloutVisible.setValue(visible && !this.calloutPreference.get());
        });

        // This source writes the inverse of videoCallButtonVisible, and the button flag is not
        // among its guards.
        chatCalloutVisible.addSource(videoCallButtonVisible, visible -> {
            if (!Boolean.FALSE.equals(tooltipEnabled.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(videoCallVisible.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(chatCalloutEnabled.getValue())) {
                return;
            }
            if (!Boolean.TRUE.equals(isChatVisible.getValue())) {
                return;
            }

            chatCalloutVisible.setValue(!visible && !this.calloutPreference.get());
        });
    }

    /**
     * Removes source from sendMessageEvent first, even for a null result, so later emissions from
     * it are no longer forwarded. On success it emits a ChatMessage built from the product id,
     * which must be a UUID string or UUID.fromString throws. A failure goes to handleError.
     */
    public void handleSendResult(
            LiveData source,
            Product product,
            UUID userId,
            Result result
    ) {
        sendMessageEvent.removeSource(source);
        if (result == null) {
            return;
        }

        if (result.isSuccess()) {
            sendMessageEvent.setValue(new ChatMessage(UUID.fromString(product.getId()), userId));
            return;
        }
        handleError(result.error);
    }

    /**
     * Insufficient balance and temporary unavailability each fire their own one-shot event. Any
     * other error starts a chat gift refresh whose values and errors are ignored, and its
     * disposable is registered via addDisposable.
     */
    public void handleError(Throwable error) {
        if (error instanceof InsufficientBalanceException) {
            insufficientBalanceEvent.setValue(true);
        } else if (error instanceof TemporarilyUnavailableException) {
            unavailableEvent.setValue(true);
        } else {
            addDisposable(
                    giftsRepository.refreshGifts(GiftSource.CHAT)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(value -> { }, throwable -> { })
            );
        }
    }

    /**
     * Does nothing for null or empty text. Each emoji pattern is replaced in the map's iteration
     * order, and Matcher.replaceAll treats $ and backslash in a replacement specially. The text is
     * not cleared here; that happens when the message reaches pendingMessage.
     */
    public void sendTypedMessage() {
        String text = inputText.getValue();
        if (!Strings.isEmpty(text)) {
            for (Pattern pattern : EmojiParser.emojiByPattern.keySet()) {
                text = pattern.matcher(text).replaceAll(EmojiParser.emojiByPattern.get(pattern));
            }
            sendMessageEvent.setValue(new ChatMessage(ConversationMessageType.TEXT, text));
        }
    }

    /**
     * Stores the text first so the inputText sources see it. It then pushes TEXT for non-empty
     * text, which restarts the ten-second fallback, or NONE for null or empty text.
     */
    public void onInputTextChanged(@Nullable String text) {
        inputText.setValue(text);
        if (!Strings.isEmpty(text)) {
            messageTypeSubject.onNext(ConversationMessageType.TEXT);
        } else {
            messageTypeSubject.onNext(ConversationMessageType.NONE);
        }
    }

    /**
     * Pushing NONE also cancels any pending TEXT fallback through the switchMap.
     */
    public void clearMessageType() {
        messageTypeSubject.onNext(ConversationMessageType.NONE);
    }
}
