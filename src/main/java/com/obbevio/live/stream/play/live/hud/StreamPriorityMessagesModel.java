package com.obbevio.live.stream.play.live.hud;

import com.obbevio.preferences.user.UserStreamerPriorityMessageOnboardedPref;
import com.obbevio.preferences.user.UserStreamerPriorityMessageStatePref;

/**
 * Priority chat messages in a stream: whether the viewer's experiment has them and at what price,
 * with the viewer's on/off choice and whether the onboarding was shown.
 */
public class StreamPriorityMessagesModel {
    public final boolean experimentOn;
    public final int price;
    public final UserStreamerPriorityMessageStatePref enabledPref;
    public final UserStreamerPriorityMessageOnboardedPref onboardedPref;

    public StreamPriorityMessagesModel(boolean experimentOn, int price,
            UserStreamerPriorityMessageStatePref enabledPref,
            UserStreamerPriorityMessageOnboardedPref onboardedPref) {
        this.experimentOn = experimentOn;
        this.price = price;
        this.enabledPref = enabledPref;
        this.onboardedPref = onboardedPref;
    }
}
