package com.obbevio.live.stream.chat;

/**
 * Tells the screen around a stream's chat when the chat's keyboard opens and closes.
 */
public interface StreamChatViewListener {

    void onKeyboardOpen();

    void onKeyboardClose();
}
