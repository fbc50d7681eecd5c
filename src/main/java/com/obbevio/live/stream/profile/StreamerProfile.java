package com.obbevio.live.stream.profile;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.User;

/**
 * What a stream profile screen shows of a user: the user, whether it is the viewer's own
 * profile, the live stream's id (null when not live), its viewer and applause counts, and how
 * many streams the user has.
 */
public class StreamerProfile {
    public final User user;
    public final boolean isOwnProfile;
    @Nullable public final String liveStreamId;
    public final int viewersCount;
    public final long applauseCount;
    public final int streamsCount;

    public StreamerProfile(User user, boolean isOwnProfile, @Nullable String liveStreamId,
            int viewersCount, long applauseCount, int streamsCount) {
        this.user = user;
        this.isOwnProfile = isOwnProfile;
        this.liveStreamId = liveStreamId;
        this.viewersCount = viewersCount;
        this.applauseCount = applauseCount;
        this.streamsCount = streamsCount;
    }
}
