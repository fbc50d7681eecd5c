package com.obbevio.ads.holdout;

import com.obbevio.preferences.user.UserCountryCodePref;

/**
 * The user's country, which the browse native ad holdout reads.
 */
public class BrowseNativeHoldout {
    public final UserCountryCodePref countryCodePref;

    public BrowseNativeHoldout(UserCountryCodePref countryCodePref) {
        this.countryCodePref = countryCodePref;
    }
}
