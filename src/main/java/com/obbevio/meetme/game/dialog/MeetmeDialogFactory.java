/*
 * Groups the MeetMe dialog and heads-up actions. Static helpers open the match or direct-message
 * dialog for a user and expand a message view's heads-up container. The instance method
 * sendOneTapMessage sends a quick message through the two message services it holds. Each heads-up
 * step runs only when the message view's parent implements HeadsupListener; with any other parent
 * those steps are skipped.
 */
package com.obbevio.meetme.game.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.meetme.game.OverlayManager;
import com.obbevio.meetme.headsup.HeadsupListener;
import com.obbevio.messaging.MessageUserView;
import com.obbevio.service.helpers.MessagesServiceHelper;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.util.ToastUtils;

public class MeetmeDialogFactory {

    public final OverlayManager overlayManager;
    public final IMessagesService messagesService;
    public final IMessagesLocalService localMessagesService;

    public final TaggedImageLoader imageLoader;

    public MeetmeDialogFactory(IMessagesService messagesService,
            IMessagesLocalService localMessagesService,
            OverlayManager overlayManager, TaggedImageLoader imageLoader) {
        this.messagesService = messagesService;
        this.localMessagesService = localMessagesService;
        this.overlayManager = overlayManager;
        this.imageLoader = imageLoader;
    }

    /**
     * Expands the container and marks the view expanded, but only when the parent is a
     * HeadsupListener.
     */
    public static void expandHeadsup(MessageUserView messageUserView, View view) {
        ViewParent parent = messageUserView.getParent();
        if (parent instanceof HeadsupListener) {
            ((HeadsupListener)parent).expand();
            messageUserView.setExpanded(true);
        }
    }

    /**
     * Passes the user's photo template URL, id and gender flag; the flag picks him or her in the
     * dialog's body.
     */
    public static void showMatchDialog(Fragment fragment, User user) {
        MeetmeMatchMessageDialog.showMatchMessage(fragment, user.photoTemplateUrl(),
                user.userId(), user.isMale());
    }

    public static void showDirectMessageDialog(Fragment fragment, User user) {
        MeetmeDirectMessageDialog.showDirectMessage(fragment, user.photoTemplateUrl(),
                user.userId(), user.displayName());
    }

    public void sendOneTapMessage(MessageUserView messageUserView, User user, User me,
            String message) {
        // A null or empty message collapses the heads-up and returns early, so nothing is sent and
        // the heads-up is not dismissed.
        if (TextUtils.isEmpty(message)) {
            ViewParent parent = messageUserView.getParent();
            if (parent instanceof HeadsupListener) {
                ((HeadsupListener)parent).collapse();
                messageUserView.setExpanded(false);
            }
            return;
        }
        // A blocked user gets a toast instead of a message; in both branches the heads-up is
        // dismissed afterwards.
        if (user.isBlocked()) {
            ToastUtils.showToastFromAppContext(R.string.message_user_blocked);
        } else {
            String myUserId = me.userId();
            String otherUserId = user.userId();
            // Sends from me.userId() to user.userId() through both the local and the plain message
            // service.
            MessagesServiceHelper.sendMessage(localMessagesService, messagesService, myUserId,
                    otherUserId, message, 1);
        }
        ViewParent parent = messageUserView.getParent();
        if (parent instanceof HeadsupListener) {
            ((HeadsupListener)parent).dismiss();
        }

    }
}
