/*
 * Builds the consumables purchase menu: it joins the user's inventory with the consumables config
 * to load a product catalog, splits that catalog into per-tab lists, and turns product clicks into
 * streams the view acts on. Callers push input through the public methods (product clicks, active
 * boost SKUs, whether the streamer has a boost, purchase taps), and each input lands in a subject.
 * The exposed observables are derived from those subjects. Boost clicks are combined with
 * withLatestFrom, so a click is dropped until the config, inventory, active-SKU and streamer-boost
 * inputs have each emitted at least once. The three publish subjects do not replay, so values
 * pushed before anything subscribes are lost.
 */
package io.wondrous.sns.consumables

import com.meetme.utils.rxjava.emit
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.consumables.key.ConsumablesKeyArgs
import io.wondrous.sns.consumables.mysterybox.ConsumablesMysteryBoxUseArgs
import io.wondrous.sns.consumables.useboost.data.ActiveBoostsSkus
import io.wondrous.sns.consumables.useboost.data.UseBoostData
import io.wondrous.sns.consumables.useboost.data.UseBoostPreference
import io.wondrous.sns.consumables.usespotlight.data.UseSpotlightArgs
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.consumables.ConsumablesBoost
import io.wondrous.sns.data.consumables.ConsumablesKey
import io.wondrous.sns.data.consumables.ConsumablesMysteryBox
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.consumables.ConsumablesSpotlight
import io.wondrous.sns.data.consumables.boost.ConsumablesBoostType
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.economy.AbsPurchasableMenuViewModel
import io.wondrous.sns.economy.LevelsGiftsViewModel
import io.wondrous.sns.economy.PurchasableMenuTab
import io.wondrous.sns.economy.SnsEconomy
import io.wondrous.sns.economy.data.ProductCatalogState
import io.wondrous.sns.economy.data.PurchasableMenuData
import sns.option.Option
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * The three named strings come from injection and describe where the menu was opened. The
 * broadcast and broadcaster ids may be null, and both are copied into the spotlight and boost
 * arguments.
 */
class ConsumablesViewModel @Inject constructor(
    economyManager: EconomyManager,
    economy: SnsEconomy,
    snsFeatures: SnsFeatures,
    giftsRepository: GiftsRepository,
    inventoryRepository: InventoryRepository,
    configRepository: ConfigRepository,
    private val useBoostPreference: UseBoostPreference,
    private val productsWithCategoryTypeFirst: ConsumablesProductCategoryType,
    levelProgressBarType: ConsumablesLevelProgressBarType,
    @Named("cons-broadcast-id") broadcastId: String?,
    @Named("cons-screen-source") screenSource: String,
    @Named("cons-broadcaster-id") broadcasterId: String?
) : AbsPurchasableMenuViewModel<ConsumablesProduct>(
    economyManager = economyManager,
    economy = economy,
    configRepository = configRepository,
    snsFeatures = snsFeatures) {

    private val onProductClickedSubject = PublishSubject.create<ConsumablesProduct>()
    private val onActiveBoostsSkusChangedSubject = PublishSubject.create<ActiveBoostsSkus>()
    /**
     * A BehaviorSubject keeps the last flag, so a boost click that subscribes later still sees a
     * streamer state set earlier.
     */
    private val streamerHasActiveBoostSubject = io.reactivex.subjects.BehaviorSubject.create<Boolean>()
    private val onPurchaseSelectedSubject = PublishSubject.create<Unit>()

    /**
     * replay(1).refCount() shares one upstream subscription among all derived streams and hands
     * new subscribers the latest value. The upstream is dropped when the last subscriber leaves.
     */
    private val spotlightConfig = configRepository.liveConfig
        .map { liveConfig -> liveConfig.spotlightConfig }
        .replay(1)
        .refCount()

    private val consumablesConfig = configRepository.consumablesConfig
        .replay(1)
        .refCount()

    private val useBoostOnStreamerEnabled = consumablesConfig
        .map { it.viewer.useBoostOnStreamerEnabled }
        .replay(1)
        .refCount()

    private val userInventory = inventoryRepository.getUserInventory()
        .replay(1)
        .refCount()

    /**
     * The catalog is requested only when the config has a base URL. switchMap abandons an
     * in-flight request whenever the inventory or config emits again. toResult wraps each outcome,
     * which the maintenance and connection checks below inspect.
     */
    private val consumablesCatalogResult =
        Observable.combineLatest(userInventory, consumablesConfig) { inventory, config -> Pair(inventory, config.productUrl.baseUrl) }
            .filter { (_, baseUrl) -> baseUrl != null }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .switchMap { (inventory, baseUrl) -> giftsRepository.getConsumables(inventory, baseUrl!!) }
            .toResult()
            .replay(1)
            .refCount()

    /**
     * Emits true at once and then false for every catalog outcome, success or failure, so loading
     * ends even when the request fails.
     */
    private val onLoading = Observable.just(true).mergeWith(consumablesCatalogResult.map { false })

    override fun isLoading(): Observable<Boolean> = onLoading

    override fun isInMaintenance(): Observable<Boolean> = consumablesCatalogResult.map { it.isTemporarilyUnavailableException }
    override fun isNoConnection(): Observable<Boolean> = consumablesCatalogResult.map { it.isNetworkException }

    private val consumablesCatalog = consumablesCatalogResult.success()
    /**
     * Rebuilds every tab's list whenever the tab categories, the catalog or the spotlight config
     * changes. The tab's saved inner index is read again on each rebuild.
     */
    private val filteredProducts = Observable.combineLatest(
        tabCategories,
        consumablesCatalog,
        spotlightConfig
    ) { tabCategories, productsList, spotlightConfig ->
        tabCategories
            .map { categories ->
                val filteredProducts =
                    filterProducts(productsList, categories.categories, spotlightConfig.isEnabled)
                        .sortedWith(compareBy<ConsumablesProduct> { it.categoryType != productsWithCategoryTypeFirst })
                // The sort is stable and false orders before true, so products of the preferred
                // category move to the front and keep their relative order: with types A, B, C and
                // B preferred, the result is B, A, C.
                val tabType = categories.tab
                PurchasableMenuData(
                    tabType,
                    if (filteredProducts.isEmpty())
                        when (tabType) {
                            PurchasableMenuTab.ITEMS -> {
                                // the use-boost preference switches the empty items tab to the generic state
                                if (useBoostPreference.get()) ProductCatalogState.EmptyGeneric else
                                    ProductCatalogState.EmptySpecific()
                            }
                            else ->
                                ProductCatalogState.EmptySpecific()
                        }
                    else
                        ProductCatalogState.Content,
                    filteredProducts,
                    getSavedInnerIndexForTab(tabType)
                )
            }
    }

    /**
     * A product survives when it shares at least one category with the tab and has a quantity
     * above zero. Spotlights additionally need spotlights enabled. For example, a product with
     * categories ["key"] and quantity 0 is dropped from a tab showing ["boost", "key"].
     */
    private fun filterProducts(catalog: List<ConsumablesProduct>, categoriesToShow: List<String>, areSpotlightsEnabled: Boolean): List<ConsumablesProduct> {
        return catalog
            .filter { it.categories.intersect(categoriesToShow).isNotEmpty() }
            .filter {  it.quantity > 0 && (it !is ConsumablesSpotlight || areSpotlightsEnabled) }
    }

    override fun getCategoriesForTabs(menuTab: PurchasableMenuTab): Observable<List<String>> =
        consumablesConfig.map { it.categoriesFor(menuTab.tabId) }

    override fun getTabsOrder(): Observable<List<String>> = consumablesConfig.map { it.liveTabs }
    /**
     * Emits false for every tabsAdapterCreated emission, so cycled scrolling stays off.
     */
    override fun isCycledScrollEnabled(): Observable<Boolean> = tabsAdapterCreated.map { false }

    val showLevelProgress = consumablesConfig
        .map {
            // The config value is ignored here: the result depends only on the injected bar type,
            // and the config merely decides when it emits.
            when (levelProgressBarType) {
                ConsumablesLevelProgressBarType.VIEWER -> LevelsGiftsViewModel.LevelProgressType.VIEWER
                else -> LevelsGiftsViewModel.LevelProgressType.NONE
            }
        }
        .replay(1)
        .refCount()

    /**
     * True only when the viewer progress bar is shown.
     */
    val showViewerActiveItemFeedback = showLevelProgress
        .map { it == LevelsGiftsViewModel.LevelProgressType.VIEWER }

    override fun getPurchasableMenuData(): Observable<List<PurchasableMenuData<ConsumablesProduct>>> = filteredProducts

    /**
     * Spotlight clicks become launch arguments that carry the menu's origin ids and the spotlight
     * duration.
     */
    val useSpotlight = onProductClickedSubject.ofType(ConsumablesSpotlight::class.java)
        .map { it.toSpotlightArgs(broadcasterId, broadcastId, screenSource) }

    fun onProductClicked(product: ConsumablesProduct) {
        onProductClickedSubject.onNext(product)
    }

    private val boostClicked = onProductClickedSubject.ofType(ConsumablesBoost::class.java)
        .replay(1)
        .refCount()

    /**
     * Looks up the SKU currently active for the clicked boost's type and converts the cached boost
     * for that SKU. The result is None when no SKU is active or nothing is cached for it.
     */
    private val activeBoostData: Observable<Option<UseBoostData>> = boostClicked.withLatestFrom(
        onActiveBoostsSkusChangedSubject,
        useBoostOnStreamerEnabled
    ) { boost, activeBoostsSkus, isUseOnStreamerEnabled ->
        val activeSku = activeBoostsSkus.getActiveSku(boost.boostDetails.boostType)
        Option.fromNullable(
            activeSku?.let { giftsRepository.getCachedConsumablesBoost(it) }
                ?.toUseBoostData(broadcastId, screenSource, broadcasterId, isUseOnStreamerEnabled)
        )
    }

    // Using a boost on the streamer fails when the user isn't VIP or the streamer already has an active boost
    private val newBoostDataResult = boostClicked
        .withLatestFrom(streamerHasActiveBoostSubject, userInventory, useBoostOnStreamerEnabled)
        { boost, streamerHasActiveBoost, userInventory, isUseBoostOnStreamerEnabled ->
            boost.toUseBoostData(broadcastId, screenSource, broadcasterId, isUseBoostOnStreamerEnabled).let {
                // The checks apply only when a recipient is set, that is, when the boost targets
                // the streamer. Order matters: with a recipient, no VIP tiers and a streamer who
                // already has a boost, the result is UserNotVip, not HasActiveBoost.
                when {
                    it.recipientUserId == null -> Result.success(it)
                    userInventory.vipTiers.isEmpty() -> Result.fail(UseBoostOnStreamerError.UserNotVip)
                    streamerHasActiveBoost -> Result.fail(UseBoostOnStreamerError.HasActiveBoost)
                    else -> Result.success(it)
                }
            }
        }
        .replay(1)
        .refCount()

    /**
     * Replayed, so both error streams below share one subscription to the checks.
     */
    private val newBoostDataError = newBoostDataResult
        .error()
        .replay(1)
        .refCount()

    /**
     * Each error type is reduced to a bare signal for the view.
     */
    val streamerAlreadyHasActiveBoostError = newBoostDataError.ofType(UseBoostOnStreamerError.HasActiveBoost::class.java).map { Unit }
    val onlyVipsCanUseBoostOnStreamerError = newBoostDataError.ofType(UseBoostOnStreamerError.UserNotVip::class.java).map{ Unit }

    /**
     * zip pairs boost results and active-boost lookups in emission order. Failed results are
     * removed by success(), so a rejected click yields nothing here. The second value is null when
     * no boost of that type is active.
     */
    val useBoost: Observable<Pair<UseBoostData, UseBoostData?>> = Observable
        .zip(newBoostDataResult, activeBoostData) { newBoostResult, activeBoostOption -> Pair(newBoostResult, activeBoostOption) }
        .concatMap { (newBoostResult, activeBoostOption) ->
            Observable.just(newBoostResult).success().map { newBoostData -> Pair(newBoostData, activeBoostOption.orNull()) }
        }

    /**
     * Mystery box clicks are reduced to the product id.
     */
    internal val useMysteryBox = onProductClickedSubject.ofType(ConsumablesMysteryBox::class.java)
        .map { it.toMysteryBoxArgs() }

    /**
     * Key clicks are reduced to the product SKU.
     */
    val openKeyItem = onProductClickedSubject.ofType(ConsumablesKey::class.java)
        .map { it.toKeyArgs() }

    /**
     * Feeds the active-boost lookup. The value is read only at the next boost click.
     */
    fun onActiveProductSkuChanged(skus: ActiveBoostsSkus) {
        onActiveBoostsSkusChangedSubject.onNext(skus)
    }

    /**
     * Feeds the streamer-boost check in newBoostDataResult.
     */
    fun setStreamerHasActiveBoost(hasBoost: Boolean) {
        streamerHasActiveBoostSubject.onNext(hasBoost)
    }

    private fun ConsumablesKey.toKeyArgs() : ConsumablesKeyArgs = ConsumablesKeyArgs(productSku)
    private fun ConsumablesMysteryBox.toMysteryBoxArgs() : ConsumablesMysteryBoxUseArgs = ConsumablesMysteryBoxUseArgs(id)
    private fun ConsumablesSpotlight.toSpotlightArgs(broadcasterId: String?, broadcastId: String?, screenSource: String) : UseSpotlightArgs {
        val duration = spotlightDetails.duration
        return UseSpotlightArgs(productImageUrl, quantity, name, description, id, broadcasterId, broadcastId, screenSource, duration)
    }

    /**
     * Errors are singletons, so ofType filtering above tells them apart by class.
     */
    sealed class UseBoostOnStreamerError(msg: String) : Throwable(msg) {

        object HasActiveBoost : UseBoostOnStreamerError("Streamer already has an active boost.")

        object UserNotVip : UseBoostOnStreamerError("Only VIP users are allowed to use boost on streamer.")
    }

    private fun ConsumablesBoost.toUseBoostData(
        broadcastId: String?,
        screenSource: String,
        broadcasterId: String?,
        isUseOnStreamerEnabled: Boolean
    ) : UseBoostData {
        // We only support this for timed viewer boosts
        val isTimedViewerBoost = boostDetails.boostType == ConsumablesBoostType.TIMED &&
                categoryType == ConsumablesProductCategoryType.STREAMER && screenSource == "viewerOverflow"
        // Only a timed boost in the STREAMER category opened from "viewerOverflow", with
        // use-on-streamer enabled in the config, targets the broadcaster. Any other boost gets a
        // null recipient, which newBoostDataResult always accepts.
        val recipientUserId = if (isUseOnStreamerEnabled && isTimedViewerBoost) broadcasterId else null
        return UseBoostData(
            id, name, boostDetails.boostType, categoryType, productImageUrl, screenSource,
            productSku, description, broadcastId, quantity, boostDetails.isMultiUse,
            recipientUserId=recipientUserId)
    }

    /**
     * Emits Unit through the subject that navigateToPurchase exposes.
     */
    fun onPurchaseSelected() {
        onPurchaseSelectedSubject.emit()
    }

    val navigateToPurchase: Observable<Unit> = onPurchaseSelectedSubject
    /**
     * The buy items container shows only when purchasing consumables and the menu's buy button are
     * both enabled in the config.
     */
    val buyItemsContainerVisibility = consumablesConfig
        .map {
            it.purchaseConsumablesConfig.isEnabled && it.consumablesMenuConfig.consumablesMenuBuyButtonConfig.isEnabled
        }
}
