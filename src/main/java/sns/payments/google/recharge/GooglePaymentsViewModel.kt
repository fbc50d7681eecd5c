/*
 * Exposes paged payment products, their load status and the user's balance to the recharge screen.
 * Products come from a paged list built over the data source factory. The loading, empty and error
 * streams all derive from that factory's loading-state stream, so they report on the same loads
 * that fill the list.
 */
package sns.payments.google.recharge

import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.economy.BalanceInfo
import javax.inject.Inject
import sns.economy.usecase.GetBalanceInfoUseCase
import sns.economy.usecase.GetBalanceUseCase
import sns.payments.google.recharge.datasource.PaymentsDataSource

class GooglePaymentsViewModel @Inject internal constructor(
    productsDataSourceFactory: PaymentsDataSource.Factory,
    balanceUseCase: GetBalanceUseCase,
    getBalanceInfoUseCase: GetBalanceInfoUseCase
) : ViewModel() {

    /**
     * Pages of 20, with a first load of 20. Placeholders let the list report its full size before
     * every item is loaded.
     */
    private val pageConfig = PagedList.Config.Builder()
        .setPageSize(20)
        .setEnablePlaceholders(true)
        .setInitialLoadSizeHint(20)
        .build()

    /**
     * replay(1).autoConnect() shares one paged-list build among all subscribers and hands late
     * subscribers the latest list. It connects on the first subscription and stays connected
     * afterwards.
     */
    val products =
        RxPagedListBuilder(productsDataSourceFactory, pageConfig)
            .buildObservable()
            .replay(1)
            .autoConnect()

    /**
     * Emits view-friendly loading state
     */
    private val loadingState: Observable<PaymentsDataSource.LoadingState> =
        productsDataSourceFactory
            .loadingState
            .subscribeOn(Schedulers.io())

    /**
     * This stream is not shared, so each subscriber subscribes to the factory's loading state
     * separately on the io scheduler.
     */
    val loading: Observable<Boolean> = loadingState.map { it == PaymentsDataSource.LoadingState.Loading }

    /**
     * Keeps only Loaded events and replays the latest one, so empty and productsError share one
     * upstream subscription. A subscriber that arrives after loading still sees the last outcome.
     */
    private val loadedState: Observable<PaymentsDataSource.LoadingState.Loaded> = loadingState
        .ofType(PaymentsDataSource.LoadingState.Loaded::class.java)
        .replay(1)
        .autoConnect()

    val empty: Observable<Boolean> = loadedState.map { it.contentState == PaymentsDataSource.ContentState.Empty }

    /**
     * Emits once for each Loaded event whose content is an Error, whatever the error's details.
     */
    val productsError: Observable<Unit> = loadedState
        .filter { it.contentState is PaymentsDataSource.ContentState.Error }
        .map { Unit }

    val balance: Observable<CharSequence> = balanceUseCase.formattedBalance

    internal val balanceInfo: Observable<BalanceInfo> = getBalanceInfoUseCase.getBalanceInfo()
}
