/*
 * Retrofit endpoints for the user's own inventory, for several users' public inventories in one
 * call, and for the user's VIP status.
 */
package io.wondrous.sns.api.tmg.inventory

import io.reactivex.Single
import io.wondrous.sns.api.tmg.inventory.model.TmgInventoryResponseItem
import io.wondrous.sns.api.tmg.inventory.model.TmgPublicInventoryBatchItem
import io.wondrous.sns.api.tmg.inventory.model.TmgVipStatus
import retrofit2.http.GET
import retrofit2.http.Query

interface TmgInventoryApi {

    @GET("inventory")
    fun getInventory(): Single<List<TmgInventoryResponseItem>>

    /**
     * Retrofit sends a List query as one userIds parameter per element, so every id appears in the
     * URL.
     */
    @GET("inventory/public")
    fun getPublicInventories(@Query("userIds") userIds: List<String>): Single<List<TmgPublicInventoryBatchItem>>

    @GET("inventory/vip/status")
    fun getVipStatus(): Single<TmgVipStatus>
}
