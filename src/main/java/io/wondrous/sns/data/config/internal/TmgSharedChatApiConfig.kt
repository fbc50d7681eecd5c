/*
 * Returns the feature sources configured for a shared-chat message type, read from the container
 * on each call.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.SharedChatApiConfig
import io.wondrous.sns.data.experiment.stringListExperimentOf

class TmgSharedChatApiConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : SharedChatApiConfig {

    /**
     * Only the exact string "textMessage" matches; any other type gets an empty list.
     */
    override fun sourcesForType(type: String): List<String> =
        when (type) {
            "textMessage" -> TEXT_MESSAGE_SOURCES.getValue(config)
            else -> emptyList()
        }

    companion object {
        private val TEXT_MESSAGE_SOURCES =
            stringListExperimentOf("sharedChat.tmgApi.textMessage.featureSources", emptyList())
    }
}
