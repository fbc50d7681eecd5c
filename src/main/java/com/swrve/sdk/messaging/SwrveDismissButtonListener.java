package com.swrve.sdk.messaging;

/**
 * <p>Interface definition for an SDK callback to be invoked when an in-app message is
 * dismissed.
 */
public interface SwrveDismissButtonListener
{
    /**
     * Called when an in-app message's button is pressed for dismissing an in-app message.
     */
    void a(String campaignSubject, String buttonName);
}
