package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

/**
 * The game's settings as the server sends them; [targetGender] is the api's gender text, and the
 * blind-date flag and badges may be missing.
 */
data class TmgNextDateUpdatedMessage(
    val gameId: String,
    val lat: Double?,
    val lon: Double?,
    val targetGender: String?,
    val targetAgeFrom: Int?,
    val targetAgeTo: Int?,
    val maxDistanceInKm: Int?,
    val blindDateMode: Boolean?,
    val gameBadges: List<String>?,
    override val type: MessageType = MessageType.NEXT_DATE_GAME_UPDATED
) : TmgNextDateMessage
