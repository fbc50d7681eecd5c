/*
 * Declares the request-inbox experiments read by TmgInboxRequestConfig. The JvmName keeps the
 * generated Java class named TmgInboxRequestConfigKt, and internal visibility limits these values
 * to this module.
 */
@file:JvmName("TmgInboxRequestConfigKt")

package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant

/**
 * The default of 0 days is what getMuteDurationInDays returns when nothing is configured.
 */
internal val REQUEST_INBOX_DURATION = integerExperimentOf(
    name = "requestsInbox.inboxMuteDuration",
    defaultValue = 0
)

/**
 * No defaultVariant is given here or for the three opensToChat flags, so the factory's own default
 * applies, unlike the tab animation flag, which is explicitly OFF.
 */
internal val REQUEST_INBOX_SHOW_KEYBOARD = booleanExperimentOf(
    name = "requestsInbox.showKeyboardOnProfile"
)


internal val REQUEST_TAB_ANIMATION_ENABLED = booleanExperimentOf(
    name = "requestsInbox.requestTabAnimation.enabled",
    defaultVariant = BooleanVariant.OFF
)

internal val REQUEST_TAB_ANIMATION_REPEAT_INTERVAL = integerExperimentOf(
    name = "requestsInbox.requestTabAnimation.repeatIntervalInSeconds",
    defaultValue = 1
)

internal val REQUEST_INBOX_OPENS_TO_CHAT = booleanExperimentOf(
    name = "requestsInbox.opensToChat"
)

internal val MARQUEE_OPENS_TO_CHAT = booleanExperimentOf(
    name = "requestsInbox.marquee.opensToChat"
)

internal val MODULAR_PROFILE_OPENS_TO_CHAT = booleanExperimentOf(
        name = "requestsInbox.modularProfile.opensToChat"
)
