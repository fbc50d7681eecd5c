/*
 * Models a gold bundle that is read from and written to JSON through its SerializedName keys, with
 * canBuy allowing a purchase only when there is a price.
 */
package com.obbevio.experiments.variant;

import com.google.gson.annotations.SerializedName;
import com.obbevio.experiments.gson.TaggedExperimentsConverter;

/**
 * A bundle of super likes, profile viewers, boosts and likes-you sold for gold. A bundle without a
 * price cannot be bought.
 */
public class BundlePackGoldVariant implements Variant<Object> {

    /**
     * Price and all counts are zero, so canBuy() is false.
     */
    public static final BundlePackGoldVariant OFF = new BundlePackGoldVariant(0, 0, 0, 0, 0);

    @SerializedName("price")
    public int mPrice;

    @SerializedName("superlikes")
    public int mSuperlikes;

    @SerializedName("profileViewers")
    public int mProfileViewers;

    @SerializedName("boosts")
    public int mBoosts;

    @SerializedName("likesYou")
    public int mLikesYou;

    public BundlePackGoldVariant(int price, int superlikes, int profileViewers, int boosts, int likesYou) {
        mPrice = price;
        mSuperlikes = superlikes;
        mProfileViewers = profileViewers;
        mBoosts = boosts;
        mLikesYou = likesYou;
    }

    /**
     * A zero or negative price is not buyable; for example, a price of 50 gives true.
     */
    public boolean canBuy() {
        return mPrice > 0;
    }

    public int getPrice() {
        return mPrice;
    }

    public int getSuperlikes() {
        return mSuperlikes;
    }

    public int getProfileViewers() {
        return mProfileViewers;
    }

    public int getBoosts() {
        return mBoosts;
    }

    public int getLikesYou() {
        return mLikesYou;
    }

    @Override
    public String toString() {
        // Writes the public instance fields under their JSON names, and Gson leaves out the static
        // OFF. For example, OFF gives
        // {"price":0,"superlikes":0,"profileViewers":0,"boosts":0,"likesYou":0}.
        return TaggedExperimentsConverter.GSON.toJson(this);
    }

    @Override
    public Object getValue() {
        // The value is the bundle itself, so callers read its fields directly.
        return this;
    }
}
