/*
 * Avocarrot native adapter that loads ads the same way as its parent. When MoPubGdprHelper.b()
 * returns true, it first adds targeting entries to the local extras through AvocarrotHelper.
 */
package com.mopub.nativeads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meetme.mopub.MoPubGdprHelper;
import com.mopub.AvocarrotHelper;

import java.util.Map;

public class AvocarrotTargetedNative extends AvocarrotNativeMopub {

    @Override
    public void loadNativeAd(@NonNull Context context, @NonNull CustomEventNativeListener customEventNativeListener, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        if (MoPubGdprHelper.b()) {
            // Changes the same localExtras map that is then handed to the parent, so the targeting
            // reaches the parent's load.
            AvocarrotHelper.setupTargeting(localExtras);
        }
        super.loadNativeAd(context, customEventNativeListener, localExtras, serverExtras);
    }
}
