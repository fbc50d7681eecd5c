package com.obbevio.ads.config.hardblock;

import com.google.gson.annotations.SerializedName;
import com.obbevio.experiments.gson.TaggedExperimentsConverter;
import com.obbevio.experiments.variant.Variant;

/**
 * The hardblock ad config, read from the experiment's JSON. first is how many items pass before the
 * hardblock ad shows; a non-positive value sets no limit.
 */
public class HardblockConfigVariant implements Variant<HardblockConfigVariant> {

    /**
     * No limit, so no hardblock ad.
     */
    public static final HardblockConfigVariant DEFAULT = new HardblockConfigVariant(0);

    @SerializedName("first")
    private int mFirst;

    public HardblockConfigVariant(int first) {
        mFirst = first;
    }

    public int first() {
        return mFirst;
    }

    @Override
    public HardblockConfigVariant getValue() {
        return this;
    }

    @Override
    public String toString() {
        return TaggedExperimentsConverter.GSON.toJson(this);
    }
}
