package io.wondrous.sns.data.model

/**
 * An unlockable that is applied as the effect of one hand gesture.
 */
interface GestureProduct : UnlockableProduct {

    val type: GestureType
}
