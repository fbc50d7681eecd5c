/*
 * Holds the state behind the unsupported-broadcast screen and turns it into a single int
 * buttonState for the fragment's action button. The fragment sets broadcastId and userDetails, and
 * onUserDetailsLoaded starts the is-following check that fills followed. Each new userDetails
 * value also switches miniProfileChatEnabled to a fresh config lookup for that user's social
 * network. buttonState combines followed, miniProfileChatEnabled, followSucceeded and the config's
 * say-hi flag. onActionClicked then either sends a follow or posts a say-hi event, depending on
 * that state.
 */
package io.wondrous.sns.broadcast.unsupported;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.meetme.util.Strings;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.model.CompositeLiveData;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.rx.SingleSubscriber;

import javax.inject.Inject;

public class BroadcastUnsupportedViewModel extends ViewModel {
    public VideoRepository videoRepository;
    public FollowRepository followRepository;
    public ConfigRepository configRepository;

    /**
     * Set by the fragment before any click; onActionClicked throws if it is empty.
     */
    public String broadcastId;
    public MutableLiveData<SnsUserDetails> userDetails = new MutableLiveData<>();
    public MutableLiveData<Throwable> error = new MutableLiveData<>();
    /**
     * Stays null until the is-following check completes, and while it is null the button state is
     * 0. A failed check stores FALSE.
     */
    public MutableLiveData<Boolean> followed = new MutableLiveData<>();
    public MutableLiveData<Boolean> followSucceeded = new MutableLiveData<>();
    /**
     * switchMap drops the previous user's chat-enabled source whenever userDetails changes.
     */
    public LiveData<Boolean> miniProfileChatEnabled = Transformations.switchMap(userDetails, this::observeMiniProfileChatEnabled);
    public MutableLiveData<LiveDataEvent<SnsUserDetails>> userDetailsEvent = new MutableLiveData<>();

    /**
     * Holds the is-following checks and the fragment's load pipeline; all of them are disposed in
     * onCleared.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public LiveData<Integer> buttonState;

    @Inject
    public BroadcastUnsupportedViewModel(@NonNull VideoRepository videoRepository,
                                         @NonNull FollowRepository followRepository,
                                         @NonNull ConfigRepository configRepository,
                                         @NonNull SnsAppSpecifics appSpecifics) {
        this.videoRepository = videoRepository;
        this.followRepository = followRepository;
        this.configRepository = configRepository;

        // only show say hi if both cross network communication is allowed and config says say hi is enabled
        Flowable<Boolean> canSayHi = configRepository.getLiveConfig()
                .map(LiveConfig::isSayHiEnabled)
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        LiveData<Boolean> sayHiEnabled = new LiveDataReactiveStreams.PublisherLiveData<>(canSayHi);
        // The rules are checked in order. State is 0 while followed or chat-enabled is unknown, 3
        // once a say-hi has succeeded, 1 when not following, and 2 when following with chat and
        // say-hi both true; anything else is 0. For example, followed=false with chat=true and
        // sayHi=true gives 1, because follow comes before say hi.
        buttonState = CompositeLiveData.combine4(true, followed, miniProfileChatEnabled, followSucceeded, sayHiEnabled, (followed, miniProfileChatEnabled, followSucceeded, sayHiAllowed) -> {
            if (followed == null || miniProfileChatEnabled == null) {
                return 0;
            } else if (Boolean.TRUE.equals(followSucceeded)) {
                return 3;
            } else if (Boolean.FALSE.equals(followed)) {
                return 1;
            } else if (Boolean.TRUE.equals(miniProfileChatEnabled) && Boolean.TRUE.equals(sayHiAllowed)) {
                return 2;
            }

            return 0;
        });
    }

    /**
     * Requires broadcastId, a buttonState value and, for states 1 and 2, loaded userDetails.
     */
    public void onActionClicked() {
        if (Strings.isEmpty(broadcastId)) {
            throw new NullPointerException("mBroadcastId == null, call loadUserDetails(String) first");
        }

        switch (buttonState.getValue()) {
            case 1:
                SnsUserDetails value = userDetails.getValue();
                if (value == null) {
                    throw new NullPointerException("mUserDetails.getValue() == null, call loadUserDetails(String) first");
                }
                String userId = value.getUser().getObjectId();
                // The follow request is sent without waiting for a result, tagged
                // "unsupported_feature" with the broadcast id. followed is then set to true right
                // away. For example, with chat and say-hi enabled, the state goes from 1 to 2
                // without waiting for the server.
                followRepository.followUser(userId, "unsupported_feature", broadcastId)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SingleSubscriber<>());
                followed.postValue(true);
                break;
            case 2:
                SnsUserDetails details = userDetails.getValue();
                if (details == null) {
                    throw new NullPointerException("mUserDetails.getValue() == null, call loadUserDetails(String) first");
                }
                // The fragment consumes this event and sends the say-hi through appSpecifics.
                userDetailsEvent.postValue(new LiveDataEvent<>(details));
                break;
            default:
                // States 0 and 3 hide or disable the button, so a click in either of them throws.
                throw new IllegalStateException("You shouldn't be able to click the button in this state: " + buttonState.getValue());
        }
    }

    /**
     * A failed lookup counts as not following, so the button then offers Follow (state 1).
     */
    public final void checkIsFollowing(@NonNull String userId) {
        disposables.add(followRepository.isFollowing(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(followed::setValue, throwable -> followed.setValue(Boolean.FALSE)));
    }

    /**
     * Called from the fragment's load chain once the broadcaster's details are known.
     */
    public void onUserDetailsLoaded(SnsUserDetails userDetails) throws Exception {
        String userId = userDetails.getUser().getObjectId();
        checkIsFollowing(userId);
    }

    /**
     * Asks the cross-network config whether mini-profile chat actions are enabled for this user's
     * social network name. Any error becomes false, which keeps the button out of state 2.
     */
    public LiveData<Boolean> observeMiniProfileChatEnabled(@NonNull SnsUserDetails userDetails) {
        final Flowable<Boolean> canSendChat = configRepository
                .getCrossNetworkCompatibilityConfig()
                .map(crossNetworkCompatibilityConfig -> {
                    String name = userDetails.getSocialNetwork().name();
                    return crossNetworkCompatibilityConfig.isMiniProfileChatActionsEnabled(name);
                })
                .onErrorReturnItem(false)
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new LiveDataReactiveStreams.PublisherLiveData<>(canSendChat);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels the pending is-following checks and the fragment's load pipeline stored here.
        disposables.dispose();
    }
}
