/*
 * Describes the products content path and builds cursor queries over it, starting from
 * Projection.productsProjection. filterByType narrows a query by adding a type query parameter to
 * the URI. The nested Builder adds a price sort, so a call can chain
 * filterByType(...).sortByPrice(...).
 */
package com.obbevio.provider.contract;

import android.net.Uri;

import com.obbevio.api.v1.model.Product;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

public class ProductsContract extends Contract implements Table.Products.Columns {
    /**
     * Each constant is the enum value's toString result, computed once when the class initializes.
     */
    public static final String goldProductType = Product.Type.GOLD.toString();
    public static final String creditsProductType = Product.Type.CREDITS.toString();
    public static final String vipProductType = Product.Type.VIP.toString();

    public ProductsContract(String name) {
        super(name, TaggedContract.baseUri, "products");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        Builder builder = new Builder();
        builder.projection = Projection.productsProjection;
        return builder;
    }

    /**
     * A null type throws on toString. For GOLD the URI becomes contentUri with ?type= and that
     * constant's toString appended. The cast throws ClassCastException unless newQueryBuilder
     * returns a Builder.
     */
    public Builder filterByType(Product.Type type) {
        Uri uri = contentUri.buildUpon()
                  .appendQueryParameter("type", type.toString())
                  .build();
        Builder builder = (Builder) newQueryBuilder();
        builder.uri = uri;
        return builder;
    }

    public static class Builder extends CursorQueryBuilder<Builder> {
        /**
         * Replaces any earlier sortOrder: true gives "price DESC" and false gives "price ASC". It
         * returns this so calls can chain.
         */
        public Builder sortByPrice(boolean descending) {
            StringBuilder builder = new StringBuilder();
            builder.append("price");
            builder.append(descending ? " DESC" : " ASC");
            sortOrder = builder.toString();
            return this;
        }
    }
}
