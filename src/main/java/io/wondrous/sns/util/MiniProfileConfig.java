/*
 * Stores the values for one mini profile, as given by MiniProfileFactory, and opens the dialog for
 * them. Both entry points find a fragment manager and pass it to show(). show() first checks for
 * any fragment under the tag "sns-mini-profile", so at most one mini profile opens from a given
 * manager at a time.
 */
package io.wondrous.sns.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.wondrous.sns.miniprofile.LegacyMiniProfileDialogFragment;
import io.wondrous.sns.miniprofile.MiniProfileArgs;

/**
 * A fixed set of values for one mini profile dialog, which show() turns into MiniProfileArgs and
 * opens in the legacy mini profile dialog.
 */
public final class MiniProfileConfig {
    public final MiniProfileFactory factory;

    public final String userId;
    public final String userName;
    public final String avatarUrl;
    public final String subtitle;
    public final boolean canFollow;
    public final boolean canReport;
    public final boolean canBlock;
    public final boolean canMessage;
    public final boolean canGift;
    public final boolean showActions;
    public final boolean isLive;
    public final String location;
    public final String bio;
    public final boolean isVerified;
    public final boolean isFriend;
    public final String source;

    public MiniProfileConfig(@NonNull MiniProfileFactory factory, @NonNull String userId, @NonNull String userName,
                      @Nullable String avatarUrl, @Nullable String subtitle, boolean canFollow, boolean canReport,
                      boolean canBlock, boolean canMessage, boolean canGift, boolean isLive,
                      @Nullable String location, @Nullable String bio, boolean isVerified, boolean isFriend, @Nullable String source) {
        this.factory = factory;
        this.userId = userId;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.subtitle = subtitle;
        this.canFollow = canFollow;
        this.canReport = canReport;
        this.canBlock = canBlock;
        this.canMessage = canMessage;
        this.canGift = canGift;
        // showActions has no constructor parameter, so it is true for every config.
        this.showActions = true;
        this.isLive = isLive;
        this.location = location;
        this.bio = bio;
        this.isVerified = isVerified;
        this.isFriend = isFriend;
        this.source = source;
    }

    public final void showFromFragment(@NonNull Fragment fragment) {
        // The parent fragment manager is used, so the dialog sits beside the calling fragment
        // rather than inside its child manager.
        show(fragment.getParentFragmentManager());
    }

    public final void showFromActivity(@NonNull FragmentActivity activity) {
        show(activity.getSupportFragmentManager());
    }

    public final void show(@NonNull FragmentManager manager) {
        // A second show while any fragment holds the tag does nothing. The dialog below is added
        // under that same tag, which is what makes this check work.
        if (!MiniProfileFactory.isShowing(manager)) {
            // The argument order differs from the constructor: userId, then the nine flags, then
            // avatarUrl, subtitle, location, userName, bio and source. A swap of two values of the
            // same type would compile unnoticed.
            LegacyMiniProfileDialogFragment.newInstance(new MiniProfileArgs(userId, canFollow, canReport, canBlock,
                            canMessage, canGift, showActions, isLive, isVerified, isFriend, avatarUrl, subtitle,
                            location, userName, bio, source))
                    .show(manager, "sns-mini-profile");
        }
    }

}
