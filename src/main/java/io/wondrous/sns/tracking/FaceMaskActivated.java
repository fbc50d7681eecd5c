package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;

/**
 * The value keys set here must match the names that FaceMaskDeactivated.retainFields copies.
 * Renaming a key on one side only stops that field from carrying over. Every setter returns this
 * so calls can be chained.
 */
public class FaceMaskActivated extends Event<FaceMaskActivated> implements LogApp<FaceMaskActivated>, LogDevice<FaceMaskActivated>, Retainable {
    public FaceMaskActivated() {
        super("mask_activated");
    }

    /**
     * @param broadcasterUserId user id of the broadcaster.
     */
    public FaceMaskActivated setBroadcasterUserId(@NonNull String broadcasterUserId) {
        // Same key as retainValue(source, "broadcasterUserId") in FaceMaskDeactivated.
        putValue("broadcasterUserId", broadcasterUserId);
        return this;
    }

    /**
     * @param broadcasterSocialNetwork the broadcaster's social network.
     */
    public FaceMaskActivated setBroadcasterSocialNetwork(String broadcasterSocialNetwork) {
        putValue("broadcasterSocialNetwork", broadcasterSocialNetwork);
        return this;
    }

    /**
     * @param faceMaskName name of the face mask.
     */
    public FaceMaskActivated setFaceMaskName(String faceMaskName) {
        putValue("faceMaskName", faceMaskName);
        return this;
    }

    /**
     * @param gender the broadcasters gender
     */
    public FaceMaskActivated setGender(@NonNull String gender) {
        putValue("gender", gender);
        return this;
    }

    @Override
    public FaceMaskActivated setApp(@NonNull App app) {
        // App and device are stored with putObject, unlike the plain values, and they are not in
        // the retained list.
        putObject("app", app);
        return this;
    }

    @Override
    public FaceMaskActivated setDevice(@NonNull Device device) {
        putObject("device", device);
        return this;
    }

    /**
     * @param broadcasterMemberId member id of the broadcaster.
     */
    public FaceMaskActivated setBroadcasterMemberId(long broadcasterMemberId) {
        // Stored as a long. The deactivation event copies it under the same key.
        putValue("broadcasterMemberId", broadcasterMemberId);
        return this;
    }

    /**
     * @param broadcastId Unique id of the broadcast.
     */
    public FaceMaskActivated setBroadcastId(@NonNull String broadcastId) {
        putValue("broadcastId", broadcastId);
        return this;
    }
}
