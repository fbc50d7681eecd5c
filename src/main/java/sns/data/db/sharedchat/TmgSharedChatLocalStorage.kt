/*
 * Writes shared chat data through the shared chat and profile DAOs of one SnsDatabase, wrapping
 * each batch of inserts in a Room transaction so the batch commits or rolls back as a whole.
 * insertRequests builds on insertConversations rather than repeating its inserts.
 */
package sns.data.db.sharedchat

import javax.inject.Inject

import sns.data.db.internal.SnsDatabase
import sns.data.db.profile.ProfilePartial
import sns.experimental.SnsInternal

@SnsInternal
class TmgSharedChatLocalStorage @Inject constructor(
    private val db: SnsDatabase
) {
    private val chatDao = db.sharedChatDao()
    private val userDao = db.profileDao()

    fun deleteAllParticipants() =
        userDao.deleteAllProfiles()

    fun insertConversations(
        conversations: List<TmgSharedChatConversation>,
        participants: List<ProfilePartial>,
        messages: List<TmgDbSharedChatMessage>,
        crossRef: List<TmgSharedChatUserRef>
    ) = db.runInTransaction(Runnable {
        userDao.insertOrUpdate(participants)
        chatDao.insert(*messages.toTypedArray())
        chatDao.insert(*crossRef.toTypedArray())
        chatDao.insert(*conversations.toTypedArray())
    })

    fun insertRequests(
        conversations: List<TmgSharedChatConversation>,
        participants: List<ProfilePartial>,
        messages: List<TmgDbSharedChatMessage>,
        crossRef: List<TmgSharedChatUserRef>,
        deletePreviousRequests: Boolean
    ) = db.runInTransaction(Runnable {
        if (deletePreviousRequests) {
            chatDao.deleteAllInboxRequests()
        }
        // The runInTransaction inside insertConversations nests in this outer one, so deleting old
        // requests and inserting new ones commit together; if an insert throws, the deletion is
        // rolled back too.
        insertConversations(conversations, participants, messages, crossRef)
    })
}
