package io.wondrous.sns.util.extensions

import android.view.View

/**
 * Runs the block when this is false.
 */
inline fun Boolean.otherwise(block: () -> Unit) {
    if (!this) block()
}

/**
 * The value when the condition holds; null otherwise.
 */
fun <T> then(condition: Boolean, value: T): T? = if (condition) value else null

/**
 * VISIBLE when true, GONE when false.
 */
fun Boolean.asVisibility(): Int = if (this) View.VISIBLE else View.GONE
