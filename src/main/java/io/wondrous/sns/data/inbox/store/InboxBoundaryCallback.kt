package io.wondrous.sns.data.inbox.store

import io.reactivex.Single
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi
import io.wondrous.sns.api.tmg.sharedchat.response.TmgConversationsResponse
import io.wondrous.sns.data.sharedchat.SharedChatBoundaryCallback
import io.wondrous.sns.data.tmg.converter.TmgConverter
import sns.data.db.sharedchat.TmgSharedChatLocalStorage

/**
 * Top-level, so a second top-level TAG in this package won't compile.
 */
const val TAG = "InboxBoundaryCallback"

/**
 * Loads the user's inbox requests into the local inbox as it is scrolled; the first page replaces
 * the requests stored before.
 */
class InboxBoundaryCallback(
    private val api: TmgSharedChatApi,
    localStorage: TmgSharedChatLocalStorage,
    converter: TmgConverter
) : SharedChatBoundaryCallback(localStorage, converter, requests = true) {

    override fun page(cursor: String?): Single<TmgConversationsResponse> = api.getInboxRequests(cursor, PAGE_SIZE)

    companion object {
        const val PAGE_SIZE = 50
    }
}
