/*
 * Opens a streamer profile as a StreamerProfileDialogFragment, either from a fragment or from an
 * activity. create() only captures the profile data in a Builder, and the dialog is built when
 * show() is called. The fixed tag "StreamerProfileFragmentManager" links the parts: show() commits
 * the dialog under it, exists() looks it up, and closeIfFound() finds it again to close it. As a
 * result, at most one dialog shown through this class sits in a given fragment manager at a time.
 */
package io.wondrous.sns.streamerprofile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsVideo;

public class StreamerProfileFragmentManager implements StreamerProfileViewManager {

    /**
     * Shared stateless instance. All its state is the tag constant, so one object serves every
     * caller.
     */
    public static final StreamerProfileFragmentManager instance = new StreamerProfileFragmentManager();

    /**
     * Nothing is shown here. The returned Builder closes over all fifteen arguments and reuses
     * them each time one of its show() methods runs.
     */
    @Override
    public Builder create(
            @NonNull String userId,
            @NonNull String username,
            @NonNull String firstName,
            @NonNull String lastName,
            @NonNull String avatarUrl,
            @Nullable SnsVideo currentVideo,
            @Nullable String lastSeen,
            @Nullable String distance,
            boolean showFollow,
            boolean showBlock,
            boolean showReport,
            boolean showShare,
            boolean showMessageButton,
            boolean isClaimedBySelf,
            boolean filterEmptyFullName) {
        return new Builder() {
            @Override
            public void show(Fragment fragment) {
                // The tag check makes a second show() a no-op while a dialog under the tag is
                // still present, for example on a double tap.
                if (!exists(fragment)) {
                    Bundle bundle = StreamerProfileDialogFragment.createArguments(
                            userId, username, firstName, lastName, avatarUrl, currentVideo,
                            lastSeen, distance, showFollow, showBlock, showReport, showShare, showMessageButton,
                            isClaimedBySelf, filterEmptyFullName);

                    StreamerProfileDialogFragment dialog = new StreamerProfileDialogFragment();
                    // The calling fragment becomes the target with the request code
                    // sns_request_view_profile, so the dialog can route its results back to that
                    // fragment.
                    dialog.setTargetFragment(fragment, R.id.sns_request_view_profile);
                    dialog.setArguments(bundle);
                    // The tag must match the one searched in exists() and closeIfFound(), or those
                    // lookups would miss the dialog.
                    dialog.show(fragment.requireFragmentManager(), "StreamerProfileFragmentManager");
                }
            }

            @Override
            public void show(FragmentActivity activity) {
                if (!exists(activity)) {
                    Bundle bundle = StreamerProfileDialogFragment.createArguments(
                            userId, username, firstName, lastName, avatarUrl, currentVideo,
                            lastSeen, distance, showFollow, showBlock, showReport, showShare, showMessageButton,
                            isClaimedBySelf, filterEmptyFullName);

                    StreamerProfileDialogFragment dialog = new StreamerProfileDialogFragment();
                    dialog.setTargetFragment(dialog.getTargetFragment(), R.id.sns_request_view_profile);
                    dialog.setArguments(bundle);
                    // The activity path commits to the activity's support fragment manager, so the
                    // exists(activity) check above looks in the same place.
                    dialog.show(activity.getSupportFragmentManager(), "StreamerProfileFragmentManager");
                }
            }
        };
    }

    @Override
    public boolean exists(Fragment fragment) {
        // Any fragment under the tag counts, whatever its type. requireFragmentManager() throws
        // IllegalStateException when the fragment is not attached.
        return fragment.requireFragmentManager().findFragmentByTag("StreamerProfileFragmentManager") != null;
    }

    @Override
    public boolean exists(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("StreamerProfileFragmentManager") != null;
    }

    @Override
    public boolean closeIfFound(Fragment fragment) {
        Fragment found = fragment.requireFragmentManager().findFragmentByTag("StreamerProfileFragmentManager");
        // A missing fragment (null) or one of another type fails the instanceof test, and the
        // method returns false without closing anything.
        if (found instanceof StreamerProfileDialogFragment) {
            ((StreamerProfileDialogFragment) found).close();
            return true;
        }
        return false;
    }

    @Override
    public boolean closeIfFound(FragmentActivity activity) {
        Fragment found = activity.getSupportFragmentManager().findFragmentByTag("StreamerProfileFragmentManager");
        if (found instanceof StreamerProfileDialogFragment) {
            ((StreamerProfileDialogFragment) found).close();
            return true;
        }
        return false;
    }
}
