package io.wondrous.sns.push

import io.wondrous.sns.push.router.SnsPushMessage

val SnsPushMessage.title: String?
    get() = data[SnsPushMessage.KEY_TITLE]

/**
 * The source that the server tagged the message with for tracking, if any.
 */
fun SnsPushMessage.getRawTrackingSource(): String? = data[SnsPushMessage.KEY_TRACKING_SOURCE]
