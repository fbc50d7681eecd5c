/*
 * Builds a CurrencyProduct from a products row. fromCursor reads each column by name and turns the
 * stored type and purchase-state names back into enum constants. It then wraps the values in
 * RowProduct, whose fields are final and whose accessors return them unchanged.
 */
package com.obbevio.model.mapper;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.model.Product;
import com.obbevio.util.CursorUtils;

/**
 * Reads a gold or credits product from a row of "products" (Projection.productsProjection).
 */
public class ProductCursorMapper implements CurrencyProductCursorMapper {

    @Override
    public CurrencyProduct fromCursor(Cursor cursor) {
        // Both names are read as strings first, so a null column gives a null type or the CLEAN
        // state instead of reaching valueOf. A name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        String type = CursorUtils.getStringOrDefault(cursor, "type", null);
        String purchaseState = CursorUtils.getStringOrDefault(cursor, "purchase_state", null);
        // price is the only column read without a default, and getColumnIndexOrThrow throws
        // IllegalArgumentException if the projection lacks it. An absent local_price reads as -1.
        return new RowProduct(
                CursorUtils.getStringOrDefault(cursor, "sku_id", null),
                type != null ? Product.Type.valueOf(type) : null,
                CursorUtils.getStringOrDefault(cursor, "google_id", null),
                CursorUtils.getLongOrDefault(cursor, "amount", 0L),
                cursor.getFloat(cursor.getColumnIndexOrThrow("price")),
                CursorUtils.getLongOrDefault(cursor, "local_price", -1L),
                purchaseState != null ? CurrencyProduct.PurchaseState.valueOf(purchaseState)
                        : CurrencyProduct.PurchaseState.CLEAN,
                CursorUtils.getStringOrDefault(cursor, "currency", null),
                CursorUtils.getBoolean(cursor, "is_chase_enabled"),
                CursorUtils.getBoolean(cursor, "is_google_enabled"),
                CursorUtils.getBoolean(cursor, "is_paypal_enabled"));
    }

    /**
     * The values of one products row; also how the API's gold and credits products are read (the
     * JSON keys are the field names, the Google id's is Product's).
     */
    public static class RowProduct extends CurrencyProduct {
        public final String id;
        /**
         * Null when the row's type column is null.
         */
        @Nullable public final Product.Type type;
        @SerializedName("googleProductId") public final String googleId;
        public final long quantity;
        public final float price;
        /**
         * The local price in micros, or -1 when the row had none.
         */
        public final long localPriceMicros;
        /**
         * Never null when built by fromCursor, which substitutes CLEAN for an empty column.
         */
        public final PurchaseState purchaseState;
        @Nullable public final String currency;
        public final boolean chaseEnabled;
        public final boolean googleEnabled;
        public final boolean paypalEnabled;

        /**
         * Takes the values in the order fromCursor reads them and stores them as given, with no
         * checks.
         */
        public RowProduct(String id, @Nullable Product.Type type, String googleId, long quantity,
                float price, long localPriceMicros, PurchaseState purchaseState,
                @Nullable String currency, boolean chaseEnabled, boolean googleEnabled,
                boolean paypalEnabled) {
            this.id = id;
            this.type = type;
            this.googleId = googleId;
            this.quantity = quantity;
            this.price = price;
            this.localPriceMicros = localPriceMicros;
            this.purchaseState = purchaseState;
            this.currency = currency;
            this.chaseEnabled = chaseEnabled;
            this.googleEnabled = googleEnabled;
            this.paypalEnabled = paypalEnabled;
        }

        /**
         * Each accessor returns its field unchanged, so the getters and the public fields always
         * agree.
         */
        @Override
        public String id() {
            return id;
        }

        @Nullable
        @Override
        public Product.Type type() {
            return type;
        }

        @Override
        public String googleId() {
            return googleId;
        }

        @Override
        public float price() {
            return price;
        }

        @Nullable
        @Override
        public String currency() {
            return currency;
        }

        @Override
        public long quantity() {
            return quantity;
        }

        @Override
        public PurchaseState purchaseState() {
            return purchaseState;
        }

        @Override
        public long localPriceMicros() {
            return localPriceMicros;
        }

        @Override
        public boolean isChaseEnabled() {
            return chaseEnabled;
        }

        @Override
        public boolean isGoogleEnabled() {
            return googleEnabled;
        }

        @Override
        public boolean isPaypalEnabled() {
            return paypalEnabled;
        }
    }
}
