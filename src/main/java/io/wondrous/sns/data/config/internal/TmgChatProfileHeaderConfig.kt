package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ChatProfileHeaderConfig

/**
 * The settings of the profile header in a chat, read from the shared chat container;
 * [ChatProfileHeaderConfig] asks for none of them yet.
 */
class TmgChatProfileHeaderConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : ChatProfileHeaderConfig
