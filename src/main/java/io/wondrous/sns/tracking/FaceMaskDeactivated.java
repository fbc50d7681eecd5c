package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;

/**
 * Gets broadcaster and mask fields from the source event through retainFields. The only value it
 * sets directly is duration.
 */
public class FaceMaskDeactivated extends Event<FaceMaskDeactivated> implements LogApp<FaceMaskDeactivated>, LogDevice<FaceMaskDeactivated> {
    public FaceMaskDeactivated() {
        super("mask_deactivated");
    }

    @Override
    public FaceMaskDeactivated setApp(@NonNull App app) {
        putObject("app", app);
        return this;
    }

    @Override
    public FaceMaskDeactivated setDevice(@NonNull Device device) {
        putObject("device", device);
        return this;
    }

    /**
     * @param duration time the mask was active.
     */
    public FaceMaskDeactivated setDuration(long duration) {
        putValue("duration", duration);
        return this;
    }

    @Override
    public void retainFields(@NonNull Event source) {
        // Keep this list in step with the keys that FaceMaskActivated writes. A missing or
        // misspelled key means that field is not copied.
        retainValue(source, "broadcasterMemberId")
                .retainValue(source, "broadcasterSocialNetwork")
                .retainValue(source, "broadcasterUserId")
                .retainValue(source, "broadcastId")
                .retainValue(source, "gender")
                .retainValue(source, "faceMaskName")
        ;
    }
}
