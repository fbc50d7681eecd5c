/*
 * Exposes shared-chat settings backed by a single ConfigContainer, which defaults to an empty one.
 * Each sub-config getter wraps that same container in a new object on every read. Both network
 * lists come from string-list experiments, and each name is turned into a SharedChatNetwork.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ChatListConfig
import io.wondrous.sns.data.config.ChatProfileHeaderConfig
import io.wondrous.sns.data.config.ChatSuggestionConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.InboxRequestConfig
import io.wondrous.sns.data.config.SharedChatApiConfig
import io.wondrous.sns.data.config.SharedChatConfig
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.model.SharedChatNetwork

class TmgSharedChatConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : SharedChatConfig {

    /**
     * A new wrapper is built on each access rather than held, so it always reads the container as
     * it is at call time.
     */
    override val apiConfig: SharedChatApiConfig
        get() = TmgSharedChatApiConfig(config)
    override val chatListConfig: ChatListConfig
        get() = TmgChatListConfig(config)
    override val chatSuggestionConfig: ChatSuggestionConfig
        get() = TmgChatSuggestionConfig(config)
    override val profileHeaderConfig: ChatProfileHeaderConfig
        get() = TmgChatProfileHeaderConfig(config)
    override val requestInboxConfig: InboxRequestConfig
        get() = TmgInboxRequestConfig(config)

    /**
     * The lambda returns the configured name as the network, and map keeps the experiment's order
     * and any duplicate names.
     */
    override val supportedNetworks: List<SharedChatNetwork>
        get() = SUPPORTED_NETWORKS
            .getValue(config)
            .map { name -> SharedChatNetwork { name } }

    /**
     * This list is read the same way as supportedNetworks but from a separate key, so the two
     * lists can differ.
     */
    override val stickerSupportedNetworks: List<SharedChatNetwork>
        get() = STICKERS_SUPPORTED_NETWORKS
            .getValue(config)
            .map { name -> SharedChatNetwork { name } }

    companion object {
        private val SUPPORTED_NETWORKS = StringListExperiment
            .createExperiment("sharedChat.crossNetworkCompatibility.enabled")

        private val STICKERS_SUPPORTED_NETWORKS = StringListExperiment
            .createExperiment("sharedChat.crossNetworkCompatibility.stickers")
    }
}
