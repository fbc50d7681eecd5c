/*
 * Typed, key-based reader for reward settings; scalar getters take fallback arguments, and list
 * getters return empty lists unless an implementation overrides them.
 */
package io.wondrous.sns.data.config

interface RewardConfigContainer {
    fun getBool(key: String, defaultValue: Boolean = false): Boolean
    fun getList(key: String): List<RewardConfigContainer> = emptyList()
    fun getStringList(key: String): List<String> = emptyList()
    fun getInt(key: String, defaultValue: Int = 0): Int
    fun getString(key: String, defaultValue: String? = null): String?
    fun getPlacementOverrides(): List<RewardConfigContainer>
}
