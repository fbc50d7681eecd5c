/*
 * Sets up the shared currency product list for gold by giving the base adapter the gold icon set,
 * the gold currency symbol and a product cursor mapper.
 */
package com.obbevio.store.gold;

import android.content.Context;

import com.obbevio.R;
import com.obbevio.model.mapper.ProductCursorMapper;
import com.obbevio.store.products.CurrencyProductsAdapter;

public class GoldProductsAdapter extends CurrencyProductsAdapter {

    /**
     * Six icons ordered by the amount in their resource names, from 5 up to 200.
     */
    public static final int[] goldIcons = new int[] {
            R.drawable.ic_gold5_40px, R.drawable.ic_gold10_40px, R.drawable.ic_gold20_40px,
            R.drawable.ic_gold50_40px, R.drawable.ic_gold100_40px, R.drawable.ic_gold200_40px
    };

    public GoldProductsAdapter(Context context, boolean sortByPrice) {
        super(context, sortByPrice, goldIcons, R.string.gold_currency_symbol, new ProductCursorMapper());
    }
}
