/*
 * Sends a friend request through the given service and turns the outcome into user feedback. The
 * optional button is disabled before sending and enabled again only on error. A success shows a
 * "sent" toast. An error either prompts for a profile photo or shows a toast chosen by the error
 * code.
 */
package com.obbevio.friends;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.model.Pinch;
import com.obbevio.api.v1.model.User;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.fragment.dialog.UploadPrimaryPhotoDialog;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.util.ToastUtils;

public final class FriendRequestsHelper {

    /**
     * Sends a friend request to a user.  A toast message will be displayed if an error occurs.
     */
    public static void sendFriendRequest(final String userId,
                                          IFriendRequestService friendRequestService,
                                          @Nullable final FragmentManager fragManager,
                                          final String source,
                                          @Nullable final View buttonView) {
        // Disabling the button blocks repeat taps while the request is in flight; after a success
        // it stays disabled.
        if (buttonView != null) {
            buttonView.setEnabled(false);
        }
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showToastFromAppContext(R.string.friend_request_sent);
            }

            @Override
            public void onError(int errorCode) {
                // Re-enable the button so the request can be tried again
                if (buttonView != null) {
                    buttonView.setEnabled(true);
                }

                // Mask-compare, since there may be multiple error pinches set simultaneously
                if (errorCode > 0 &&
                    (errorCode & 0x10000) != 0) {
                    if ((errorCode & Pinch.PROFILE_PHOTO.getCode()) != 0) {
                        // Without a fragment manager the dialog cannot be shown, so the same text
                        // is shown as a toast instead.
                        if (fragManager != null) {
                            UploadPrimaryPhotoDialog.show(
                                    fragManager, R.string.friend_request_upload_photo);
                        } else {
                            ToastUtils.showToastFromAppContext(R.string.friend_request_upload_photo);
                        }
                    }
                } else {
                    // Codes 11 and 9 have their own messages. Negative codes and every other value
                    // get the generic failure toast.
                    switch (errorCode) {
                        case 11:
                            ToastUtils.showToastFromAppContext(R.string.you_are_blocked);
                            break;
                        case 9:
                            ToastUtils.showToastFromAppContext(R.string.friendship_requested);
                            break;
                        default:
                            ToastUtils.showToastFromAppContext(R.string.friend_request_failed);
                            break;
                    }
                }
            }
        };
        // The outcome arrives only through the callback above.
        friendRequestService.send(userId, source, callback);
    }

    /**
     * Receives a respond click with the chosen action, the user, the button that was tapped and
     * the view that holds all the buttons.
     */
    public interface FriendRequestActionListener {
        void onRespondClick(FriendRequest.ActionType actionType,
                            User user,
                            View acceptOrRejectBtn,
                            View allBtns);
    }
}
