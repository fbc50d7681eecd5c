/*
 * Exposes the products_economy path under the shared base URI. Its plain builders use the five
 * gift columns of Table.ProductsEconomy.productsEconomyColumns as the projection, in that array's
 * order.
 */
package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.internal.Table;

public class ProductsEconomyContract extends Contract implements Table.ProductsEconomy.Columns {
    public ProductsEconomyContract(String name) {
        super(name, TaggedContract.baseUri, "products_economy");
    }

    @Override
    public CursorQueryBuilder createQueryBuilder() {
       Builder builder = new Builder();
       builder.projection = Table.ProductsEconomy.productsEconomyColumns;
       return builder;
    }

    public static class Builder extends CursorQueryBuilder<Builder> {
    }
}
