package com.obbevio.messaging.v2;

import com.obbevio.api.v1.model.Message;
import com.obbevio.api.v1.model.Profile;

/**
 * What the chat screen's parts (the send bar) ask of the screen that hosts them.
 */
public interface MessagesMainCallback {
    boolean hasProfilePhoto();

    void onPrimaryUserMissingProfilePicture();

    void showLastMessage();

    void onMessageSent(Message message);

    void hideHeader();

    void onPinched(Profile profile);
}
