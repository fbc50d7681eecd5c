package io.wondrous.sns.data.sharedchat

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder

import com.meetme.util.time.SnsClock

import com.google.gson.Gson

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi
import io.wondrous.sns.api.tmg.sharedchat.model.TmgConversationIdRead
import io.wondrous.sns.api.tmg.sharedchat.model.TmgMuteConversationItem
import io.wondrous.sns.api.tmg.sharedchat.model.TmgUserIdRead
import io.wondrous.sns.api.tmg.sharedchat.request.TmgHideConversationsRequest
import io.wondrous.sns.api.tmg.sharedchat.request.TmgMarkAsReadRequest
import io.wondrous.sns.api.tmg.sharedchat.request.TmgMuteConversationsRequest
import io.wondrous.sns.api.tmg.sharedchat.request.TmgSendMessageRequest
import io.wondrous.sns.api.tmg.sharedchat.request.TmgSendMessageRequestBody
import io.wondrous.sns.data.SharedChatRepository
import io.wondrous.sns.data.inbox.store.InboxBoundaryCallback
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.messages.TmgRealtimeSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import io.wondrous.sns.data.model.sharedchat.SharedChatRealtimeMessage
import io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestion
import io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestionContext
import io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestionType
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.repo.TimedCache

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import sns.data.db.sharedchat.SharedChatDao
import sns.data.db.sharedchat.TmgSharedChatLocalStorage
import sns.data.db.sharedchat.TmgSharedChatUserRef

@Singleton
class TmgSharedChatRepository @Inject constructor(
    private val api: TmgSharedChatApi,
    private val converter: TmgConverter,
    internal val dao: SharedChatDao,
    private val localStorage: TmgSharedChatLocalStorage,
    private val realtimeApi: TmgRealtimeApi,
    private val gson: Gson
) : SharedChatRepository {

    companion object {
        private const val MESSAGE_TYPE_TEXT = "text"

        private const val SUGGESTION_CACHE_MINUTES = 10L
    }

    private var chatListBoundary: ChatListBoundaryCallback? = null
    private var inboxBoundary: InboxBoundaryCallback? = null
    internal val suggestionCache = HashMap<String, TimedCache<List<ChatSuggestion>>>()
    private val flowableCache = ConcurrentHashMap<String, Flowable<*>>()

    private fun addMessage(
        realtimeMessage: TmgRealtimeSharedChatMessage,
        messageCount: Int,
        isRead: Boolean
    ): Flowable<TmgRealtimeSharedChatMessage> {
        val profile = realtimeMessage.sharedChatData.profile
        val member = listOf(converter.convertToMember(profile))
        val chatParticipant = listOf(TmgSharedChatUserRef(realtimeMessage.conversationId, profile.userId))
        val message = listOf(
            converter.convertSharedChatMessageForDatabase(realtimeMessage.message, realtimeMessage.conversationId)
        )
        val conversation = listOf(converter.convertSharedChatRealtime(realtimeMessage, messageCount, isRead))
        localStorage.insertConversations(conversation, member, message, chatParticipant)
        return Flowable.just(realtimeMessage)
    }

    override fun chatList(): Flowable<PagedList<SharedChatConversation>> {
        val config = PagedList.Config.Builder().apply {
            setPageSize(50)
            setPrefetchDistance(10)
            setEnablePlaceholders(false)
        }.build()
        val boundary = ChatListBoundaryCallback(api, localStorage, converter)
        chatListBoundary = boundary
        val conversationPagingSourceFactory = dao.conversations()
            .map { converter.convertToSharedChatConversation(it) }
        val conversationLivePagedListBuilder = RxPagedListBuilder(conversationPagingSourceFactory, config)
        conversationLivePagedListBuilder.setBoundaryCallback(chatListBoundary)
        conversationLivePagedListBuilder.setFetchScheduler(Schedulers.io())
        return conversationLivePagedListBuilder.buildObservable().toFlowable(BackpressureStrategy.LATEST)
            .doOnCancel { boundary.dispose() }
            .doOnComplete { boundary.dispose() }
            .subscribeOn(Schedulers.io())

    }

    override fun chatSuggestions(
        context: ChatSuggestionContext,
        type: ChatSuggestionType
    ): Single<List<ChatSuggestion>> {
        val requestContext = when (context) {
            ChatSuggestionContext.CHAT -> "chat"
            ChatSuggestionContext.MATCH -> "match"
            ChatSuggestionContext.PROFILE -> "profile"
        }
        val requestType = when (type) {
            ChatSuggestionType.FIRST_MESSAGE -> "first"
            ChatSuggestionType.FIRST_RESPONSE -> "reply"
            else -> null
        }
        val cacheKey = "$requestType-$requestContext"
        val cache = suggestionCache[cacheKey]
        val list: List<ChatSuggestion>? = cache?.get()
        return if (list.isNullOrEmpty()) {
            api.getChatSuggetsions(requestContext, requestType).map { response ->
                response.suggestions.map { ChatSuggestion(it.id, it.text) }
            }.doOnSuccess {
                if (list == null) {
                    suggestionCache[cacheKey] = TimedCache<List<ChatSuggestion>>(
                        SnsClock(),
                        TimeUnit.MINUTES.toMillis(SUGGESTION_CACHE_MINUTES)
                    ).apply { put(it) }
                } else {
                    cache?.put(it)
                }
            }
        } else {
            Single.just(list)
        }
    }

    override fun deleteAllChatRecords(includeProfiles: Boolean): Completable {
        val chain = dao.deleteAllConversations()
            .andThen(dao.deleteAllMessages())
            .andThen(dao.deleteAllCrossReferences())
        return if (includeProfiles) {
            chain.andThen(Completable.fromAction { localStorage.deleteAllParticipants() })
        } else {
            chain
        }
    }

    override fun deleteConversations(vararg requests: SharedChatConversation): Completable {
        val conversationIds = requests.map { it.id }
        return dao.deleteConversations(conversationIds)
            .andThen(dao.deleteConversationMessages(conversationIds))
            .andThen(dao.deleteConversationCrossRef(conversationIds))
    }

    override fun deleteConversationsBySenderId(vararg senderIds: String): Completable {
        val allSenderIds = senderIds.toList()
        return dao.deleteConversationsFromSenders(allSenderIds)
            .andThen(dao.deleteMessagesFromSenders(allSenderIds))
            .andThen(dao.deleteConversationCrossRefFromSenders(allSenderIds))
    }

    override fun getConversationFromSender(senderId: String): Maybe<SharedChatConversation> =
        dao.conversation(senderId).map { converter.convertToSharedChatConversation(it) }

    override fun hideConversationsByConversationId(conversationIds: List<String>): Completable =
        api.hideConversations(TmgHideConversationsRequest(conversationIds))
            .andThen(dao.deleteConversations(conversationIds))
            .andThen(dao.deleteConversationMessages(conversationIds))
            .andThen(dao.deleteConversationCrossRef(conversationIds))

    @Suppress("UNCHECKED_CAST")
    override fun inboxRequests(): Flowable<PagedList<SharedChatConversation>> {
        return flowableCache.getOrPut("inboxRequests") {
            val config =
                PagedList.Config.Builder().apply {
                    setPageSize(50)
                    setPrefetchDistance(10)
                    setEnablePlaceholders(false)
                }.build()
            inboxBoundary = InboxBoundaryCallback(api, localStorage, converter)
            val conversationPagingSourceFactory =
                dao.inboxRequests().map { converter.convertToSharedChatConversation(it) }
            val conversationLivePagedListBuilder =
                RxPagedListBuilder(conversationPagingSourceFactory, config)
            conversationLivePagedListBuilder.setBoundaryCallback(inboxBoundary)
            conversationLivePagedListBuilder.setFetchScheduler(Schedulers.io())

            conversationLivePagedListBuilder
                .buildObservable()
                .toFlowable(BackpressureStrategy.LATEST)
                .retryWhen { errors ->
                    errors.switchMap {
                        // Broken local data: refresh the inbox from the API, then retry
                        if (it is NullPointerException || it is IllegalArgumentException) {
                            requestInboxRefresh().subscribeOn(Schedulers.io()).andThen(Flowable.just(Unit))
                        } else {
                            Flowable.error<Unit>(it)
                        }
                    }
                }
                .doOnCancel { inboxBoundary?.dispose() }
                .doOnComplete { inboxBoundary?.dispose() }
                .doFinally {
                    flowableCache.remove("inboxRequests")
                }
                .replay(1)
                .refCount()
                .subscribeOn(Schedulers.io())
        } as Flowable<PagedList<SharedChatConversation>>
    }

    override fun markConversationsAsRead(vararg conversationIds: String): Completable = api.markConversationsAsRead(
        TmgMarkAsReadRequest(conversationIds.map(::TmgConversationIdRead))
    ).onErrorComplete().andThen(dao.markConversationsAsRead(conversationIds.toList())).subscribeOn(Schedulers.io())

    override fun markConversationsAsReadFromUserId(@TmgUserId vararg userIds: String): Completable =
        api.markConversationsAsRead(
            TmgMarkAsReadRequest(userIds.map(::TmgUserIdRead))
        ).onErrorComplete().andThen(dao.markConversationsAsReadFromSenders(userIds.toList())).subscribeOn(Schedulers.io())

    override fun messages(): Flowable<SharedChatRealtimeMessage> =
        realtimeApi.authenticatedEvents("/inbox")
            .map {
                gson.fromJson(it.message, TmgRealtimeMessage::class.java)
            }
            .ofType(TmgRealtimeSharedChatMessage::class.java)
            .flatMap { realtimeMessage ->
                if (realtimeMessage.sharedChatData.isNewRequest) {
                    dao.messageCount(realtimeMessage.conversationId).switchIfEmpty(Maybe.just(0))
                        .onErrorReturnItem(0)
                        .flatMapPublisher { count -> addMessage(realtimeMessage, count + 1, false) }
                } else {
                    dao.unreadStatus(realtimeMessage.conversationId).switchIfEmpty(Maybe.just(0))
                        .onErrorReturnItem(0)
                        .map { isRead -> isRead == 1 }
                        .flatMapPublisher { isRead -> addMessage(realtimeMessage, 1, isRead) }
                }
            }
            .map { converter.convertRealtimeMessage(it) }
            .ofType(SharedChatRealtimeMessage::class.java)

    override fun muteRequests(duration: Long?, vararg requests: SharedChatConversation): Completable =
        api.muteConversations(
            TmgMuteConversationsRequest(requests.map { TmgMuteConversationItem(it.id, duration) })
        ).andThen(deleteConversations(*requests))

    override fun requestChatListRefresh(): Completable {
        return chatListBoundary?.refresh() ?: Completable.complete()
    }

    override fun requestInboxRefresh(): Completable {
        return inboxBoundary?.refresh() ?: Completable.complete()
    }

    override fun sendMessage(
        recipientId: io.wondrous.sns.data.model.TmgUserId,
        text: String,
        location: String?,
        source: String?
    ): Completable = api.sendMessage(
        TmgSendMessageRequest(recipientId.value, MESSAGE_TYPE_TEXT, TmgSendMessageRequestBody(text), location, source)
    )

    override fun updateConversationDeleteStatus(conversationIds: Array<out String>, delete: Boolean): Completable =
        dao.markConversationsForDeletion(
            conversationIds.toList(), if (delete) 1 else 0
        ).ignoreElement().subscribeOn(Schedulers.io())

    override fun messages(conversationId: String): Flowable<SharedChatRealtimeMessage> = messages().filter {
        it.conversationId == conversationId
    }
}
