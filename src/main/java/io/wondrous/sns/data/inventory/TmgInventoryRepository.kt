/*
 * Merges explicit reload requests with realtime item-change events into one trigger stream. Each
 * trigger runs loadInventory, which answers from the timed cache when it holds a value and
 * otherwise fetches from the api and caches the result. Change events clear the cache first, so
 * the load they start goes to the api. The latest Resource is replayed to every subscriber of the
 * shared stream, while public inventories and VIP status are fetched directly without caching.
 */
package io.wondrous.sns.data.inventory

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.api.tmg.inventory.TmgInventoryApi
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.economy.TmgGiftsManager
import io.wondrous.sns.data.model.EmptyUserInventory
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.gifts.GiftSource
import io.wondrous.sns.data.model.inventory.VipStatus
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.data.rx.toRemoteResource
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.repo.TimedCache
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The current user's inventory from the TMG inventory service. A loaded inventory is kept for
 * [SELF_INVENTORY_MAX_AGE_MILLIS]; it is loaded again when the service tells that the user's
 * items changed, and the gift catalogs (whose lock states follow the inventory) are invalidated.
 */
class TmgInventoryRepository @Inject constructor(
    private val inventoryApi: TmgInventoryApi,
    private val gson: Gson,
    private val converter: TmgConverter,
    private val giftsManager: TmgGiftsManager,
    private val realtimeApi: TmgRealtimeApi,
    timedCacheFactory: TimedCache.Factory
) : InventoryRepository {

    private val cache: TimedCache<UserInventory> = timedCacheFactory.create(SELF_INVENTORY_MAX_AGE_MILLIS)

    /**
     * Seeded with Unit, so the first subscription to inventory starts a load without waiting for a
     * reload or an event.
     */
    private val reloads = BehaviorSubject.createDefault(Unit)

    private val inventoryChanges: Observable<Unit> = realtimeApi.authenticatedEvents(INVENTORY_TOPIC)
        .map { gson.fromJson(it.message, InventoryEvent::class.java) }
        .filter {
            // Messages from other applications or of other types go no further, so only item
            // changes cause a reload.
            it.application == ApplicationType.INVENTORY &&
                MessageType.from(it.type) == MessageType.INVENTORY_ITEMS_CHANGED
        }
        .map { Unit }
        .toObservable()
        .doOnNext {
            // Runs before the Unit reaches switchMap, so the load it triggers finds the cache
            // empty.
            cache.clear()
            GiftSource.values().forEach { source -> giftsManager.invalidateGiftCatalog(source) }
        }

    /**
     * switchMap drops an unfinished load when a new trigger arrives, so only the newest result is
     * emitted.
     */
    private val inventory: Observable<Resource<UserInventory>> =
        Observable.merge(reloads, inventoryChanges)
            .switchMap { loadInventory() }
            .replay(1)
            .refCount()

    private fun loadInventory(): Observable<Resource<UserInventory>> {
        val cached = cache.get()
        if (cached != null) {
            // Cache hits are tagged Local, and api results go through toRemoteResource.
            return Observable.just(Resource.Value(cached, Resource.Type.Local))
        }
        return inventoryApi.getInventory()
            .map { converter.convertInventoryResponse(it) }
            .doOnSuccess { cache.put(it) }
            .toObservable()
            .toRemoteResource()
    }

    override fun getUserInventory(): Observable<UserInventory> = inventory.filterValue()

    /**
     * Asks the batch endpoint for a single id, and a missing entry yields the empty inventory;
     * nothing is cached.
     */
    override fun getPublicInventory(userId: String): Observable<UserInventory> =
        inventoryApi.getPublicInventories(listOf(userId))
            .map { converter.convertPublicInventoryBatch(it)[userId] ?: EmptyUserInventory.INSTANCE }
            .toObservable()

    override fun forceReload() {
        // The cache must be cleared before the trigger, or the reload would be answered from it.
        cache.clear()
        reloads.onNext(Unit)
    }

    override fun inventoryUpdates(): Observable<Resource<UserInventory>> = inventory

    override fun vipStatus(): Observable<VipStatus> =
        inventoryApi.getVipStatus()
            .map { converter.convertInventoryStatus(it) }
            .toObservable()

    /** The head of a realtime message: its application and type. */
    private data class InventoryEvent(
        val application: String?,
        val type: String?
    )

    companion object {
        private const val INVENTORY_TOPIC = "/inventory"

        // Five hours, which is 18,000,000 ms.
        private val SELF_INVENTORY_MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(5)
    }
}
