/*
 * Drives one unlockables menu on top of the purchasable menu base, with the host economy's balance
 * serving as the menu's wallet. A catalog load fetches one inventory snapshot, then the
 * unlockables of source for it, off the main thread. A value on catalogReloads restarts that
 * chain, and each successful result picks any pending id once before being replayed to every
 * observer. menuData combines the config's tabs with the catalog. handleProductSelected either
 * picks a product at once or downloads its bundle and reloads first. pick updates the recent list
 * and selectedProduct. source must be set before any catalog stream is subscribed.
 */
package io.wondrous.sns.economy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.SnsEconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.comparator.UnlockablesComparator
import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.model.UnlockableProduct
import io.wondrous.sns.data.model.UnlockableProductData
import io.wondrous.sns.data.model.UnlockableProductState
import io.wondrous.sns.economy.data.ProductCatalogState
import io.wondrous.sns.economy.data.PurchasableMenuData
import io.wondrous.sns.preference.StringListPreference
import io.wondrous.sns.preference.StringPreference
import io.wondrous.sns.rewards.RewardsViewModel
import javax.inject.Inject
import javax.inject.Named

/**
 * The unlockables menu of one [source] ("masks" or "backgrounds"): its catalog in the config's
 * tabs (the recent tab from the ids picked last), the product picked, and the download of a
 * product's bundle before it is picked.
 */
class UnlockablesViewModel @Inject constructor(
    economyManager: SnsEconomyManager,
    hostEconomy: SnsHostEconomy,
    private val giftsRepository: GiftsRepository,
    private val inventoryRepository: InventoryRepository,
    features: SnsFeatures,
    configRepository: ConfigRepository,
    private val downloadManager: UnlockablesDownloadManager,
    private val comparator: UnlockablesComparator,
    @Named("backgrounds") private val recentBackgroundsPreference: StringListPreference,
    @Named("facemasks") private val recentFaceMasksPreference: StringListPreference,
    @Named("backgroundsLatestTab") private val backgroundsLatestTabPreference: StringPreference,
    @Named("facemasksLatestTab") private val faceMasksLatestTabPreference: StringPreference
) : AbsPurchasableMenuViewModel<UnlockableProduct>(
    economyManager = economyManager,
    economy = HostEconomyWallets(hostEconomy),
    configRepository = configRepository,
    snsFeatures = features
) {

    lateinit var mRewardsViewModel: RewardsViewModel

    /** The menu's catalog, set by the menu before its data is read. */
    lateinit var source: String

    /**
     * Holds the download subscriptions, which are disposed in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Each Unit loads the catalog again; startWith makes the first load happen on subscription.
     */
    private val catalogReloads = PublishSubject.create<Unit>()
    private val downloadingSubject = PublishSubject.create<Pair<UnlockableProduct, Boolean>>()
    /**
     * Written with setValue, so pick and handleProductSelected must run on the main thread.
     */
    private val selected = MutableLiveData<UnlockableProduct?>()

    /** The id to pick once the catalog holding it is loaded. */
    private var pendingSelectionId: String? = null

    val selectedProduct: LiveData<UnlockableProduct?> = selected

    /** A product whose bundle starts (true) or ends (false) downloading. */
    val isDownloadingProduct: Observable<Pair<UnlockableProduct, Boolean>> = downloadingSubject

    /**
     * Shares one config subscription between the tab order and the category lookups, and hands the
     * last config to late subscribers while any observer remains.
     */
    private val unlockablesConfig = configRepository.unlockablesConfig
        .replay(1)
        .refCount()

    /**
     * switchMap drops a load still running when a new reload arrives, so only the newest catalog
     * is delivered. Because doOnNext sits before replay, pickPending runs once per result, not
     * once per subscriber.
     */
    private val catalogResult = catalogReloads.startWith(Unit)
        .switchMap {
            // firstOrError takes one inventory snapshot per load, so later inventory emissions
            // don't reload the catalog on their own.
            inventoryRepository.getUserInventory().firstOrError()
                .flatMap { giftsRepository.getUnlockables(source, it) }
                .subscribeOn(Schedulers.io())
                .toObservable()
                .toResult()
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { result -> result.getOrNull()?.let { pickPending(it) } }
        .replay(1)
        .refCount()

    /**
     * Emits true at once on each subscription, then false after each catalog result, whether it
     * succeeded or failed.
     */
    private val onLoading = Observable.just(true).mergeWith(catalogResult.map { false })

    /**
     * Waits for both the tab categories and a first successful catalog, then rebuilds every tab
     * when either changes. Products whose state is Hidden are dropped first. For example, a tab
     * with category "animals" lists a product tagged [animals, fun] but not one tagged [fun].
     */
    private val menuData = Observable.combineLatest(tabCategories, catalogResult.success()) { tabs, catalog ->
        val shown = catalog.filter { (it as? UnlockableProductData)?.state != UnlockableProductState.Hidden }
        tabs.map { tab ->
            val products = if (tab.tab == PurchasableMenuTab.RECENT) {
                // Follows the stored id order, newest first, and skips ids whose product isn't
                // shown. For example, stored [b, x, a] with x missing gives [b, a].
                recentPreference().get().mapNotNull { id -> shown.firstOrNull { it.id == id } }
            } else {
                // Products without tags, or products that aren't UnlockableProductData, match no
                // category and appear in no regular tab.
                shown.filter { product -> (product as? UnlockableProductData)?.tags.orEmpty().any { it in tab.categories } }
                    .sortedWith(comparator)
            }
            // An empty tab gets its own empty message rather than the generic one.
            PurchasableMenuData(
                tab.tab,
                if (products.isEmpty()) ProductCatalogState.EmptySpecific() else ProductCatalogState.Content,
                products,
                getSavedInnerIndexForTab(tab.tab)
            )
        }
    }

    override fun isLoading(): Observable<Boolean> = onLoading

    /**
     * Read from every catalog result, so each later load updates the flag.
     */
    override fun isInMaintenance(): Observable<Boolean> = catalogResult.map { it.isTemporarilyUnavailableException }

    override fun isNoConnection(): Observable<Boolean> = catalogResult.map { it.isNetworkException }

    /**
     * Cycled scroll is always off; tabsAdapterCreated only decides when the value is emitted.
     */
    override fun isCycledScrollEnabled(): Observable<Boolean> = tabsAdapterCreated.map { false }

    override fun getTabsOrder(): Observable<List<String>> = unlockablesConfig.map { it.liveTabs }

    override fun getCategoriesForTabs(menuTab: PurchasableMenuTab): Observable<List<String>> =
        unlockablesConfig.map { it.categoriesFor(menuTab.tabId) }

    override fun getPurchasableMenuData(): Observable<List<PurchasableMenuData<UnlockableProduct>>> = menuData

    /** The product the menu opens with picked; null picks none. */
    fun setInitialSelectedProductId(productId: String?) {
        // Only stores the id. pickPending applies it when the next catalog result arrives and
        // clears it then, even if the id isn't in that catalog.
        pendingSelectionId = productId
    }

    /**
     * Picks [product], or clears the pick when null. A product whose bundle isn't on the device yet
     * is downloaded first and picked from the catalog loaded again, which knows where its bundle
     * is; a failed download picks nothing.
     */
    fun handleProductSelected(product: UnlockableProduct?) {
        // A null clears the pick without touching the recent list.
        if (product == null) {
            selected.value = null
            return
        }
        // A product whose bundle is already on the device is picked at once.
        if (product.pathToDownloadedSource != null) {
            pick(product)
            return
        }
        // The downloading flag turns on at subscription and off on success, error or disposal, so
        // the UI can show progress for each product.
        disposables.add(
            downloadManager.download(product.productUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { downloadingSubject.onNext(product to true) }
                .doFinally { downloadingSubject.onNext(product to false) }
                .subscribe({
                    // Set before the reload is requested so that pickPending finds it when the new
                    // catalog arrives.
                    pendingSelectionId = product.id
                    catalogReloads.onNext(Unit)
                }, { })
        )
    }

    private fun pickPending(catalog: List<UnlockableProduct>) {
        // Clearing the id first makes each pending pick apply only once; an id missing from the
        // catalog is simply dropped.
        val id = pendingSelectionId ?: return
        pendingSelectionId = null
        catalog.firstOrNull { it.id == id }?.let { pick(it) }
    }

    /** Picks [product] and puts it first among the recent ones. */
    private fun pick(product: UnlockableProduct) {
        val recent = recentPreference()
        // Moves the id to the front without duplicates and drops empty entries. For example, [a,
        // b, c] with b picked becomes [b, a, c].
        recent.set(listOf(product.id) + recent.get().filter { it != product.id && it.isNotEmpty() })
        selected.value = product
    }

    /**
     * Any source other than backgrounds uses the face masks list; as a lateinit, source must be
     * set before this is called.
     */
    private fun recentPreference(): StringListPreference =
        if (source == SOURCE_BACKGROUNDS) recentBackgroundsPreference else recentFaceMasksPreference

    override fun onCleared() {
        // Stops downloads in flight; their doFinally still reports that the download ended.
        disposables.dispose()
        super.onCleared()
    }

    /** The host app's balance as the wallet of the currency the menu shows. */
    private class HostEconomyWallets(private val hostEconomy: SnsHostEconomy) : SnsEconomy {

        /**
         * Every currency code gets a new wallet object over the same host balance.
         */
        override fun getWallet(currencyCode: String): SnsWallet = object : SnsWallet {
            // Labels each host balance value with the requested currency code.
            override val balance: Observable<CurrencyBalance> = hostEconomy.balance.map { CurrencyBalance(currencyCode, it) }

            override fun updateBalance(balance: CurrencyBalance): Boolean = hostEconomy.updateBalance(balance)

            // A local transaction doesn't change the amount here; it asks the host to reload its
            // balance.
            override fun onTransaction(amount: Long) = hostEconomy.forceUpdate()
        }

        override fun forceUpdate() = hostEconomy.forceUpdate()
    }

    private companion object {
        /**
         * Compared against source to choose which recent list to use.
         */
        const val SOURCE_BACKGROUNDS = "backgrounds"
    }
}
