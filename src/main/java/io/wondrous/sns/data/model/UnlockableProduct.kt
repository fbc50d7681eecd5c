package io.wondrous.sns.data.model

/**
 * A product that is unlocked rather than bought each time (a face mask, a background, a gesture):
 * its bundle at [productUrl], the image shown while locked, the hint telling how to unlock it,
 * and the local path of the bundle once downloaded (null until then).
 */
interface UnlockableProduct : Product {

    val productUrl: String

    val lockedProductImageUrl: String?

    val requiresHint: UnlockableHint?

    val isUnlocked: Boolean

    val pathToDownloadedSource: String?
}
