package io.wondrous.sns.util.extensions

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Runs the block with both values when neither is null; null otherwise.
 */
inline fun <A : Any, B : Any, R> safeLet(a: A?, b: B?, block: (A, B) -> R): R? =
    if (a != null && b != null) block(a, b) else null

@JvmName("safeLetWith")
inline fun <A : Any, B : Any, R> A?.safeLet(b: B?, block: (A, B) -> R): R? =
    if (this != null && b != null) block(this, b) else null
