package com.obbevio.experiments.model;

/**
 * Whether chats support gifts, and whether their send bar shows the gift button.
 */
public class GiftsInChatConfig {

    public final boolean supported;
    public final boolean sendButtonEnabled;

    public GiftsInChatConfig(boolean supported, boolean sendButtonEnabled) {
        this.supported = supported;
        this.sendButtonEnabled = sendButtonEnabled;
    }

    public boolean isSupported() {
        return supported;
    }

    public boolean isSendButtonEnabled() {
        return sendButtonEnabled;
    }
}
