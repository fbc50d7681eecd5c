package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Currency;

/**
 * A product the store sells: gold, credits or VIP. Serializable: the card payment screen gets it in
 * its params extra.
 */
public abstract class Product implements Serializable {

    public enum Type {
        GOLD,
        CREDITS,
        VIP
    }

    @SerializedName("id")
    public abstract String id();

    @Nullable
    @SerializedName("type")
    public abstract Type type();

    @SerializedName("googleProductId")
    public abstract String googleId();

    @SerializedName("price")
    public abstract float price();

    @Nullable
    @SerializedName("currency")
    public abstract String currency();

    @SerializedName("chaseEnabled")
    public boolean isChaseEnabled() {
        return false;
    }

    @SerializedName("googleEnabled")
    public boolean isGoogleEnabled() {
        return false;
    }

    @SerializedName("paypalEnabled")
    public boolean isPaypalEnabled() {
        return false;
    }

    /**
     * The price in the store's local currency, in millionths; negative while unknown.
     */
    @SerializedName("localPriceMicros")
    public long localPriceMicros() {
        return -1;
    }

    public float getLocalPrice() {
        return localPriceMicros() / 1_000_000f;
    }

    public String formattedPrice() {
        return format(price());
    }

    /**
     * The amount written in the product's currency, or the device's when the product names none.
     */
    protected String format(float amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        if (currency() != null) {
            format.setCurrency(Currency.getInstance(currency()));
        }
        return format.format(amount);
    }
}
