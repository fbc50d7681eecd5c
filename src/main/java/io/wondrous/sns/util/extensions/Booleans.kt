package io.wondrous.sns.util.extensions

/**
 * Runs the block when this is false.
 */
inline fun Boolean.otherwise(block: () -> Unit) {
    if (!this) block()
}
