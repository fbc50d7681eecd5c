package com.obbevio.provider.internal.table;

/**
 * The products_economy table, whose column names the contract shares.
 */
public interface ProductsEconomyTable {

    interface Columns {
    }
}
