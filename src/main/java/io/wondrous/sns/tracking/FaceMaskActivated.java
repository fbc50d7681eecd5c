package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;

/**
 * The value keys set here must match the names that FaceMaskDeactivated.copyPayload copies.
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
        // Same key as copyPayload(source, "broadcasterUserId") in FaceMaskDeactivated.
        putPayload("broadcasterUserId", broadcasterUserId);
        return this;
    }

    /**
     * @param broadcasterSocialNetwork the broadcaster's social network.
     */
    public FaceMaskActivated setBroadcasterSocialNetwork(String broadcasterSocialNetwork) {
        putPayload("broadcasterSocialNetwork", broadcasterSocialNetwork);
        return this;
    }

    /**
     * @param faceMaskName name of the face mask.
     */
    public FaceMaskActivated setFaceMaskName(String faceMaskName) {
        putPayload("faceMaskName", faceMaskName);
        return this;
    }

    /**
     * @param gender the broadcasters gender
     */
    public FaceMaskActivated setGender(@NonNull String gender) {
        putPayload("gender", gender);
        return this;
    }

    @Override
    public FaceMaskActivated setApp(@NonNull App app) {
        // App and device are stored at the root with put, unlike the payload values, and they are not in
        // the retained list.
        put("app", app);
        return this;
    }

    @Override
    public FaceMaskActivated setDevice(@NonNull Device device) {
        put("device", device);
        return this;
    }

    /**
     * @param broadcasterMemberId member id of the broadcaster.
     */
    public FaceMaskActivated setBroadcasterMemberId(long broadcasterMemberId) {
        // Stored as a long. The deactivation event copies it under the same key.
        putPayload("broadcasterMemberId", broadcasterMemberId);
        return this;
    }

    /**
     * @param broadcastId Unique id of the broadcast.
     */
    public FaceMaskActivated setBroadcastId(@NonNull String broadcastId) {
        putPayload("broadcastId", broadcastId);
        return this;
    }
}
