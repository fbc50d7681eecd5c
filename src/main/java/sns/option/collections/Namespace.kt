/*
 * List helpers for prepending one element and splitting a list into head and tail; destructured
 * throws on an empty list because it calls first().
 */
package sns.option.collections

fun <T> T.prependTo(list: List<T>): List<T> = listOf(this) + list
fun <T> List<T>.destructured(): Pair<T, List<T>> = first() to tail()
fun <T> List<T>.tail(): List<T> = drop(1)
