package io.wondrous.sns.photo

import io.wondrous.sns.data.model.ImageId
import io.wondrous.sns.data.model.TmgUserId

/**
 * Which photo of [userId] to show, and the screen ([source]) it was opened from.
 */
sealed class PhotoParams {
    abstract val userId: TmgUserId
    abstract val source: String
}

/**
 * The photo with the id [photoId].
 */
data class PhotoIdParams(
    override val userId: TmgUserId,
    val photoId: ImageId,
    override val source: String
) : PhotoParams()

/**
 * The photo at [position] in the user's photo list.
 */
data class PhotoPositionParams(
    override val userId: TmgUserId,
    val position: Int,
    override val source: String
) : PhotoParams()
