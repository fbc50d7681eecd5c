/*
 * Holds one account-recharge product as an immutable PaymentProduct. Two constructor values stay
 * private and reach callers only through the interface getters discountText and isDefaultSelected.
 */
package io.wondrous.sns.data.model.payments

import io.wondrous.sns.data.model.PaymentProduct
import java.util.Currency
import java.util.Locale

/**
 * The currency default is computed at each construction from the default locale current at that
 * moment, so products built before and after a locale change can differ.
 */
data class AccountRechargePaymentProduct(
    override val id: String,
    override val value: Int,
    override val realWorldCost: Float,
    private val discountTextDescription: String?,
    override val upsellText: String?,
    private val defaultSelected: Boolean,
    override val currency: Currency = Currency.getInstance(Locale.getDefault()),
    override val humanReadableCost: String = "",
    override val productImageUrl: String? = null,
    override val exchangeValue: Float = 0f,
    override val exchangeCurrency: String? = null,
    override val active: Boolean,
    override val categories: List<String>?,
    override val requiresAny: Set<String>?,
    override val productSku: String?,
    override val purchasable: Boolean,
    override val storeSku: String?
) : PaymentProduct {

    /**
     * Returns the private constructor value unchanged, including null, so callers see discountText
     * while equality and copy use discountTextDescription.
     */
    override val discountText: String?
        get() = discountTextDescription

    override val isDefaultSelected: Boolean
        get() = defaultSelected

    /**
     * Lists every constructor property in declaration order, using the private names
     * discountTextDescription and defaultSelected rather than the interface names.
     */
    override fun toString(): String {
        return "AccountRechargePaymentProduct(id=$id, " +
                "value=$value, " +
                "realWorldCost=$realWorldCost, " +
                "discountTextDescription=$discountTextDescription, " +
                "upsellText=$upsellText, " +
                "defaultSelected=$defaultSelected, " +
                "currency=$currency, " +
                "humanReadableCost=$humanReadableCost, " +
                "productImageUrl=$productImageUrl, " +
                "exchangeValue=$exchangeValue, " +
                "exchangeCurrency=$exchangeCurrency, " +
                "active=$active, " +
                "categories=$categories, " +
                "requiresAny=$requiresAny, " +
                "productSku=$productSku, " +
                "purchasable=$purchasable, " +
                "storeSku=$storeSku)"
    }

}
