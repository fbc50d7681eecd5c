package io.wondrous.sns.liveonboarding.streamer;

/**
 * Injects the streamer's first-gift dialog.
 */
public interface StreamerFirstGift {
    void inject(StreamerFirstGiftDialog dialog);
}
