/*
 * Records a send-gift attempt for an order, using the tracking info's source and view id.
 */
package io.wondrous.sns.data.events

import io.wondrous.sns.data.events.model.SnsSendGiftAttemptedEvent
import io.wondrous.sns.data.model.ProductTrackingInfo

fun EventsRepository.trackSendGift(orderId: String, trackingInfo: ProductTrackingInfo?) {
    // Nothing is tracked when trackingInfo or its source is null.
    trackingInfo?.source?.let { source ->
        trackEvent(SnsSendGiftAttemptedEvent(source, orderId, trackingInfo.viewId.toString()))
    }
}
