package io.wondrous.sns.profile.modular.main

import io.wondrous.sns.data.model.TmgUserId

/**
 * The user whose profile screen is opened, and where it was opened from.
 */
data class SnsProfileArgs(
    val tmgUserId: TmgUserId,
    val source: String?
)
