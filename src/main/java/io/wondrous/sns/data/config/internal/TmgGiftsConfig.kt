/*
 * Maps gift-related config and experiment keys onto the GiftsConfig interface, reading from the
 * ConfigContainer passed in, or an empty one by default. Every property is a getter that reads the
 * container again on each access, so nothing is cached and a caller sees whatever the container
 * holds at that moment. Tab lists, per-tab categories and currencies come from experiment objects
 * declared in the companion. The favorites and reaction settings are read straight from nested
 * containers under gifts.favorites and gifts.reactions, and each combines its own enabled flag
 * with the economy-wide gifts switch in TmgEconomyConfig.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.FavoriteGiftsConfig
import io.wondrous.sns.data.config.GiftsConfig
import io.wondrous.sns.data.config.GiftsTabSparkleAnimConfig
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.config.ReactionGiftConfig
import io.wondrous.sns.data.config.VaultGiftConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import io.wondrous.sns.data.model.gifts.GiftSource

import java.util.ArrayList

/**
 * With the default EmptyConfigContainer, values come from the defaults declared with each
 * experiment in the companion object.
 */
class TmgGiftsConfig(
    private val legacyHostConfig: LegacyHostAppConfig,
    private val config: ConfigContainer = EmptyConfigContainer()
) : GiftsConfig {

    /**
     * Each tab-order list defaults to a single "popular" tab, and its ids are the same strings
     * matched by categoriesFor and currencyFor.
     */
    override val guestGiftTabs
        get() = GUEST_TABS.getValue(config)

    override val videoCallGiftTabs
        get() = VIDEO_CALL_TABS.getValue(config)

    override val battleGiftTabs
        get() = BATTLES_TABS.getValue(config)

    override val liveGiftTabs
        get() = LIVE_TABS.getValue(config)

    override val chatGiftTabs
        get() =  CHAT_TABS.getValue(config)

    /**
     * Defaults to an empty list, unlike the tab orders, which always default to one tab.
     */
    override val quickChatGiftIds
        get() = QUICK_CHAT_GIFT_IDS.getValue(config)

    /**
     * An unknown tab id gives an empty list, not the popular categories. "testing" and "vault"
     * have categories here but no entry in currencyFor.
     */
    override fun categoriesFor(tabId: String) = when(tabId) {
        "popular" -> POPULAR_CATEGORIES.getValue(config)
        "exclusive" -> EXCLUSIVE_CATEGORIES.getValue(config)
        "premium" -> PREMIUM_CATEGORIES.getValue(config)
        "global" -> GLOBAL_CATEGORIES.getValue(config)
        "mystery" -> MYSTERY_CATEGORIES.getValue(config)
        "contest" -> CONTEST_CATEGORIES.getValue(config)
        "special" -> SPECIAL_CATEGORIES.getValue(config)
        "testing" -> TESTING_CATEGORIES.getValue(config)
        "vault" -> VAULT_CATEGORIES.getValue(config)
        else -> emptyList()
    }


    /**
     * The elvis applies to the whole when, so both an unknown tab and a tab whose currency
     * experiment yields null return defaultValue; for example, currencyFor("mystery", "coins")
     * gives "coins" unless gifts.tabs.currency.mystery is set, and defaultValue may itself be
     * null.
     */
    override fun currencyFor(tabId: String, defaultValue: String?) = when(tabId) {
        "popular" -> POPULAR_CURRENCY.getValue(config)
        "exclusive" -> EXCLUSIVE_CURRENCY.getValue(config)
        "premium" -> PREMIUM_CURRENCY.getValue(config)
        "global" -> GLOBAL_CURRENCY.getValue(config)
        "mystery" -> MYSTERY_CURRENCY.getValue(config)
        "contest" -> CONTEST_CURRENCY.getValue(config)
        "special" -> SPECIAL_CURRENCY.getValue(config)
        else -> null
    } ?: defaultValue

    /**
     * Favorites are on only when both the global gifts switch and the gifts.favorites enabled flag
     * are set; each missing flag reads as false, and maxCount falls back to 10.
     */
    override val favoritesConfig: FavoriteGiftsConfig get() {
        val giftsEnabled = TmgEconomyConfig.GIFTS_ENABLED.isOn(config)
        // A missing gifts.favorites container is replaced by an empty one, so each lookup below
        // takes its default instead of dereferencing null.
        val favorites = config.getContainer("gifts.favorites") ?: EmptyConfigContainer()
        val enabled = favorites.getBoolean("enabled", false)
        val isLiveEnabled = favorites.getBoolean("live.enabled", false)
        val isBattleEnabled = favorites.getBoolean("battles.enabled", false)
        val isLiveMinimizeEnabled = favorites.getBoolean("live.minimizeEnabled", false)
        val isBattleMinimizeEnabled = favorites.getBoolean("battles.minimizeEnabled", false)
        return FavoriteGiftsConfig(
            enabled = giftsEnabled && enabled,
            enabledSources = ArrayList<GiftSource>().apply {
                if (isLiveEnabled) {
                    add(GiftSource.VIDEO)
                }
                if (isBattleEnabled) {
                    add(GiftSource.BATTLES)
                }
            },
            maxCount = favorites.getInt("maxCount", 10),
            minimizeEnabledInLive = isLiveMinimizeEnabled && isLiveEnabled,
            minimizeEnabledInBattles = isBattleMinimizeEnabled && isBattleEnabled
        )
    }

    /**
     * Uses the same gating as favoritesConfig, but live and battles are nested containers here
     * rather than dotted keys, and isLiveEnabled and isBattleEnabled are passed on without the
     * top-level enabled check.
     */
    override val reactionConfig: ReactionGiftConfig get() {
        val giftsEnabled = TmgEconomyConfig.GIFTS_ENABLED.isOn(config)
        val reactions = config.getContainer("gifts.reactions") ?: EmptyConfigContainer()
        val enabled = reactions.getBoolean("enabled", false)
        val live = reactions.getContainer("live") ?: EmptyConfigContainer()
        val isLiveEnabled = live.getBoolean("enabled", false)
        val isLiveMinimizeEnabled = live.getBoolean("minimizeEnabled", false)
        val battle = reactions.getContainer("battles") ?: EmptyConfigContainer()
        val isBattleEnabled = battle.getBoolean("enabled", false)
        val isBattleMinimizeEnabled = battle.getBoolean("minimizeEnabled", false)
        // The minimize flags are ANDed with their surface flag, and categories falls back to
        // ReactionGiftConfig.DEFAULT_CATEGORIES when the key is absent.
        return ReactionGiftConfig(
            enabled = giftsEnabled && enabled,
            isLiveEnabled = isLiveEnabled,
            isBattleEnabled = isBattleEnabled,
            isLiveMinimizedEnabled = isLiveMinimizeEnabled && isLiveEnabled,
            isBattleMinimizedEnabled = isBattleMinimizeEnabled && isBattleEnabled,
            categories = reactions.getStringList("categories", ReactionGiftConfig.DEFAULT_CATEGORIES)
        )
    }

    /**
     * The experiment has no default value, and orEmpty turns a null result into an empty string,
     * so this property is never null.
     */
    override val inventoryKeyToReloadGifts get() = INVENTORY_KEY_TO_RELOAD_GIFTS.getValue(config).orEmpty()

    override val showUnlockedGiftsFirst
        get() = SHOW_UNLOCKED_GIFTS_FIRST.isOn(config)

    override val cycledScrollEnabled
        get() = CYCLED_SCROLL_ENABLED.isOn(config)

    /**
     * Key and value are passed through as read, so either can be null when its experiment is
     * unset; nothing here checks that both are present.
     */
    override val vaultGiftConfig: VaultGiftConfig get() {
        val inventoryKey = INVENTORY_KEY_TO_UNLOCK_VAULT.getValue(config)
        val inventoryValue = VALUE_TO_UNLOCK_VAULT.getValue(config)
        return VaultGiftConfig(inventoryKeyToUnlockVault = inventoryKey, keyValueToUnlockVault = inventoryValue)
    }

    /**
     * A new GiftsTabSparkleAnimConfig is built on every access; with nothing configured it is
     * disabled, with a count of 1 and no looping.
     */
    override val giftsTabSparkleAnimConfig
        get() = GiftsTabSparkleAnimConfig(
            enabled = SPARKLE_ANIM_ENABLED.isOn(config),
            count = SPARKLE_ANIM_COUNT.getValue(config),
            loopEnabled = SPARKLE_ANIM_LOOP_ENABLED.isOn(config)
        )

    /**
     * Experiment definitions shared by every instance; the second argument of each list experiment
     * is its default, and the string experiments declared without one are the values that can come
     * back null.
     */
    companion object {
        val GUEST_TABS = stringListExperimentOf("gifts.tabs.order.guest", listOf("popular"))
        val VIDEO_CALL_TABS = stringListExperimentOf("gifts.tabs.order.videoCalling", listOf("popular"))
        val BATTLES_TABS = stringListExperimentOf("gifts.tabs.order.battles", listOf("popular"))
        val LIVE_TABS = stringListExperimentOf("gifts.tabs.order.live", listOf("popular"))
        val CHAT_TABS =  stringListExperimentOf("gifts.tabs.order.chat", listOf("popular"))
        val QUICK_CHAT_GIFT_IDS = stringListExperimentOf("gifts.quickChat.ids", emptyList())

        // Most per-tab category defaults echo the tab id, except exclusive, premium and vault,
        // which map to levels, premium-subscription and vault-gift.
        val POPULAR_CATEGORIES = stringListExperimentOf("gifts.tabs.categories.popular", listOf("popular"))
        val EXCLUSIVE_CATEGORIES = stringListExperimentOf("gifts.tabs.categories.exclusive", listOf("levels"))
        val PREMIUM_CATEGORIES = stringListExperimentOf("gifts.tabs.categories.premium", listOf("premium-subscription"))
        val GLOBAL_CATEGORIES = stringListExperimentOf("gifts.tabs.categories.global", listOf("global"))
        val MYSTERY_CATEGORIES = stringListExperimentOf("gifts.tabs.categories.mystery", listOf("mystery"))
        val CONTEST_CATEGORIES = stringListExperimentOf("gifts.tabs.categories.contest", listOf("contest"))
        val SPECIAL_CATEGORIES = stringListExperimentOf("gifts.tabs.categories.special", listOf("special"))
        val TESTING_CATEGORIES = stringListExperimentOf("gifts.tabs.categories.testing", listOf("testing"))
        val VAULT_CATEGORIES = stringListExperimentOf("gifts.tabs.categories.vault", listOf("vault-gift"))

        // The currency experiments have no defaults, so currencyFor relies on its defaultValue
        // fallback.
        val POPULAR_CURRENCY = stringExperimentOf("gifts.tabs.currency.popular")
        val EXCLUSIVE_CURRENCY = stringExperimentOf("gifts.tabs.currency.exclusive")
        val PREMIUM_CURRENCY = stringExperimentOf("gifts.tabs.currency.premium")
        val GLOBAL_CURRENCY = stringExperimentOf("gifts.tabs.currency.global")
        val MYSTERY_CURRENCY = stringExperimentOf("gifts.tabs.currency.mystery")
        val CONTEST_CURRENCY = stringExperimentOf("gifts.tabs.currency.contest")
        val SPECIAL_CURRENCY = stringExperimentOf("gifts.tabs.currency.special")

        val INVENTORY_KEY_TO_RELOAD_GIFTS = stringExperimentOf("gifts.inventoryKeyToReloadGifts")
        val SHOW_UNLOCKED_GIFTS_FIRST = booleanExperimentOf("gifts.showUnlockedFirst")
        val CYCLED_SCROLL_ENABLED = booleanExperimentOf("gifts.tabs.cycledScroll.enabled")

        // Read together by vaultGiftConfig to build one VaultGiftConfig.
        val INVENTORY_KEY_TO_UNLOCK_VAULT = stringExperimentOf("gifts.tabs.vault.inventoryKeyToUnlockVault")
        val VALUE_TO_UNLOCK_VAULT = stringExperimentOf("gifts.tabs.vault.valueToUnlockVault")

        val SPARKLE_ANIM_ENABLED = booleanExperimentOf("gifts.tabs.sparkleAnimation.enabled", BooleanVariant.OFF)
        val SPARKLE_ANIM_COUNT = integerExperimentOf("gifts.tabs.sparkleAnimation.count", 1)
        val SPARKLE_ANIM_LOOP_ENABLED = booleanExperimentOf("gifts.tabs.sparkleAnimation.loopEnabled", BooleanVariant.OFF)
    }
}
