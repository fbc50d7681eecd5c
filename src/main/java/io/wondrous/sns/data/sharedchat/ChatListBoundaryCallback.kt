/*
 * Plugs the conversations endpoint into the shared boundary paging logic, with requests set to
 * false so pages are stored as ordinary conversations, not inbox requests.
 */
package io.wondrous.sns.data.sharedchat

import io.reactivex.Single
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi
import io.wondrous.sns.api.tmg.sharedchat.response.TmgConversationsResponse
import io.wondrous.sns.data.tmg.converter.TmgConverter
import sns.data.db.sharedchat.TmgSharedChatLocalStorage

/**
 * Loads the user's conversations into the local chat list as it is scrolled.
 */
class ChatListBoundaryCallback(
    private val api: TmgSharedChatApi,
    localStorage: TmgSharedChatLocalStorage,
    converter: TmgConverter
) : SharedChatBoundaryCallback(localStorage, converter, requests = false) {

    /**
     * A null cursor asks for the first page; the parent passes null on an empty list or refresh,
     * and the last response's cursor at the list end.
     */
    override fun page(cursor: String?): Single<TmgConversationsResponse> = api.getConversations(cursor, PAGE_SIZE)

    companion object {
        // Page size sent with every request that page() makes.
        const val PAGE_SIZE = 50
    }
}
