package com.obbevio.model.mapper;

import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.util.CursorMapper;

/**
 * Reads a CurrencyProduct from a row of the products the store lists.
 */
public interface CurrencyProductCursorMapper extends CursorMapper<CurrencyProduct> {
}
