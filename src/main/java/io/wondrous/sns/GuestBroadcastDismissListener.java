/*
 * Handles the dismissal of a bar shown while a viewer waits to go live as a guest. It keeps the
 * viewer fragment and the Broadcasting status given at construction, and reads and changes the
 * fragment's fields directly. On any dismissal it turns the guest view and swiping back on. It
 * then either starts the guest broadcast (chat notice, header, view model, tracking) or clears the
 * pending guest request.
 */
package io.wondrous.sns;

import android.view.View;

import dismiss.DismissCallback;
import dismiss.DismissibleBar;
import io.wondrous.sns.broadcast.guest.GuestContentStatus;
import io.wondrous.sns.data.model.GuestData;
import io.wondrous.sns.data.model.broadcast.chat.ContentWarningChatMessage;
import io.wondrous.sns.ui.ChatMessagesFragment;

import sns.core.R;

public final class GuestBroadcastDismissListener extends DismissCallback<DismissibleBar> {

    /**
     * The viewer fragment whose state is changed; the onDismissed parameter with the same name is
     * the dismissed bar, not this.
     */
    public final BroadcastViewerFragment fragment;
    public final GuestContentStatus.Broadcasting broadcasting;

    public GuestBroadcastDismissListener(BroadcastViewerFragment fragment, GuestContentStatus.Broadcasting broadcasting) {
        this.fragment = fragment;
        this.broadcasting = broadcasting;
    }

    @Override
    public void onDismissed(DismissibleBar fragment, int which) {
        // Reads the stored field explicitly because the parameter named fragment shadows it.
        BroadcastViewerFragment broadcastViewerFragment = this.fragment;
        broadcastViewerFragment.mGuestViewHolder.getGuestView().setEnabled(true);
        // Swiping is turned back on for every outcome, and turned off again below only when the
        // broadcast actually starts.
        broadcastViewerFragment.onSwipeBetweenBroadcastsEnabled(true);
        // All three checks must hold; if any fails, the pending request is cleared instead.
        if (broadcastViewerFragment.mAwaitingGuestBroadcast && broadcastViewerFragment.isGuestBroadcaster() && broadcastViewerFragment.getGuestBroadcast() != null) {
            // Any dismissal other than event 1 starts the guest broadcast
            if (1 != which) {
                // Disable swiping while broadcasting
                broadcastViewerFragment.onSwipeBetweenBroadcastsEnabled(false);
                // Post the live content chat message
                ChatMessagesFragment chatMessagesFragment = broadcastViewerFragment.mChatMessagesFragment;
                if (chatMessagesFragment != null) {
                    chatMessagesFragment.addChatMessage(
                            new ContentWarningChatMessage(chatMessagesFragment.getString(R.string.sns_live_content_msg)));
                }
                // Ensure we display the control panels
                if (broadcastViewerFragment.mHeader.getVisibility() == View.GONE) {
                    // Only a GONE header is changed, and only to INVISIBLE, so it takes layout
                    // space again while staying hidden; a VISIBLE header is left alone.
                    broadcastViewerFragment.mHeader.setVisibility(View.INVISIBLE);
                }
                broadcastViewerFragment.mGuestViewModel.onViewerStartBroadcasting();
                // Track the guest broadcast start
                GuestData guestData = broadcasting.getGuestData();
                // The guest id comes from the Broadcasting status passed at construction, and the
                // current user is read synchronously.
                broadcastViewerFragment.mBroadcastTracker.onGuestBroadcastStarted(
                        guestData.getObjectId(), broadcastViewerFragment.getBroadcast(),
                        broadcastViewerFragment.mProfileRepository.getCurrentUserSync());
            }
        } else {
            // When all three checks pass but which is 1, neither this nor the start path runs, so
            // the request stays pending.
            broadcastViewerFragment.mGuestViewModel.clearPendingRequest();
        }
    }
}
