package io.wondrous.sns.data.model;

import androidx.annotation.Nullable;

/**
 * A viewer of a {@link SnsVideo}, as the broadcast's viewer list holds it.
 */
public interface SnsVideoViewer {

    String getObjectId();

    /**
     * Whether the viewer's details have been loaded; until then the other values are not known.
     */
    boolean isDataAvailable();

    @Nullable
    SnsUserDetails getUserDetails();

    boolean isFollowed();

    boolean isBlocked();

    /**
     * The diamonds this viewer's gifts were worth in the broadcast.
     */
    int getTotalDiamonds();
}
