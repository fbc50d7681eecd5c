/*
 * Turns the store screen's launch extras into typed fields, using defaults for absent keys: 0 for
 * the request code, -1 for boost hours and price, false for the flags and null for link_id.
 * getProductType derives a product label from those fields, and a -1 in boost hours or price marks
 * a value that was never passed.
 */
package com.obbevio.store;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.util.BundleUtils;

public class StoreActivityState implements StoreActivityExtras {
    public int requestCode;

    public final int boostHours;
    public final boolean isSuperlike;
    public final boolean isLikesYou;
    public final boolean isProfileViewers;
    public int productPrice;
    @Nullable public final String productDescription;
    @Nullable public final String linkId;
    @Nullable public final String photoUrl;

    public StoreActivityState(Bundle bundle) {
        requestCode = BundleUtils.getIntOrDefault(bundle, "extra_request_code", 0);
        // -1 is the "not passed" sentinel that getProductType checks.
        boostHours = BundleUtils.getIntOrDefault(bundle, "extra_boost_hours", -1);
        isSuperlike = BundleUtils.getBooleanOrDefault(bundle, "extra_is_superlike", false);
        isLikesYou = BundleUtils.getBooleanOrDefault(bundle, "extra_is_likes_you", false);
        isProfileViewers = BundleUtils.getBooleanOrDefault(bundle, "extra_is_profile_viewers", false);
        productPrice = BundleUtils.getIntOrDefault(bundle, "extra_product_price", -1);
        productDescription = BundleUtils.getString(bundle, "extra_product_description");
        linkId = BundleUtils.getStringOrDefault(bundle, "link_id", null);
        photoUrl = BundleUtils.getString(bundle, "extra_photo_url");
        // The message extra is read but not used.
        BundleUtils.getString(bundle, "message");
    }

    /**
     * Superlike takes priority over boost. Boost needs both boost hours and price to be present.
     * For example, isSuperlike false, boostHours 24 and productPrice 300 gives "boost", but
     * productPrice -1 gives null.
     */
    @Nullable
    public String getProductType() {
        if (isSuperlike) {
            return "superlike";
        } else if (boostHours != -1 && productPrice != -1) {
            return "boost";
        }
        return null;
    }
}
