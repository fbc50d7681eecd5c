package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsUserWarning

/**
 * Reports about a broadcast, and the warnings the current user got for their broadcasts.
 */
interface BroadcastRepository {

    /**
     * Reports the broadcaster of [broadcastId], [user], to the moderators.
     */
    fun reportBroadcaster(broadcastId: String, user: SnsUserDetails): Single<Boolean>

    /**
     * Reports [user], a participant of the chat of [broadcastId], to the moderators.
     */
    fun reportLiveBroadcastChatParticipant(
        broadcastId: String,
        participantId: String,
        user: SnsUserDetails
    ): Single<Boolean>

    fun getWarnings(): Single<List<SnsUserWarning>>
}
