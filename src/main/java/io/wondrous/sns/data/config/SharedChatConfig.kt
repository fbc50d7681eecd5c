/*
 * Bundles the shared chat settings: API sources, one config per chat screen, and two network
 * lists, one for chat and one for stickers.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.SharedChatNetwork

interface SharedChatConfig {

    val apiConfig: SharedChatApiConfig

    val chatListConfig: ChatListConfig

    val chatSuggestionConfig: ChatSuggestionConfig

    val profileHeaderConfig: ChatProfileHeaderConfig

    val requestInboxConfig: InboxRequestConfig

    val supportedNetworks: List<SharedChatNetwork>

    val stickerSupportedNetworks: List<SharedChatNetwork>
}
