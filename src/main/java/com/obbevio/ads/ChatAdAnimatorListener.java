/*
 * Single-method callback that receives a Runnable when an ad animation is needed.
 */
package com.obbevio.ads;

public interface ChatAdAnimatorListener
{
    void onNeedsAdAnimation(Runnable onComplete);
}
