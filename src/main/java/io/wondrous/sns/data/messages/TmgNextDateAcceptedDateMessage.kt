/*
 * Tells that two users matched in the next-date game gameId, with matchedUserId and both photos;
 * the application and IGNORE action come from TmgNextDateMessage.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.data.realtime.MessageType

/**
 * Either photo in Images may be null.
 */
data class TmgNextDateAcceptedDateMessage(
    val gameId: String,
    val matchedUserId: String,
    val images: Images,
    override val type: MessageType = MessageType.NEXT_DATE_MATCH
) : TmgNextDateMessage {

    /**
     * The photos of the two users who matched.
     */
    data class Images(
        val broadcaster: TmgProfilePhoto?,
        val participant: TmgProfilePhoto?
    )
}
