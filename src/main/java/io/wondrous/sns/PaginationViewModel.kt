/*
 * Builds a LiveData of paged lists from a data source factory and merges the initial-load state
 * with the current list into one ContentState. The init block sends the factory's listener
 * callbacks into LiveData with postValue, which accepts calls from background threads. Page-load
 * states go straight to pageLoadState. Initial-load states feed contentState together with data.
 * refresh and retryLoadPage act on whichever source backs the current list.
 */
package io.wondrous.sns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.util.extensions.isNetworkException

abstract class PaginationViewModel<Data : Any, Factory : PaginationDataSource.Factory<String, Data>>(
    open val sourceFactory: Factory,
    pageSize: Int = DEFAULT_PAGE_SIZE,
    initialLoadSize: Int = pageSize * 2,
    prefetchDistance: Int = pageSize
) : RxViewModel() {

    companion object {
        private const val DEFAULT_PAGE_SIZE = 10
    }

    open val pageLoadState = MutableLiveData<NetworkState>()

    /**
     * With the defaults, the first load asks for 20 items (10 × 2), and the next page is fetched
     * once the list is within 10 items of its end.
     */
    open val data: LiveData<PagedList<Data>> = LivePagedListBuilder<String, Data>(
        sourceFactory,
        PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(initialLoadSize)
            .setPrefetchDistance(prefetchDistance)
            .setEnablePlaceholders(false)
            .build()
    ).build()

    open val contentState: LiveData<ContentState>

    init {
        val initialLoadNetworkState = MutableLiveData<NetworkState>()
        sourceFactory.initialLoadListener = {
            initialLoadNetworkState.postValue(it)
        }
        sourceFactory.pageLoadListener = {
            pageLoadState.postValue(it)
        }
        // Recomputed whenever data or the initial-load state changes.
        contentState = CompositeLiveData<ContentState> {
            getContentState(
                initialLoadNetworkState.value,
                data.value
            )
        }
            .addSources(true, data, initialLoadNetworkState)
    }

    private fun getContentState(
        initLoadState: NetworkState?,
        pagedList: PagedList<Data>?
    ): ContentState {

        // A null state, seen before any listener call, counts as LOADING; for example, SUCCESS
        // with an empty list gives EMPTY_DATA.
        val contentState = when (initLoadState?.status) {
            NetworkState.Status.FAILED -> getErrorContentState(initLoadState.error)
            NetworkState.Status.SUCCESS -> getPagedListContentState(pagedList)
            // A load cancelled by invalidation shows no loading indicator.
            NetworkState.Status.CANCELED -> ContentState.NO_LOADING
            NetworkState.Status.LOADING -> ContentState.LOADING
            else -> ContentState.LOADING
        }

        return contentState
    }

    private fun getErrorContentState(it: Throwable?): ContentState {
        return if (it?.isNetworkException() == true) {
            ContentState.ERROR_NO_CONNECTION
        } else {
            ContentState.ERROR
        }
    }

    private fun getPagedListContentState(pagedList: PagedList<out Data>?): ContentState {
        return when {
            // A successful initial load can be reported before data holds its first list, and that
            // case stays LOADING until the list arrives.
            pagedList == null -> ContentState.LOADING
            pagedList.isNotEmpty() -> ContentState.CONTENT
            else -> ContentState.EMPTY_DATA
        }
    }

    open fun refresh() {
        // Invalidating makes the builder's LiveData create a fresh source through the factory,
        // which starts again from loadInitial; nothing happens before the first list exists.
        data.value?.dataSource?.invalidate()
    }

    /**
     * Only a failed loadAfter leaves a retry stored; otherwise, or when the source is not
     * Retryable, this does nothing.
     */
    open fun retryLoadPage() {
        (this.data.value?.dataSource as? Retryable)?.retry()
    }
}
