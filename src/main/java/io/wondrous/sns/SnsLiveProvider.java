package io.wondrous.sns;

/**
 * Implemented by an Application that hands out its SNS live component holder.
 */
public interface SnsLiveProvider {
    /**
     * The holder for this app; null is not allowed.
     */
    SnsComponentHolder provideSnsLive();
}
