@file:JvmName("TmgInboxRequestConfigKt")

package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant

/**
 * Returns 0 days when the key is missing.
 */
internal val REQUEST_INBOX_DURATION = integerExperimentOf(
    path = "requestsInbox.inboxMuteDuration",
    defaultValue = 0
)

internal val REQUEST_INBOX_SHOW_KEYBOARD = booleanExperimentOf(
    path = "requestsInbox.showKeyboardOnProfile"
)


/**
 * The animation stays off unless configured. The 1-second interval default matters only once it is
 * enabled.
 */
internal val REQUEST_TAB_ANIMATION_ENABLED = booleanExperimentOf(
    path = "requestsInbox.requestTabAnimation.enabled",
    defaultValue = BooleanVariant.OFF
)

internal val REQUEST_TAB_ANIMATION_REPEAT_INTERVAL = integerExperimentOf(
    path = "requestsInbox.requestTabAnimation.repeatIntervalInSeconds",
    defaultValue = 1
)

/**
 * The three opens-to-chat switches are independent, and each has its own path.
 */
internal val REQUEST_INBOX_OPENS_TO_CHAT = booleanExperimentOf(
    path = "requestsInbox.opensToChat"
)

internal val MARQUEE_OPENS_TO_CHAT = booleanExperimentOf(
    path = "requestsInbox.marquee.opensToChat"
)

internal val MODULAR_PROFILE_OPENS_TO_CHAT = booleanExperimentOf(
        path = "requestsInbox.modularProfile.opensToChat"
)
