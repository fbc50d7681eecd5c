package com.obbevio.experiments.variant;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of countries that live interstitials should display for. The value for each variant is
 * the country codes as a comma separated list i.e. 'US,CA'.
 */
public class LiveInterstitialVariant extends StringVariant {

    public static final LiveInterstitialVariant OFF = new LiveInterstitialVariant("");
    public static final LiveInterstitialVariant[] VARIANTS = { OFF , new LiveInterstitialVariant("CA,US") };

    public List<String> mCountryCodes;

    public LiveInterstitialVariant(String value) {
        super(value);
    }

    /**
     * Parsed lazily and cached, but an empty result is parsed again on every call.
     */
    public List<String> getCountryCodes() {
        if (mCountryCodes == null || mCountryCodes.isEmpty()) {
            mCountryCodes = new ArrayList<>();
            if (!TextUtils.isEmpty(getValue())) {
                String[] split = getValue().split(",");
                for (String code : split) {
                    String trimmed = code.trim();
                    // Only two-letter codes are kept, lowercased: " US, can,ca" gives [us, ca].
                    if (trimmed.length() == 2) {
                        mCountryCodes.add(trimmed.toLowerCase());
                    }
                }
            }
        }

        return mCountryCodes;
    }
}
