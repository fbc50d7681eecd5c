package io.wondrous.sns.util.extensions

/**
 * The items of the list at the given indices, in the order of the indices.
 */
fun <T> filterByIndices(list: List<T>, indices: List<Int>): List<T> = indices.map { list[it] }
