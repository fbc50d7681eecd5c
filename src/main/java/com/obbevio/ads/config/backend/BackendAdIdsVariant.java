/*
 * Wraps a map of ad unit ids keyed by placement as an experiment variant. Gson fills the map from
 * the JSON field "ids", and toString writes the whole variant back to JSON with the experiments
 * converter's shared Gson.
 */
package com.obbevio.ads.config.backend;

import com.google.gson.annotations.SerializedName;
import com.obbevio.experiments.gson.TaggedExperimentsConverter;
import com.obbevio.experiments.variant.Variant;

import java.util.Collections;
import java.util.Map;

/**
 * The ad unit ids the backend hands out, keyed by placement. A placement without an id has no ad.
 */
public class BackendAdIdsVariant implements Variant<Map<String, String>> {

    /**
     * The DFP and MoPub defaults are separate instances, but both hold an empty unmodifiable map,
     * so no placement gets an id by default.
     */
    public static final BackendAdIdsVariant dfpDefault =
        new BackendAdIdsVariant(Collections.<String, String>emptyMap());

    public static final BackendAdIdsVariant[] dfpDefaults = new BackendAdIdsVariant[]{dfpDefault};

    public static final BackendAdIdsVariant mopubDefault =
        new BackendAdIdsVariant(Collections.<String, String>emptyMap());

    public static final BackendAdIdsVariant[] mopubDefaults = new BackendAdIdsVariant[]{mopubDefault};

    @SerializedName("ids")
    private Map<String, String> mIds;

    public BackendAdIdsVariant(Map<String, String> ids) {
        // The map is stored as given, not copied, and getValue returns that same instance.
        mIds = ids;
    }

    @Override
    public Map<String, String> getValue() {
        return mIds;
    }

    @Override
    public String toString() {
        return TaggedExperimentsConverter.GSON.toJson(this);
    }
}
