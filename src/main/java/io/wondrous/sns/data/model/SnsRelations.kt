package io.wondrous.sns.data.model

/**
 * How the current user stands to another: following them, and blocking them.
 */
data class SnsRelations @JvmOverloads constructor(
    var following: Boolean = false,
    var blocked: Boolean = false
)
