/*
 * Holds the send bar's state for one conversation between the primary user and another user. The
 * constructor subscribes at once to the primary profile and caches each emission, so
 * isPrimaryProfileLoaded becomes true only after the first profile arrives; stopModel ends that
 * subscription. The other user's profile is cached whenever an observable from
 * getOtherUserObservable emits. Gift education is governed by a boolean preference, and video
 * calling availability is derived from the config repository.
 */
package com.obbevio.messaging.v2.sendbar;

import com.obbevio.api.v1.model.Profile;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.preferences.BooleanPreference;
import com.obbevio.rx.RxUtils;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.config.VideoCallingConfig;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class SendBarMvpModel implements SendBarMvp.Model {
    public final String primaryUserId;
    public final String otherUserId;

    public final ProfileRepository profileRepository;
    /**
     * True means the gifts education should still be shown; setEducationShown writes false, so
     * shouldShowGiftsEducation returns false afterwards.
     */
    public final BooleanPreference educationPreference;

    public final Observable<Profile> primaryUserObservable;
    public final Subscription primarySubscription;
    public Profile primaryProfile;
    public Profile otherUserProfile;
    /**
     * A PublishSubject emits only to observers that are subscribed when setConversationIsEmpty is
     * called; earlier values are not replayed.
     */
    public final PublishSubject<Boolean> conversationEmptySubject;

    public boolean farUserHasSentMessages;
    public io.reactivex.Observable<VideoCallingConfig> videoCallingConfig;

    public SendBarMvpModel(String primaryUserId,
                           String otherUserId,
                           ProfileRepository profileRepository,
                           BooleanPreference educationPreference,
                           ConfigRepository configRepository) {
        this.primaryUserId = primaryUserId;
        this.otherUserId = otherUserId;
        this.profileRepository = profileRepository;
        this.educationPreference = educationPreference;
        conversationEmptySubject = PublishSubject.create();

        // The profile stream gets the shared scheduler transformer from RxUtils, and this composed
        // observable is also what getPrimaryUser returns.
        primaryUserObservable = profileRepository.getForPrimary().compose(RxUtils.schedulersTransformer());
        // Each emitted profile replaces the cached one; errors are swallowed, leaving
        // primaryProfile at its last value, or null if none arrived.
        primarySubscription = primaryUserObservable.subscribe((profile) -> {
            primaryProfile = profile;
        }, (throwable) -> {});
        // Only the RxJava 2 config observable is stored here; isVideoCallingEnabled maps it anew
        // on each call.
        videoCallingConfig = configRepository.getVideoCallingConfig();
    }

    @Override
    public boolean shouldShowGiftsEducation() {
        return educationPreference.get();
    }

    @Override
    public void stopModel() {
        primarySubscription.unsubscribe();
    }

    @Override
    public boolean isPrimaryProfileLoaded() {
        return primaryProfile != null;
    }

    @Override
    public boolean farUserHasSentMessages() {
        return farUserHasSentMessages;
    }

    @Override
    public void setFarUserHasSentMessages(boolean farUserHasSentMessages) {
        this.farUserHasSentMessages = farUserHasSentMessages;
    }

    @Override
    public Profile getOtherUserProfile() {
        return otherUserProfile;
    }

    @Override
    public Observable<Profile> getOtherUserObservable() {
        // Each call builds a new chain whose doOnNext caches every emitted profile into
        // otherUserProfile, so getOtherUserProfile returns null until some subscriber has received
        // one.
        return profileRepository.getForId(otherUserId)
            .doOnNext(profile -> otherUserProfile = profile)
            .compose(RxUtils.schedulersTransformer());
    }

    @Override
    public void setConversationIsEmpty(boolean emptyConversation) {
        conversationEmptySubject.onNext(emptyConversation);
    }

    @Override
    public void setEducationShown() {
        educationPreference.set(false);
    }

    @Override
    public String getPrimaryUserId() {
        return primaryUserId;
    }

    @Override
    public Observable<Profile> getPrimaryUser() {
        return primaryUserObservable;
    }

    @Override
    public io.reactivex.Observable<Boolean> isVideoCallingEnabled() {
        // Calling counts as enabled only when both flags are true; for example, a config that is
        // enabled but disallows outgoing calls maps to false.
        return videoCallingConfig
            .map((config) ->
                config.getEnabled() && config.getAllowOutgoingCalls());
    }
}
