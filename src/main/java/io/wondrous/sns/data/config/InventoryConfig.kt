/*
 * Inventory cache lifetimes in seconds, general and for the user themselves, plus a reload switch.
 */
package io.wondrous.sns.data.config


interface InventoryConfig {

    fun getCacheTtlSeconds(): Long

    fun getReloadOnChangedEvent(): Boolean

    fun getSelfUserCacheTtlSeconds(): Long
}
