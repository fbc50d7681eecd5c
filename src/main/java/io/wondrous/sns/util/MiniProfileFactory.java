package io.wondrous.sns.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.wondrous.sns.miniprofile.LegacyMiniProfileDialogFragment;

/**
 * A shared singleton that builds MiniProfileConfig values and finds or closes the dialog by its
 * fragment tag.
 */
public final class MiniProfileFactory implements MiniProfileManager {

    public static final MiniProfileFactory INSTANCE = new MiniProfileFactory();

    /**
     * Passes true for the fifth and sixth flags, so canMessage and canGift always come out true.
     */
    @NonNull
    public final MiniProfileConfig createWithDefaults(@NonNull String userId, @NonNull String userName, @Nullable String avatarUrl,
                                                @Nullable String subtitle, boolean canFollow, boolean allowFollow, boolean allowBlock,
                                                boolean isLive, @Nullable String location, @Nullable String bio,
                                                boolean isVerified, boolean isFriend, @Nullable String source) {
        return createConfig(userId, canFollow, allowFollow, allowBlock, true, true, isLive,
                isVerified, isFriend, userName, avatarUrl, subtitle, location, bio, source);
    }

    /**
     * The form a navigator uses when it knows the user and where a follow from the profile comes
     * from: the follow source stands second, the other places as in createWithDefaults, and it is
     * the config's source unless a source is given last; the name is left empty (the dialog loads
     * the profile by its id).
     */
    @NonNull
    public final MiniProfileConfig create(@NonNull String userId, @Nullable String followSource, @Nullable String avatarUrl,
                                          @Nullable String subtitle, boolean canFollow, boolean allowFollow, boolean allowBlock,
                                          boolean isLive, @Nullable String location, @Nullable String bio,
                                          boolean isVerified, boolean isFriend, @Nullable String source) {
        return createWithDefaults(userId, "", avatarUrl, subtitle, canFollow, allowFollow, allowBlock, isLive,
                location, bio, isVerified, isFriend, source != null ? source : followSource);
    }

    /**
     * Parameters map onto the config by position, not by name: name becomes userName, username
     * becomes subtitle, allowFollow becomes canReport, allowBlock becomes canBlock, allowReport
     * becomes canMessage, and isClientStreamer becomes canGift.
     */
    @NonNull
    public final MiniProfileConfig createConfig(@NonNull String userId, boolean canFollow, boolean allowFollow, boolean allowBlock,
                                   boolean allowReport, boolean isClientStreamer, boolean isLive, boolean isVerified,
                                   boolean isFriend, @Nullable String name, @Nullable String avatarUrl,
                                   @Nullable String username, @Nullable String location, @Nullable String bio,
                                   @Nullable String source) {
        return new MiniProfileConfig(
                this, userId, name, avatarUrl, username, canFollow, allowFollow, allowBlock, allowReport,
                isClientStreamer, isLive, location, bio, isVerified, isFriend, source
        );
    }

    /**
     * Returns true only when the fragment under the tag is a LegacyMiniProfileDialogFragment (the
     * dialog MiniProfileConfig shows) and close() was called on it. A fragment of any other type under that tag is left open and gives false.
     */
    public final boolean closeIfShowing(@NonNull AppCompatActivity activity) {
        Fragment miniProfile = activity.getSupportFragmentManager().findFragmentByTag("sns-mini-profile");
        if (miniProfile instanceof LegacyMiniProfileDialogFragment) {
            ((LegacyMiniProfileDialogFragment) miniProfile).close();
            return true;
        }
        return false;
    }

    /**
     * Counts a fragment of any type under the tag, so this can report true while closeIfShowing
     * reports false.
     */
    public static boolean isShowing(@NonNull FragmentManager manager) {
        return manager.findFragmentByTag("sns-mini-profile") != null;
    }

}
