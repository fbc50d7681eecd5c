package io.wondrous.sns.data.sharedchat

import androidx.paging.PagedList
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.sharedchat.response.TmgConversationsResponse
import io.wondrous.sns.data.messages.TmgRealtimeSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import io.wondrous.sns.data.tmg.converter.TmgConverter
import sns.data.db.sharedchat.TmgSharedChatLocalStorage
import sns.data.db.sharedchat.TmgSharedChatUserRef

/**
 * Fills the local conversations from the API when a paged list runs out: the first page when the
 * list is empty or refreshed, the next one when its end is reached. [requests] pages are inbox
 * requests, and the first of them replaces the requests stored before.
 */
abstract class SharedChatBoundaryCallback(
    private val localStorage: TmgSharedChatLocalStorage,
    private val converter: TmgConverter,
    private val requests: Boolean
) : PagedList.BoundaryCallback<SharedChatConversation>() {

    private val disposables = CompositeDisposable()

    private var nextCursor: String? = null

    private var loading = false

    protected abstract fun page(cursor: String?): Single<TmgConversationsResponse>

    override fun onZeroItemsLoaded() = load(null)

    override fun onItemAtEndLoaded(itemAtEnd: SharedChatConversation) {
        nextCursor?.let { load(it) }
    }

    /** Reloads the first page from the API. */
    fun refresh(): Completable = fetch(null)

    /** Stops the loads under way. */
    fun dispose() = disposables.clear()

    private fun load(cursor: String?) {
        if (loading) return
        loading = true
        disposables.add(fetch(cursor).doFinally { loading = false }.subscribe({}, {}))
    }

    private fun fetch(cursor: String?): Completable = page(cursor)
        .doOnSuccess { response ->
            nextCursor = response.nextCursor
            store(response.items, cursor == null)
        }
        .ignoreElement()
        .subscribeOn(Schedulers.io())

    private fun store(items: List<TmgConversationsResponse.Conversation>, firstPage: Boolean) {
        val members = items.map { converter.convertToMember(it.profile) }
        val messages = items.map { converter.convertSharedChatMessageForDatabase(it.lastMessage, it.conversationId) }
        val crossRefs = items.map { TmgSharedChatUserRef(it.conversationId, it.profile.userId) }
        val conversations = items.map {
            val data = TmgRealtimeSharedChatMessage.SharedChatData(it.conversationName, it.profile, it.isNewRequest, it.matched)
            converter.convertSharedChatRealtime(TmgRealtimeSharedChatMessage(it.conversationId, it.lastMessage, data), it.messageCount, it.isRead)
        }
        if (requests) {
            localStorage.insertRequests(conversations, members, messages, crossRefs, firstPage)
        } else {
            localStorage.insertConversations(conversations, members, messages, crossRefs)
        }
    }
}
