package com.mopub.nativeads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mopub.mobileads.extras.R;

/**
 * A helper class that wraps code dealing with StaticNativeAd and all its subclasses.
 */

public class StaticNativeAdHelper {

    // Extra keys set on static native ads
    public static final String EXTRA_DAA_ICON_OVERRIDE = "daa_icon_override";
    public static final String EXTRA_SPONSORED_TEXT = "sponsored_text";
    public static final String EXTRA_RATING = "rating";
    public static final String EXTRA_NATIVE_ADAPTER_CLASS = "native_class";

    /**
     * Overwrites any call to action already set on the ad, and records the runtime class name, so
     * subclasses report their own simple name.
     */
    public static <T extends StaticNativeAd> void onNativeAdCreated(@NonNull final T ad,
                                                                    final Context context) {
        // Pass the name of the responsible network adapter class
        ad.addExtra(EXTRA_NATIVE_ADAPTER_CLASS, ad.getClass().getSimpleName());

        // Both strings come from the context's resources, so a null context fails here.
        ad.setCallToAction(context.getString(R.string.learn_more));
        ad.addExtra(EXTRA_SPONSORED_TEXT,
                context.getString(R.string.advertisement_featured_sponsored));
    }
}
