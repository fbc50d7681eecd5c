package io.wondrous.sns.api.tmg.economy.model

/**
 * How an unlockable shows: its images, its bundle at [productUrl], when it is offered, and the
 * hint telling how to unlock it.
 */
data class UnlockablesDetails(
    val productImageUrl: String?,
    val displayName: String?,
    val productUrl: String,
    val lockedProductImageUrl: String?,
    val liveDate: Long?,
    val expirationDate: Long?,
    val tags: List<String> = emptyList(),
    val visible: Boolean?,
    val unlockHintPillText: String?,
    val unlockHintColor: String?,
    val unlockHintDescription: String?
)
