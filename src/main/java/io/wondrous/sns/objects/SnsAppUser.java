package io.wondrous.sns.objects;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The host app's own profile of a user, shown beside the live profile (bio, interests) and read
 * for the inbox's empty states.
 */
public interface SnsAppUser {

    boolean canReceiveChats();

    String getBioText();

    @Nullable
    List<String> getInterestIconPaths();

    @Nullable
    List<Drawable> getInterestIcons();

    /**
     * An app that keeps no verification of its own counts its users as verified.
     */
    default boolean isVerified() {
        return true;
    }

    /**
     * An app that keeps no profile completeness of its own counts its users' profiles complete.
     */
    default boolean isProfileCompleted() {
        return true;
    }
}
