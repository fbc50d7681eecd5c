/*
 * Holds a product as a store lists it and presents it as a PaymentProduct. Most overrides read one
 * constructor field under another name, so storePrice is purchaseValue, skuId is storeSku and
 * badgeText is discountText. The top-level PaymentProduct function passes its arguments in the
 * same order and leaves humanReadableCost to its default, the subscription's formatted price,
 * which is null when subscriptionInfo is null. The three-argument copy gives a new product with a
 * new displayed cost, price and currency.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.payments.ProductSubscriptionInfo
import java.util.Currency

/**
 * A product as a store lists it (a subscription, for one): shown with [name], [description] and
 * [subscriptionInfo], bought under the store SKU [skuId] for [price].
 */
data class StorePaymentProduct(
    override val id: String,
    val marketingText: String?,
    val description: String,
    val imageUrl: String?,
    val storePrice: CurrencyAmount,
    val currencyAmount: CurrencyAmount,
    override val currency: Currency,
    val purchased: Boolean,
    val name: String?,
    val selected: Boolean,
    val badgeText: String?,
    val tag: List<String>,
    val tagColor: String?,
    val externalId: String?,
    val isSubscription: Boolean,
    val exchangeCurrency: String?,
    val skuId: String,
    val offerToken: String?,
    val subscriptionInfo: ProductSubscriptionInfo?,
    override val humanReadableCost: String? = subscriptionInfo?.formattedPrice
) : PaymentProduct {
    /**
     * Falls back to id when externalId is null, so externalId null with id "p1" gives "p1".
     */
    override val productSku: String get() = externalId ?: id
    override val upsellText: String? get() = marketingText
    override val productImageUrl: String? get() = imageUrl
    override val purchaseValue: CurrencyAmount get() = storePrice
    override val exchangeValue: CurrencyAmount get() = currencyAmount
    /**
     * A store product reports 0 here whatever its price.
     */
    override val value: Int get() = 0
    override val storeSku: String get() = skuId
    override val purchasable: Boolean get() = purchased
    override val isDefaultSelected: Boolean get() = selected
    override val discountText: String? get() = badgeText

    /**
     * The data class copy passes every argument explicitly, so humanReadableCost becomes
     * displayPrice even when that is null, with no fallback to subscriptionInfo. skuId, id and all
     * other fields carry over unchanged.
     */
    override fun copy(displayPrice: String?, purchaseValue: CurrencyAmount, currency: Currency): PaymentProduct =
        copy(humanReadableCost = displayPrice, storePrice = purchaseValue, currency = currency)
}

/** A [StorePaymentProduct], as the store-backed product sources build one. */
@Suppress("FunctionName")
fun PaymentProduct(
    id: String,
    marketingText: String?,
    description: String,
    imageUrl: String?,
    price: CurrencyAmount,
    currencyAmount: CurrencyAmount,
    currency: Currency,
    purchased: Boolean,
    name: String?,
    selected: Boolean,
    badgeText: String?,
    tag: List<String>,
    tagColor: String?,
    externalId: String?,
    isSubscription: Boolean,
    exchangeCurrency: String?,
    skuId: String,
    offerToken: String?,
    subscriptionInfo: ProductSubscriptionInfo?
): PaymentProduct = StorePaymentProduct(
    id, marketingText, description, imageUrl, price, currencyAmount, currency, purchased, name, selected,
    badgeText, tag, tagColor, externalId, isSubscription, exchangeCurrency, skuId, offerToken, subscriptionInfo
)
