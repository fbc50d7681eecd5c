/*
 * Each constant pairs the name sent in search filters and a label string resource with a set of
 * uppercase country codes. fromCountryCode normalises the given code and checks the regions' sets
 * in declaration order, returning the first region whose set holds it.
 */
package io.wondrous.sns.util;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import io.wondrous.sns.core.R;

/**
 * The world regions a live search can be limited to: the name sent in the search filters, the
 * label shown for it and the countries (ISO 3166 codes) it holds.
 */
public enum Region {
    /**
     * Constructor arguments come in order: the filter name, the label resource, then every country
     * code as varargs.
     */
    NORTH_AMERICA("north_america", R.string.sns_region_north_america,
            "US", "CA", "PM", "GL", "BM"),
    LATIN_AMERICAS("latin_americas", R.string.sns_region_latin_americas,
            "MX", "GT", "BZ", "SV", "HN", "NI", "CR", "PA", "CU", "DO", "HT", "JM", "PR", "BS", "BB", "TT",
            "AG", "DM", "GD", "KN", "LC", "VC", "AW", "CW", "SX", "BQ", "MF", "BL", "GP", "MQ", "KY", "TC",
            "VG", "VI", "AI", "MS", "CO", "VE", "GY", "SR", "GF", "EC", "PE", "BO", "BR", "PY", "UY", "AR",
            "CL", "FK"),
    WESTERN_EUROPE("western_europe", R.string.sns_region_western_europe,
            "GB", "IE", "FR", "BE", "NL", "LU", "DE", "AT", "CH", "LI", "MC", "AD", "ES", "PT", "IT", "SM",
            "VA", "MT", "IS", "NO", "SE", "DK", "FI", "FO", "AX", "GI", "IM", "JE", "GG", "GR", "CY"),
    EASTERN_EUROPE("eastern_europe", R.string.sns_region_eastern_europe,
            "PL", "CZ", "SK", "HU", "SI", "HR", "BA", "RS", "ME", "MK", "AL", "XK", "BG", "RO", "MD", "UA",
            "BY", "RU", "LT", "LV", "EE"),
    MIDDLE_EAST("middle_east", R.string.sns_region_middle_east,
            "TR", "SY", "LB", "IL", "PS", "JO", "IQ", "IR", "SA", "KW", "BH", "QA", "AE", "OM", "YE", "GE",
            "AM", "AZ"),
    AFRICA("africa", R.string.sns_region_africa,
            "EG", "LY", "TN", "DZ", "MA", "EH", "SD", "SS", "MR", "ML", "NE", "TD", "SN", "GM", "GW", "GN",
            "SL", "LR", "CI", "BF", "GH", "TG", "BJ", "NG", "CM", "CF", "GQ", "GA", "CG", "CD", "AO", "ZM",
            "MW", "MZ", "ZW", "BW", "NA", "ZA", "LS", "SZ", "MG", "MU", "SC", "KM", "YT", "RE", "ET", "ER",
            "DJ", "SO", "KE", "UG", "RW", "BI", "TZ", "CV", "ST", "SH"),
    SOUTH_ASIA("south_asia", R.string.sns_region_south_asia,
            "IN", "PK", "BD", "LK", "NP", "BT", "MV", "AF", "KZ", "UZ", "TM", "KG", "TJ"),
    EAST_ASIA("east_asia", R.string.sns_region_east_asia,
            "CN", "JP", "KR", "KP", "MN", "TW", "HK", "MO"),
    SOUTHEAST_ASIA("southeast_asia", R.string.sns_region_southeast_asia,
            "TH", "VN", "LA", "KH", "MM", "MY", "SG", "ID", "PH", "BN", "TL"),
    OCEANIA("oceania", R.string.sns_region_oceania,
            "AU", "NZ", "PG", "FJ", "SB", "VU", "NC", "PF", "WS", "TO", "KI", "TV", "NR", "FM", "MH", "PW",
            "GU", "MP", "AS", "CK", "NU", "TK", "WF", "NF");

    /** The region's name in the search filters. */
    public final String mName;

    /**
     * String resource of the label shown to the user for this region.
     */
    @StringRes
    public final int mStringResId;

    /**
     * Kept private, so fromCountryCode is the only way to look a region up by country.
     */
    private final Set<String> countryCodes;

    Region(String name, @StringRes int stringResId, String... countryCodes) {
        this.mName = name;
        this.mStringResId = stringResId;
        // Copying the codes into a HashSet gives constant-time lookups; a code listed twice is
        // stored once.
        this.countryCodes = new HashSet<>(Arrays.asList(countryCodes));
    }

    /**
     * The region holding the country, whatever the code's case; null for a null or unknown code.
     */
    @Nullable
    public static Region fromCountryCode(@Nullable String countryCode) {
        if (countryCode == null) {
            return null;
        }
        // Locale.ROOT makes uppercasing independent of the device's language, so "us" always
        // becomes "US" and then matches NORTH_AMERICA.
        String code = countryCode.toUpperCase(Locale.ROOT);
        // values() returns the constants in declaration order, so if a code were in two sets, the
        // earlier region would win.
        for (Region region : values()) {
            if (region.countryCodes.contains(code)) {
                return region;
            }
        }
        // Returned for a code that is in no region's set, such as a three-letter code like "USA".
        return null;
    }
}
