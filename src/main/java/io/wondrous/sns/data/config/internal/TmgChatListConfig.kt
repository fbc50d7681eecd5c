package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ChatListConfig

/**
 * The settings of the chat list, read from the shared chat container; [ChatListConfig]
 * asks for none of them yet.
 */
class TmgChatListConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : ChatListConfig
