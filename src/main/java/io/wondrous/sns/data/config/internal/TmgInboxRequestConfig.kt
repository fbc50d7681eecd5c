/*
 * Exposes the request-inbox settings by delegating each member to a top-level experiment from
 * TmgInboxRequestConfigKt, evaluated against the given container on every call.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.InboxRequestConfig

class TmgInboxRequestConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : InboxRequestConfig {

    /**
     * Returns 0 days when the experiment is not configured.
     */
    override fun getMuteDurationInDays() = REQUEST_INBOX_DURATION.getValue(config)

    override fun getModularProfileShowKeyboard() = REQUEST_INBOX_SHOW_KEYBOARD.isOn(config)

    override val tabAnimationEnabled: Boolean
        get() = REQUEST_TAB_ANIMATION_ENABLED.isOn(config)

    /**
     * Defaults to an interval of 1 second when unset.
     */
    override val tabAnimationRepeatIntervalInSeconds: Int
        get() = REQUEST_TAB_ANIMATION_REPEAT_INTERVAL.getValue(config)

    override val inboxOpensToChat: Boolean
        get() = REQUEST_INBOX_OPENS_TO_CHAT.isOn(config)

    override val marqueeOpensToChat: Boolean
        get() = MARQUEE_OPENS_TO_CHAT.isOn(config)

    override val modularProfileOpensToChat: Boolean
        get() = MODULAR_PROFILE_OPENS_TO_CHAT.isOn(config)
}
