package sns.data.db.sharedchat

import sns.data.db.profile.ProfileEntity

/**
 * A stored conversation with its participants' profiles and its last message.
 */
data class TmgSharedChatWithData(
    val convo: TmgSharedChatConversation,
    val participants: List<ProfileEntity>,
    val lastMessage: TmgDbSharedChatMessage
)
