package com.obbevio.util.analytics.loggers.adjust;

import com.adjust.sdk.AdjustEvent;

import java.util.Locale;

/**
 * The events the app sends to Adjust. Each is tracked under its token, here the event's name in
 * lower case.
 */
public enum AdjustEvents {
    AFAM,
    D1_LOGIN,
    D3_LOGIN,
    DAU,
    EARNED_10,
    EARNED_500,
    EARNED_1k,
    EARNED_5k,
    EARNED_10k,
    EARNED_50k,
    EARNED_80k,
    GOT_DIAMONDS,
    INSTALL,
    LIVE_JOINED,
    LIVE_STARTED,
    PROFILE_PIC_UPLOADED,
    PURCHASE,
    SENT_CHAT,
    SENT_GIFT,
    SIGNUP,
    SIGNUP_FEMALE,
    SIGNUP_MALE,
    VDAU;

    public final String token = name().toLowerCase(Locale.US);

    /**
     * A new event under this token, for one track call.
     */
    public AdjustEvent event() {
        return new AdjustEvent(token);
    }
}
