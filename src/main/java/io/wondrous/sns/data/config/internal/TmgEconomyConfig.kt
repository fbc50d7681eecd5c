/*
 * Implements EconomyConfig over a container plus the host's legacy ConfigSource. Most getters are
 * experiment switches read on each call. Recharge colors are parsed from strings, and the currency
 * code can fall back to the host's gift currency. The nested recharge and purchase members are
 * objects created once for each instance.
 */
package io.wondrous.sns.data.config.internal

import android.graphics.Color
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ConfigSource
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.config.ModeColors
import io.wondrous.sns.data.config.PurchaseConfig
import io.wondrous.sns.data.config.RechargeCustomization
import io.wondrous.sns.data.config.RechargeScreenHeaderTitle
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf

/**
 * The economy section of the remote config. Every getter reads the container on each call; the
 * currency code falls back to the host's gift currency when the key is unset.
 */
class TmgEconomyConfig(
    private val legacyHostConfig: ConfigSource,
    private val config: ConfigContainer = EmptyConfigContainer()
) : EconomyConfig {

    override val isEnabled: Boolean get() = ENABLED.isOn(config)

    /**
     * Created once together with this instance, but its getters still read config on each call, so
     * the recharge switch and colors follow the container.
     */
    override val rechargeCustomization: RechargeCustomization = object : RechargeCustomization {
        override val enabled: Boolean get() = RECHARGE_CUSTOMIZATION_ENABLED.isOn(config)

        // Each color string goes through Color.parseColor; for example "#FF0000" gives opaque red.
        // An unset key gives 0, which is a fully transparent color int.
        override val colors: ModeColors
            get() = ModeColors(
                RECHARGE_CUSTOMIZATION_LIGHT_COLOR.getValue(config)?.let { Color.parseColor(it) } ?: 0,
                RECHARGE_CUSTOMIZATION_DARK_COLOR.getValue(config)?.let { Color.parseColor(it) } ?: 0
            )
    }

    /**
     * RechargeScreenHeaderTitle and PurchaseConfig declare no members, so a single empty object of
     * each, made once, is returned on every read.
     */
    override val rechargeScreenHeaderTitle: RechargeScreenHeaderTitle = object : RechargeScreenHeaderTitle {}

    /**
     * Both the lambda passed to getValue and the elvis call giftCurrency() on the legacy host
     * config, so even a null from getValue ends at the host currency.
     */
    override val defaultCurrencyCode: String
        get() = DEFAULT_CURRENCY_CODE.getValue(config) { legacyHostConfig.giftCurrency() } ?: legacyHostConfig.giftCurrency()

    override val purchaseConfig: PurchaseConfig = object : PurchaseConfig {}

    override val isFormatProductValueEnabled: Boolean get() = FORMAT_PRODUCT_VALUE_ENABLED.isOn(config)

    override val invalidateBalanceOnDisplay: Boolean get() = INVALIDATE_BALANCE_ON_DISPLAY.isOn(config)

    /**
     * An unset base URL becomes the empty string, never null, so callers get a non-null String to
     * build paths from.
     */
    override val paymentProductAssetsBaseUrl: String get() = PAYMENT_PRODUCT_ASSETS_BASE_URL.getValue(config) ?: ""

    override val isGiftsEnabled: Boolean get() = GIFTS_ENABLED.isOn(config)

    /**
     * Unlike the assets base URL, the catalog prefix stays nullable when it is unset.
     */
    override val productCatalogPrefix: String? get() = PRODUCT_CATALOG_PREFIX.getValue(config)

    override val isGiftsInChatEnabled: Boolean get() = GIFTS_IN_CHAT_ENABLED.isOn(config)

    override val isFreeGiftsEnabled: Boolean get() = FREE_GIFTS_ENABLED.isOn(config)

    override val isCashoutEnabled: Boolean get() = CASHOUT_ENABLED.isOn(config)

    override val isShowingGiftsEnabled: Boolean get() = SHOWING_GIFTS_ENABLED.isOn(config)

    companion object {
        // Economy, gifts and gifts in chat pass true as their default, so they are on with an
        // empty container. The other switches pass no default.
        val ENABLED = booleanExperimentOf("economy.enabled", true)
        val DEFAULT_CURRENCY_CODE = stringExperimentOf("economy.defaultCurrencyCode")
        val FORMAT_PRODUCT_VALUE_ENABLED = booleanExperimentOf("economy.formatProductValueEnabled")
        val INVALIDATE_BALANCE_ON_DISPLAY = booleanExperimentOf("economy.invalidateBalanceOnDisplay")
        val PAYMENT_PRODUCT_ASSETS_BASE_URL = stringExperimentOf("economy.paymentProductAssetsBaseUrl")
        val PRODUCT_CATALOG_PREFIX = stringExperimentOf("economy.productCatalogPrefix")
        val RECHARGE_CUSTOMIZATION_ENABLED = booleanExperimentOf("economy.rechargeCustomization.enabled")
        val RECHARGE_CUSTOMIZATION_LIGHT_COLOR = stringExperimentOf("economy.rechargeCustomization.lightModeColor")
        val RECHARGE_CUSTOMIZATION_DARK_COLOR = stringExperimentOf("economy.rechargeCustomization.darkModeColor")

        /**
         * Also read by the gifts config: favorites and reactions are on only while gifts are.
         */
        val GIFTS_ENABLED = booleanExperimentOf("gifts.enabled", true)
        // These gift keys live under the gifts. prefix rather than economy., even though this
        // class reads them.
        val GIFTS_IN_CHAT_ENABLED = booleanExperimentOf("gifts.chatEnabled", true)
        val FREE_GIFTS_ENABLED = booleanExperimentOf("economy.freeGifts.enabled")
        val CASHOUT_ENABLED = booleanExperimentOf("economy.cashout.enabled")
        val SHOWING_GIFTS_ENABLED = booleanExperimentOf("economy.showingGifts.enabled")
    }
}
