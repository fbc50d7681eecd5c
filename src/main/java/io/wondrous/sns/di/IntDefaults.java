package io.wondrous.sns.di;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.streamerprofile.StreamerProfileLauncher;
import io.wondrous.sns.util.MiniProfileManager;

public interface IntDefaults {
    /**
     * Set once when the interface initializes, and defaultValue() always returns 0.
     */
    int VALUE = defaultValue();

    static int defaultValue() {
        return 0;
    }

    /** The streamer profile launcher the streamer profile navigator opens profiles with. */
    StreamerProfileLauncher getStreamerProfileManager();

    /** The mini profile builder the mini profile navigator opens mini profiles with. */
    MiniProfileManager getMiniProfileManager();

    /** The host app's specifics. */
    SnsAppSpecifics getAppSpecifics();
}
