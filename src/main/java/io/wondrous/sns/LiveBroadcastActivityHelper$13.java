/*
 * Connects the guest requests screen to the broadcast helper. It reads the helper's current guest
 * broadcast and request list. When a request is accepted, it either passes the request to the
 * helper or, if the requesting viewer is not in the helper's guest index, shows a one-button
 * dialog saying the guest is unavailable.
 */
package io.wondrous.sns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.Strings;
import com.meetme.util.android.SimpleDialogFragment;

import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.SnsVideoViewer;

import java.util.List;

public class LiveBroadcastActivityHelper$13 implements GuestRequestsFragment.GuestRequestsCallback {
    public final LiveBroadcastActivityHelper helper;

    public LiveBroadcastActivityHelper$13(LiveBroadcastActivityHelper helper) {
        this.helper = helper;
    }

    @Nullable
    @Override
    public SnsVideoGuestBroadcast getCurrentRequest() {
        return helper.guestBroadcast;
    }

    @Override
    public void acceptRequest(@NonNull SnsVideoGuestBroadcast guestBroadcast) {
        // indexOfGuest returns -1 when the viewer is not found, so only a viewer the helper
        // already knows is accepted.
        if (helper.indexOfGuest(guestBroadcast.getVideoViewer()) != -1) {
            helper.acceptGuestBroadcast(guestBroadcast);
        } else {
            String message = null;
            SnsVideoViewer candidate = guestBroadcast.getVideoViewer();
            // The dialog names the viewer only when the viewer, its details and a non-empty first
            // name all exist; a null viewer, null details or an empty name use the generic text.
            if (candidate != null && candidate.getUserDetails() != null && !Strings.isEmpty(candidate.getUserDetails().getFirstName())) {
                message = helper.activity.getString(R.string.sns_guest_unavailable_msg, candidate.getUserDetails().getFirstName());
            } else {
                message = helper.activity.getString(R.string.sns_guest_unavailable_msg_generic);
            }
            // The dialog is shown on the helper's host fragment manager with a null tag.
            new SimpleDialogFragment.Builder()
                    .setTitle(R.string.sns_guest_unavailable_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.btn_ok)
                    .show(helper.getHostFragmentManager(), null);
        }
    }

    @NonNull
    @Override
    public List<SnsVideoGuestBroadcast> getRequests() {
        // Returns the helper's own list reference, so the screen sees whatever the helper later
        // puts in that field's list.
        return helper.guestBroadcasts;
    }
}
