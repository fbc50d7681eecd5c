/*
 * Builds an observable stream of paged lists from a data source factory and turns the network
 * states that the factory reports into ContentState streams for the initial load and for later
 * page loads. The factory's two listeners push states into two subjects. The initial state is
 * combined with the latest paged list so that a successful load can be told apart as empty or with
 * content, while page-load states are mapped alone. Refresh and retry signals are paired with the
 * latest list and act on that list's data source.
 */
package io.wondrous.sns

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.util.extensions.isNetworkException
import subjects.InitialStateSubject
import subjects.JoinPromotionUpdate
import subjects.StateSubject

/**
 * @param sourceFactory datasource factory for paging
 */
class RxPagedContentUseCase<Data : Any, Factory : PaginationDataSource.Factory<String, Data>>
@JvmOverloads
constructor(
    sourceFactory: Factory,
    pageSize: Int = DEFAULT_PAGE_SIZE
) {

    /**
     * Built from pageSize: with the default of 10, this gives pages of 10, a prefetch distance of
     * 20, an initial load hint of 10 and no placeholders.
     */
    private val config: PagedList.Config

    val data: Observable<PagedList<Data>>

    private val initialPageLoadNetworkStateSubject: StateSubject<NetworkState> = InitialStateSubject()
    private val pageLoadNetworkStateSubject: StateSubject<NetworkState> = JoinPromotionUpdate()
    val pageLoadContentState: Observable<ContentState>
    val initialContentState: Observable<ContentState>

    // Combined with data observable to refresh
    private val refreshSubject: StateSubject<Unit>
    private val refresh: Disposable

    private val retrySubject: StateSubject<Unit>
    private val retry: Disposable

    init {
        config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setPrefetchDistance(pageSize * 2)
            .setInitialLoadSizeHint(pageSize)
            .setEnablePlaceholders(false)
            .build()

        // The refresh and retry chains subscribe to this in init through withLatestFrom, so
        // autoConnect connects paging when the object is built; later subscribers get the last
        // list from replay.
        data = RxPagedListBuilder(sourceFactory, config)
            .buildObservable()
            .replay(1) // We need only one instance (last) of page list to monitor its state
            .autoConnect()

        // The page-load path passes no list, so here SUCCESS always maps to NO_LOADING; repeated
        // equal states, such as two LOADING in a row, emit once.
        pageLoadContentState = pageLoadNetworkStateSubject.map { getContentState(it) }.distinctUntilChanged()

        // Emits only after both a list and an initial-load state exist, and a new list emits again
        // only if the derived state changes.
        initialContentState = Observable.combineLatest(
            data,
            initialPageLoadNetworkStateSubject,
            BiFunction { pagedList: PagedList<Data>, networkState: NetworkState ->
                getContentState(networkState, pagedList)
            })
            .distinctUntilChanged()

        refreshSubject = JoinPromotionUpdate()
        // A signal that arrives before any list exists is dropped by withLatestFrom; invalidating
        // the data source makes the builder produce a new list from the factory.
        refresh = refreshSubject
            .withLatestFrom(data, BiFunction { _: Unit, dt: PagedList<Data> -> dt.dataSource })
            .subscribe { it.invalidate() }

        retrySubject = JoinPromotionUpdate()
        // Data sources that do not implement Retryable are filtered out, so onRetry then has no
        // effect.
        retry = retrySubject
            .withLatestFrom(data, BiFunction { _: Unit, dt: PagedList<Data> -> dt.dataSource })
            .ofType(Retryable::class.java)
            .subscribe { it.retry() }

        sourceFactory.initialLoadListener = { initialPageLoadNetworkStateSubject.onNext(it) }
        sourceFactory.pageLoadListener = { pageLoadNetworkStateSubject.onNext(it) }
    }

    private fun getContentState(networkState: NetworkState, data: PagedList<Data>? = null): ContentState {
        return when (networkState.status) {
            NetworkState.Status.LOADING -> ContentState.LOADING
            NetworkState.Status.CANCELED -> ContentState.NO_LOADING
            NetworkState.Status.FAILED -> getErrorContentState(networkState.error)
            NetworkState.Status.SUCCESS -> getPagedListContentState(data)
        }
    }

    /**
     * A null error or any error that is not a network exception maps to the generic ERROR.
     */
    private fun getErrorContentState(e: Throwable?): ContentState =
        if (e?.isNetworkException() == true) {
            ContentState.ERROR_NO_CONNECTION
        } else {
            ContentState.ERROR
        }

    private fun getPagedListContentState(data: PagedList<Data>?): ContentState =
        when {
            data == null -> ContentState.NO_LOADING
            data.isEmpty() -> ContentState.EMPTY_DATA
            else -> ContentState.CONTENT
        }

    fun onRefresh() {
        refreshSubject.onNext(Unit)
    }

    fun onRetry() {
        retrySubject.onNext(Unit)
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 10
    }
}
