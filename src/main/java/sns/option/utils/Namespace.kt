/*
 * Small function helpers: identity and constant functions, lifting a predicate to nullable input,
 * and null-aware hash folding.
 */
package sns.option.utils

fun <T> identity(): (T) -> T = { it }
fun <P1, T> constant(t: T): (P1) -> T = { t }

/**
 * A null input returns false without calling the predicate.
 */
fun <T : Any> ((T) -> Boolean).mapNullable(): (T?) -> Boolean = { it?.let(this) ?: false }
/**
 * A null receiver leaves the accumulator i as it is; otherwise f combines i with this value's
 * hashCode.
 */
fun <T : Any> T?.hashCodeForNullable(i: Int, f: (acc: Int, i: Int) -> Int) =
    if (this == null) i else f(i, hashCode())
