/*
 * Pairs a list with its selected item, which may be null.
 */
package io.wondrous.sns.data

data class SingleSelectItems<T>(
        val items: List<T>,
        val selected: T?)
