/*
 * Builds location properties for tracking in one of two shapes: coordinates from an Android
 * Location with its provider as the source, or city, state and country with the source fixed to
 * "profile". Unlike Event, put here makes no null check, so a null value such as a null provider
 * is stored as an entry.
 */
package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.meetme.util.Strings;

import java.util.Map;

public class Location implements Properties {

    private Map<String, Object> properties;

    public Location(@NonNull android.location.Location location) {
        properties = new ArrayMap<>();
        // Latitude and longitude are stored as boxed doubles.
        put("latitude", location.getLatitude());
        put("longitude", location.getLongitude());
        putSource(location.getProvider());
    }

    public Location(@Nullable String city, @Nullable String state, @Nullable String country) {
        properties = new ArrayMap<>();
        // Each part is stored only when Strings.isEmpty is false for it. A skipped part leaves no key at
        // all.
        if (!Strings.isEmpty(city)) {
            put("city", city);
        }
        if (!Strings.isEmpty(state)) {
            put("state", state);
        }
        if (!Strings.isEmpty(country)) {
            put("country", country);
        }
        putSource("profile");
    }

    /**
     * An array that is null or not exactly three long falls back to empty strings for all three
     * parts, so its contents are ignored; for example, a two-element array contributes nothing.
     */
    public static Location fromCityStateCountryArray(String[] cityStateCountry) {
        String city = "";
        String state = "";
        String country = "";
        if (cityStateCountry != null && cityStateCountry.length == 3) {
            city = cityStateCountry[0];
            state = cityStateCountry[1];
            country = cityStateCountry[2];
        }
        return new Location(city, state, country);
    }

    @NonNull
    public Location putSource(@Nullable String source) {
        // Returns this for chaining; any earlier source value under the same key is replaced.
        put("locationSource", source);
        return this;
    }

    @Override
    @NonNull
    public Map<String, Object> getProperties() {
        return properties;
    }

    @Override
    public void put(@NonNull String key, @NonNull Object value) {
        properties.put(key, value);
    }
}
