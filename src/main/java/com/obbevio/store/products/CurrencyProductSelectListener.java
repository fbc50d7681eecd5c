package com.obbevio.store.products;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.CurrencyProduct;

/**
 * Told which currency product the user chose to buy.
 */
public interface CurrencyProductSelectListener {
    void onCurrencyProductSelected(@NonNull CurrencyProduct product);
}
