/*
 * Inline aliases over kotlin.sequences operators: a filters by type, b joins into a string, and c
 * runs a running fold.
 */
@file:JvmMultifileClass
@file:JvmName("SequencesKt")

package kotlin.sequences

import io.wondrous.sns.profile.view.tag.SnsProfileTagView

inline fun Sequence<*>.a(): Sequence<SnsProfileTagView> {
    return filterIsInstance<SnsProfileTagView>()
}

inline fun Sequence<*>.b(separator: String): String {
    return joinToString(separator)
}

inline fun <T> Sequence<T>.c(
    initial: Int?,
    noinline operation: (acc: Int?, T) -> Int?
): Sequence<Int?> {
    // scan emits initial first, so with initial 0 and an operation adding 1, three items give 0,
    // 1, 2, 3.
    return scan(initial, operation)
}
