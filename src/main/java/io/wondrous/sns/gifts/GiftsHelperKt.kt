/*
 * Compares collections pairwise in iteration order: [a, b] against [b, a] is false, and two empty
 * ones are true.
 */
@file:JvmName("GiftsHelperKt")

package io.wondrous.sns.gifts

fun <T> Collection<T>.deepEqualTo(other: Collection<T>): Boolean {
    if (this === other) return true
    if (this.size != other.size) return false

    return this.zip(other).all { (leftElement, rightElement) -> leftElement == rightElement }
}
