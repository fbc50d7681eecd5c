package com.obbevio.store.credits

import android.content.Context

import com.obbevio.R
import com.obbevio.model.mapper.ProductCursorMapper
import com.obbevio.store.products.c_2

/**
 * Each adapter gets its own ProductCursorMapper; the ordering flag is passed through unchanged.
 */
class CreditsProductsAdapter(
    context: Context,
    isOrderDescending: Boolean
) : c_2(
    context,
    isOrderDescending,
    icons,
    R.string.empty,
    ProductCursorMapper()
)
