package io.wondrous.sns.chat.data.tmg

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SharedChatRepository

/** Sends chat messages through the shared chat, as the config allows. */
class TmgSendMessageUseCase(
    private val sharedChatRepository: SharedChatRepository,
    private val configRepository: ConfigRepository
)
