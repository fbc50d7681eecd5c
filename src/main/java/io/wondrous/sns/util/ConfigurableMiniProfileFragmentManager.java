/*
 * Opens and closes mini profile dialogs through a FragmentManager under one shared tag. create
 * returns a Builder; its show methods first call exists and only then call the static
 * showProfileDialog. That method packs the arguments into a Bundle, picks the fragment class from
 * modernDialogEnabled and shows it under fragmentTag. Both flags are read when show runs, not when
 * create is called, so a later flag change affects builders already handed out. closeProfileDialog
 * looks up the same tag and closes whichever of the two dialog classes it finds there.
 */
package io.wondrous.sns.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.wondrous.sns.core.R;
import io.wondrous.sns.miniprofile.BaseMiniProfileDialogFragment;
import io.wondrous.sns.miniprofile.LegacyMiniProfileDialogFragment;
import io.wondrous.sns.miniprofile.MiniProfileDialogFragment;

/**
 * This class is responsible for handling the mini profile fragment transactions. Depending on
 *  {@link #modernDialogEnabled} the mini profile is shown as a
 *  {@link io.wondrous.sns.miniprofile.MiniProfileDialogFragment}
 *  or a {@link io.wondrous.sns.miniprofile.LegacyMiniProfileDialogFragment}.
 *
 * @see BaseMiniProfileDialogFragment
 * @see LegacyMiniProfileDialogFragment
 * @see MiniProfileDialogFragment
 *
 */

public class ConfigurableMiniProfileFragmentManager implements MiniProfileViewManager {

    /**
     * One tag serves both dialog classes and comes from the modern class's name, so exists and
     * closeProfileDialog also find a legacy dialog.
     */
    public static final String fragmentTag = MiniProfileDialogFragment.class.getSimpleName();

    /**
     * A shared instance whose flags can change; a change made through it reaches every caller that
     * uses it.
     */
    public static final MiniProfileViewManager instance = new ConfigurableMiniProfileFragmentManager();

    // this flag allow us to switch between different UI component for the mini profile UI
    public boolean modernDialogEnabled = false;

    /**
     * Whether the live config enables bouncers; while false no mini profile opens as a bouncer's.
     * True until a config says otherwise.
     */
    public boolean bouncerEnabled = true;

    /**
     * Combined with the per-call isBouncer in showProfileDialog, so false turns off bouncer mode
     * for later shows even when callers pass true.
     */
    public void setBouncerEnabled(boolean bouncerEnabled) {
        this.bouncerEnabled = bouncerEnabled;
    }

    @Override
    public boolean closeIfFound(@NonNull Fragment fragment) {
        // requireFragmentManager throws IllegalStateException when the fragment is not attached to
        // a FragmentManager.
        return closeProfileDialog(fragment.requireFragmentManager());
    }

    /**
     * Return a builder to create mini profile fragment.
     *
     * @param userId related to mini profile UI target
     * @param username related to mini profile UI target
     * @return builder to construct mini profile fragment
     */
    @NonNull
    @Override
    public Builder create(@NonNull String userId, @Nullable String username, @Nullable String broadcastId, @Nullable String streamType, boolean isLive, boolean isStarter, boolean isBouncer, boolean blockEnabled, boolean reportEnabled, boolean showMenu, boolean allowMenuBouncer, String requestHeaders, @Nullable String giftSlotId, boolean isOwnProfile) {
        // The builder captures every argument, and nothing is shown until one of its show
        // overloads runs.
        return new Builder() {
            @Override
            public void show(@NonNull Fragment fragment) {
                // While any fragment holds fragmentTag this does nothing, so a second call while a
                // mini profile is open adds no second dialog.
                if (!exists(fragment)) {
                    showProfileDialog(
                        ConfigurableMiniProfileFragmentManager.this,
                        fragment.requireFragmentManager(),
                        userId,
                        username,
                        broadcastId,
                        streamType,
                        isLive,
                        isStarter,
                        isBouncer,
                        blockEnabled,
                        reportEnabled,
                        showMenu,
                        allowMenuBouncer,
                        requestHeaders, giftSlotId, isOwnProfile);
                }
            }

            @Override
            public void show(@NonNull FragmentActivity activity) {
                // Same guard as the fragment overload, using the activity's support
                // FragmentManager.
                if (!exists(activity)) {
                    showProfileDialog(
                        ConfigurableMiniProfileFragmentManager.this,
                        activity.getSupportFragmentManager(),
                        userId,
                        username,
                        broadcastId,
                        streamType,
                        isLive,
                        isStarter,
                        isBouncer,
                        blockEnabled,
                        reportEnabled,
                        showMenu,
                        allowMenuBouncer,
                        requestHeaders, giftSlotId, isOwnProfile);
                }
            }
        };
    }

    @NonNull
    @Override
    public Builder create(@NonNull String userId, @Nullable String username, @Nullable String broadcastId, @Nullable String streamType, boolean isLive, boolean isStarter, boolean isBouncer, boolean allowMenuIfApplicable, String requestHeaders, @Nullable String giftSlotId, boolean isOwnProfile) {
        // Short overload: blockEnabled, reportEnabled and showMenu are all passed as true, and
        // allowMenuIfApplicable becomes allowMenuBouncer.
        return create(userId, username, broadcastId, streamType, isLive, isStarter, isBouncer, true, true, true, allowMenuIfApplicable, requestHeaders, giftSlotId, isOwnProfile);
    }

    @Override
    public boolean exists(@NonNull Fragment fragment) {
        final String appTag = fragmentTag;
        // Looks up the tag in the fragment's own FragmentManager, which must be attached.
        final Fragment existingFragment = fragment.requireFragmentManager().findFragmentByTag(appTag);
        return existingFragment != null;
    }

    @Override
    public boolean exists(@NonNull FragmentActivity activity) {
        final String appTag = fragmentTag;
        final Fragment existingFragment = activity.getSupportFragmentManager().findFragmentByTag(appTag);
        return existingFragment != null;
    }

    @Override
    public boolean closeIfFound(@NonNull FragmentActivity activity) {
        return closeProfileDialog(activity.getSupportFragmentManager());
    }

    public static void showProfileDialog(
        @NonNull ConfigurableMiniProfileFragmentManager manager,
        @NonNull FragmentManager fragmentManager,
        @NonNull String userId,
        @Nullable String username,
        @Nullable String broadcastId,
        @Nullable String streamType,
        boolean isLive,
        boolean isStarter,
        boolean isBouncer,
        boolean blockEnabled,
        boolean reportEnabled,
        boolean showMenu,
        boolean allowMenuBouncer,
        String requestHeaders,
        @Nullable String tierString,
        boolean isOwnProfile) {

        // createArgs takes the values in its own order, with username and tierString near the end;
        // isBouncer true with bouncerEnabled false is passed as false.
        Bundle args = MiniProfileDialogFragment.createArgs(userId, isLive, broadcastId, streamType, isStarter, isBouncer && manager.bouncerEnabled, blockEnabled, reportEnabled, showMenu, allowMenuBouncer, requestHeaders, username, tierString, isOwnProfile);

        // Both classes extend BaseMiniProfileDialogFragment, so the rest of the setup is shared.
        BaseMiniProfileDialogFragment fragment = manager.modernDialogEnabled ? new MiniProfileDialogFragment() : new LegacyMiniProfileDialogFragment();
        // Sets no target fragment, only the sns_request_view_profile request code.
        fragment.setTargetFragment(null, R.id.sns_request_view_profile);
        fragment.setArguments(args);
        // The tag used here is the one exists and closeProfileDialog look up.
        fragment.show(fragmentManager, fragmentTag);
    }

    public final boolean closeProfileDialog(@NonNull FragmentManager fragmentManager) {
        final String appTag = fragmentTag;
        final Fragment fragment = fragmentManager.findFragmentByTag(appTag);
        // instanceof is false for null, so a missing fragment or a fragment of another class under
        // the tag falls through to false.
        if (fragment instanceof MiniProfileDialogFragment) {
            ((MiniProfileDialogFragment) fragment).close();
            return true;
        } else if (fragment instanceof LegacyMiniProfileDialogFragment) {
            ((LegacyMiniProfileDialogFragment) fragment).close();
            return true;
        }
        return false;
    }
}
