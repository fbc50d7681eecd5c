package io.wondrous.sns.data

import io.reactivex.Observable
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.inventory.VipStatus
import io.wondrous.sns.data.rx.Resource

/**
 * The products users hold and the current user's VIP status.
 */
interface InventoryRepository {

    /**
     * The current user's inventory, emitted again whenever it changes.
     */
    fun getUserInventory(): Observable<UserInventory>

    /**
     * The inventory that [userId] shows to others.
     */
    fun getPublicInventory(userId: String): Observable<UserInventory>

    /**
     * Drops the cached inventory so that the next read loads it again.
     */
    fun forceReload()

    /**
     * The current user's inventory as it is loaded and updated, an error as a [Resource.Error].
     */
    fun inventoryUpdates(): Observable<Resource<UserInventory>>

    fun vipStatus(): Observable<VipStatus>
}
