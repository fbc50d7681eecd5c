/*
 * Converts payment products into VipProduct objects, dropping any product that lacks a store SKU
 * or subscription info.
 */
package com.obbevio.vip.join

import com.obbevio.api.v1.model.VipProduct
import io.wondrous.sns.data.model.PaymentProduct

private fun PaymentProduct.toVipProduct(): VipProduct? {
  val sku = storeSku ?: return null
  val info = subscriptionInfo ?: return null
  return object : VipProduct {
    override fun billingPeriod(): Int = info.durationInMonths
    override fun currency(): String = purchaseValue.currencyCode
    override fun discountText(): String = discountText
    override fun googleId(): String = sku
    override fun id(): String = id
    /**
     * A missing monthly price becomes an empty string.
     */
    override fun formattedMonthlyPrice(): String = info.formattedPricePerMonth.orEmpty()
    /**
     * Original and current price are the same amount and percentSaved is fixed at 0, so no saving
     * is reported.
     */
    override fun originalPrice(): Float = purchaseValue.amount
    override fun price(): Float = purchaseValue.amount
    override fun percentSaved(): Int = 0
  }
}

internal fun List<PaymentProduct>.toVipProducts(): List<VipProduct> =
    mapNotNull { it.toVipProduct() }
