/*
 * Read-only view of a guest's broadcast: its id, creation time, stream client id, a nullable
 * GuestStatus string, the broadcast it belongs to and the viewer who is the guest.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * Represents guest broadcasts of {@link SnsVideo}'s
 */
public interface SnsVideoGuestBroadcast {

    String getObjectId();

    Date getCreatedAt();

    String getStreamClientId();

    @GuestStatus
    @Nullable
    String getStatus();

    SnsVideo getBroadcast();

    SnsVideoViewer getVideoViewer();
}
