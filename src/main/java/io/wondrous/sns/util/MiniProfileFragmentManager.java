/*
 * Shows a mini-profile as a LegacyMiniProfileDialogFragment and finds or closes it by one fixed
 * tag, in the fragment manager of either a fragment or an activity. A create call captures every
 * option in a Builder, and nothing is shown until one of that Builder's show methods runs. Each
 * show first checks for a fragment with the tag and adds a new dialog only when none is found. The
 * shorter create overload delegates to the longer one with three options forced on. Lookup, show
 * and close all share dialogTag, so they only see dialogs added under it.
 */
package io.wondrous.sns.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.wondrous.sns.core.R;
import io.wondrous.sns.miniprofile.LegacyMiniProfileDialogFragment;

/**
 * Manages the display of a {@link LegacyMiniProfileDialogFragment}.
 */
public class MiniProfileFragmentManager implements MiniProfileViewManager {

    // An instance is created when the class is loaded but is not kept
    static {
        new MiniProfileFragmentManager();
    }

    /**
     * Shared by showProfileDialog, exists and closeDialog; changing it changes which fragment all
     * three treat as the mini-profile dialog.
     */
    public static final String dialogTag = LegacyMiniProfileDialogFragment.class.getSimpleName();

    public static void showProfileDialog(MiniProfileFragmentManager self,
                                          FragmentManager fm,
                                          @NonNull String userId,
                                          @Nullable String streamId,
                                          @Nullable String videoId,
                                          @Nullable String followSource,
                                          boolean broadcasting,
                                          boolean viewingBroadcaster,
                                          boolean isBouncer,
                                          boolean blockEnabled,
                                          boolean isOwnProfile,
                                          boolean topStreamerEnabled,
                                          boolean nextDateGameActiveNow,
                                          @Nullable String configurationId,
                                          @Nullable String screenName,
                                          boolean showSendButton) {
        // createArguments takes its values in a different order from this method's parameters
        // (broadcasting comes before videoId, and streamId comes after configurationId), so keep
        // each argument in its slot when editing either list.
        Bundle args = LegacyMiniProfileDialogFragment.createArguments(userId, broadcasting, videoId, followSource, viewingBroadcaster,
                isBouncer, blockEnabled, isOwnProfile, topStreamerEnabled, nextDateGameActiveNow, configurationId, streamId, screenName, showSendButton);
        LegacyMiniProfileDialogFragment fragment = new LegacyMiniProfileDialogFragment();
        // Passes no target fragment but still attaches the R.id.sns_request_view_profile request
        // code to the dialog.
        fragment.setTargetFragment(null, R.id.sns_request_view_profile);
        fragment.setArguments(args);
        // Adding under dialogTag is what lets exists and closeDialog find this dialog later.
        fragment.show(fm, MiniProfileFragmentManager.dialogTag);
    }

    @Override
    public boolean exists(Fragment fragment) {
        // requireFragmentManager throws IllegalStateException when the fragment is not attached,
        // so call this only while the fragment is added.
        FragmentManager fm = fragment.requireFragmentManager();
        return fm.findFragmentByTag(dialogTag) != null;
    }

    @Override
    public boolean closeIfFound(Fragment fragment) {
        // Looks only in the manager this fragment is attached to; a dialog added through another
        // manager, such as the activity's while this is a child fragment, is not found.
        FragmentManager fm = fragment.requireFragmentManager();
        return closeDialog(fm);
    }

    @Override
    public boolean exists(FragmentActivity fragment) {
        // Uses the activity's support fragment manager, which is a different manager from a child
        // fragment's, so exists can be false here yet true for a fragment host.
        FragmentManager fm = fragment.getSupportFragmentManager();
        return fm.findFragmentByTag(dialogTag) != null;
    }

    @Override
    public boolean closeIfFound(FragmentActivity fragment) {
        FragmentManager fm = fragment.getSupportFragmentManager();
        return closeDialog(fm);
    }

    @Override
    public Builder create(
            @NonNull String userId,
            @Nullable String streamId,
            @Nullable String videoId,
            @Nullable String followSource,
            boolean broadcasting,
            boolean viewingBroadcaster,
            boolean isBouncer,
            boolean nextDateGameActiveNow,
            @Nullable String configurationId,
            @Nullable String screenName,
            boolean showSendButton) {
        // Delegates with blockEnabled, isOwnProfile and topStreamerEnabled all set to true.
        return create(
                userId,
                streamId,
                videoId,
                followSource,
                broadcasting,
                viewingBroadcaster,
                isBouncer,
                true,
                true,
                true,
                nextDateGameActiveNow,
                configurationId,
                screenName,
                showSendButton
        );
    }

    /**
     * Flexible method to show profile, allowing consumers to define what options should be displayed in mini profile UI
     */
    @Override
    public Builder create(
            @NonNull String userId,
            @Nullable String streamId,
            @Nullable String videoId,
            @Nullable String followSource,
            boolean broadcasting,
            boolean viewingBroadcaster,
            boolean isBouncer,
            boolean blockEnabled,
            boolean isOwnProfile,
            boolean topStreamerEnabled,
            boolean nextDateGameActiveNow,
            @Nullable String configurationId,
            @Nullable String screenName,
            boolean showSendButton) {

        // The anonymous Builder keeps the captured arguments, so show may be called more than once
        // or on different hosts with the same options.
        return new Builder() {
            @Override
            public void show(Fragment fragment) {
                // Checks for the tag before adding, so a second show while the dialog is present
                // does nothing instead of stacking another dialog.
                if (!MiniProfileFragmentManager.this.exists(fragment)) {
                    showProfileDialog(MiniProfileFragmentManager.this, fragment.requireFragmentManager(),
                            userId, streamId, videoId, followSource, broadcasting, viewingBroadcaster, isBouncer,
                            blockEnabled, isOwnProfile, topStreamerEnabled, nextDateGameActiveNow, configurationId, screenName,
                            showSendButton);
                }
            }

            @Override
            public void show(FragmentActivity activity) {
                if (!MiniProfileFragmentManager.this.exists(activity)) {
                    showProfileDialog(MiniProfileFragmentManager.this, activity.getSupportFragmentManager(),
                            userId, streamId, videoId, followSource,
                            broadcasting, viewingBroadcaster, isBouncer, blockEnabled, isOwnProfile, topStreamerEnabled, nextDateGameActiveNow,
                            configurationId, screenName, showSendButton
                    );
                }
            }
        };
    }

    /**
     * Returns true only when the fragment under dialogTag is a LegacyMiniProfileDialogFragment and
     * close was called on it; no fragment, or another type under the tag, gives false.
     */
    public final boolean closeDialog(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(dialogTag);
        if (fragment instanceof LegacyMiniProfileDialogFragment) {
            LegacyMiniProfileDialogFragment dialogFragment = (LegacyMiniProfileDialogFragment) fragment;
            dialogFragment.close();
            return true;
        }
        return false;
    }
}
