/*
 * Declares the gift picker settings: ordered tab id lists for live, guest, video call, chat and
 * battle, quick chat gift ids, nested favorites, reaction, sparkle and vault settings, and per-tab
 * category and currency lookups.
 */
package io.wondrous.sns.data.config

interface GiftsConfig {

    val liveGiftTabs: List<String>

    val guestGiftTabs: List<String>

    val videoCallGiftTabs: List<String>

    val chatGiftTabs: List<String>

    val battleGiftTabs: List<String>

    val quickChatGiftIds: List<String>

    val favoritesConfig: FavoriteGiftsConfig

    val reactionConfig: ReactionGiftConfig

    val giftsTabSparkleAnimConfig: GiftsTabSparkleAnimConfig

    fun categoriesFor(tabId: String): List<String>

    val inventoryKeyToReloadGifts: String

    fun currencyFor(tabId: String, defaultValue: String? = null): String?

    val vaultGiftConfig: VaultGiftConfig

    val showUnlockedGiftsFirst: Boolean

    val cycledScrollEnabled: Boolean

}
