package io.wondrous.sns.data.model

import java.util.Date

/**
 * A user on the current user's blocked list. [isSelected] is the list's own selection state.
 */
data class SnsBlockedUser(
    val id: String,
    val imagePath: String?,
    val displayableName: String,
    val blockedAt: Date,
    val blockType: SnsBlockType = SnsBlockType.Self,
    val expiresAt: Date? = null
) {
    var isSelected = false

    val userId: String get() = id

    val icon: String? get() = imagePath

    val fullName: String get() = displayableName
}
