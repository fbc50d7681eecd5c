/*
 * Pairs a product type with a whole-number amount as an immutable value with data-class equality.
 */
package com.obbevio.model.product

import com.obbevio.api.v1.model.Product

data class CurrencyBalance(val type: Product.Type, val amount: Long) {}
