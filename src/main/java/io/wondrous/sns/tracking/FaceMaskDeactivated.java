package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;

/**
 * Gets broadcaster and mask fields from the source event through copyPayload. The only value it
 * sets directly is duration.
 */
public class FaceMaskDeactivated extends Event<FaceMaskDeactivated> implements LogApp<FaceMaskDeactivated>, LogDevice<FaceMaskDeactivated> {
    public FaceMaskDeactivated() {
        super("mask_deactivated");
    }

    @Override
    public FaceMaskDeactivated setApp(@NonNull App app) {
        put("app", app);
        return this;
    }

    @Override
    public FaceMaskDeactivated setDevice(@NonNull Device device) {
        put("device", device);
        return this;
    }

    /**
     * @param duration time the mask was active.
     */
    public FaceMaskDeactivated setDuration(long duration) {
        putPayload("duration", duration);
        return this;
    }

    @Override
    public void copyPayload(@NonNull Event source) {
        // Keep this list in step with the keys that FaceMaskActivated writes. A missing or
        // misspelled key means that field is not copied.
        copyPayload(source, "broadcasterMemberId")
                .copyPayload(source, "broadcasterSocialNetwork")
                .copyPayload(source, "broadcasterUserId")
                .copyPayload(source, "broadcastId")
                .copyPayload(source, "gender")
                .copyPayload(source, "faceMaskName")
        ;
    }
}
