/*
 * Configures CurrencyProductsAdapter for credits, passing it the one-icon array, the
 * R.string.empty resource and a fresh ProductCursorMapper along with the caller's context and
 * ordering flag.
 */
package com.obbevio.store.credits

import android.content.Context

import com.obbevio.R
import com.obbevio.model.mapper.ProductCursorMapper
import com.obbevio.store.products.CurrencyProductsAdapter

/**
 * The credits products share one icon.
 */
private val icons = intArrayOf(R.drawable.ic_recharge_credit)

class CreditsProductsAdapter(
    context: Context,
    isOrderDescending: Boolean
) : CurrencyProductsAdapter(
    context,
    isOrderDescending,
    icons,
    R.string.empty,
    ProductCursorMapper()
)
