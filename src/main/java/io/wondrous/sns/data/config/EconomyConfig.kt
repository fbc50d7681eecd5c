/*
 * Declares the read-only economy settings an implementation must supply: switches for the economy,
 * gifts, free gifts and cashout, plus recharge screen customization, the default currency code,
 * purchase settings and the product asset base URL.
 */
package io.wondrous.sns.data.config

interface EconomyConfig {

    val isEnabled: Boolean

    val rechargeCustomization: RechargeCustomization

    val rechargeScreenHeaderTitle: RechargeScreenHeaderTitle

    val defaultCurrencyCode: String

    val purchaseConfig: PurchaseConfig

    val isFormatProductValueEnabled: Boolean

    val invalidateBalanceOnDisplay: Boolean

    val paymentProductAssetsBaseUrl: String

    val isGiftsEnabled: Boolean

    val isGiftsInChatEnabled: Boolean

    val isFreeGiftsEnabled: Boolean

    val isCashoutEnabled: Boolean

    val isShowingGiftsEnabled: Boolean

    /**
     * Prefix of the store product ids in the recharge catalog; null when unset.
     */
    val productCatalogPrefix: String?
}
