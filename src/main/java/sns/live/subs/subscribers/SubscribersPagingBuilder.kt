/*
 * Builds an Observable stream of subscriber PagedLists from a fixed page configuration. Fetches
 * run on the io scheduler, where the data source's blocking repository calls run.
 */
package sns.live.subs.subscribers

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder

import io.reactivex.Observable

import javax.inject.Inject

import io.reactivex.schedulers.Schedulers

import sns.live.subs.data.SortOrder
import sns.live.subs.data.SubscriberPublicUser

class SubscribersPagingBuilder @Inject constructor(
    private val subscribersDataSourceFactory: SubscribersDataSource.FactoryForFactory
) {
    /**
     * Pages of 20, with the next load starting 10 items before the end; without placeholders, the
     * list holds only loaded items.
     */
    private val pageConfig = PagedList.Config.Builder()
        .setPageSize(20)
        .setInitialLoadSizeHint(20)
        .setPrefetchDistance(10)
        .setEnablePlaceholders(false)
        .build()

    var onNewPage: (() -> Unit)? = null

    fun build(
        sortOrder: SortOrder,
        getTotalItems: (Int) -> Unit,
        onError: (Throwable) -> Unit
    ): Observable<PagedList<SubscriberPublicUser>> =
        RxPagedListBuilder(
            subscribersDataSourceFactory.create(
                sortOrder = sortOrder,
                onNewPage = { onNewPage?.invoke() },
                getTotalItems = getTotalItems,
                errorCallback = onError
            ),
            pageConfig
        ).setFetchScheduler(Schedulers.io())
            .buildObservable()
}
