package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ChatSuggestionConfig

/**
 * The settings of the chat suggestions, read from the shared chat container; [ChatSuggestionConfig]
 * asks for none of them yet.
 */
class TmgChatSuggestionConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : ChatSuggestionConfig
