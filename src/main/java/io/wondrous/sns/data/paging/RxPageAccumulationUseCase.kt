/*
 * Loads every page from a cursor-paged supplier and concatenates their items, in page order, into
 * one list.
 */
package io.wondrous.sns.data.paging

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.common.SnsPagedCollection

class RxPageAccumulationUseCase<T>(
    private val pageSupplier: PageSupplier<T>
) {

    fun getAll(): Single<List<T>> {
        return loadPages()
    }

    /**
     * Recurses while a page has a cursor: page [a, b] with cursor c1, then page [c] with a null
     * cursor, gives [a, b, c]. A failure on any page fails the whole Single.
     */
    private fun loadPages(cursor: String? = null): Single<List<T>> {
        return pageSupplier.loadPage(cursor).flatMap { collection ->
            val nextCursor = collection.cursor
            if (nextCursor != null) {
                // Append the items of all following pages to this page's items
                Single.zip(
                    Single.just(collection.items),
                    loadPages(nextCursor),
                    BiFunction { priorItems: List<T>, nextItems: List<T> -> priorItems + nextItems }
                )
            } else {
                // A null cursor marks the last page and ends the recursion.
                Single.just(collection.items)
            }
        }
    }

    interface PageSupplier<T> {
        fun loadPage(nextCursor: String?): Single<SnsPagedCollection<T>>
    }
}
