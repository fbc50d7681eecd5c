/*
 * Realtime message saying that one user stopped being a contestant in a game, and why.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.realtime.MessageType

data class NextGuestContestantEndMessage(
    override val gameId: String,
    @TmgUserId
    val userNetworkId: String,
    val streamClientId: Int,
    val reason: NextDateContestantEndReason
) : NextGuestRealtimeMessage {
    /**
     * The type is fixed for each class, so receivers can tell message kinds apart by type.
     */
    override val type: MessageType = MessageType.NEXT_GUEST_END_AS_CONTESTANT
}
