package io.wondrous.sns.data.model

/**
 * Whether the user has an unlockable, sees it locked (for [Locked.reason], null when the server
 * says so without one) or doesn't see it.
 */
sealed class UnlockableProductState {

    object Unlocked : UnlockableProductState()

    data class Locked(val reason: ProductLockReason? = null) : UnlockableProductState()

    object Hidden : UnlockableProductState()
}
