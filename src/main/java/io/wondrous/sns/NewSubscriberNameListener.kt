/*
 * Handles a new subscriber's name by setting it, with the alert typeface, on the subscriber
 * animation and then playing that animation through the activity's animations manager.
 */
package io.wondrous.sns

import android.graphics.Typeface
import io.wondrous.sns.ui.views.lottie.LottieAnimationMedia
import io.wondrous.sns.ui.views.lottie.NewSubscriberMediaProperties
import kotlin.Lazy

private class NewSubscriberNameListener(
    private val newSubscriberAnimation: LottieAnimationMedia,
    private val activity: LiveBroadcastActivityHelperKt,
    private val newSubscriberAlertTypeface: Lazy<Typeface>
) : (String) -> Unit {
    override fun invoke(subscriberName: String) {
        // The typeface is lazy, so it is only loaded on the first alert.
        newSubscriberAnimation.setProperties(
            NewSubscriberMediaProperties(
                subscriberName,
                newSubscriberAlertTypeface.value
            )
        )
        activity.mAnimationsManager.play(newSubscriberAnimation, null)
    }
}
