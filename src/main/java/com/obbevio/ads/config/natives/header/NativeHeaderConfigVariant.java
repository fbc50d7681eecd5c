package com.obbevio.ads.config.natives.header;

import com.google.gson.annotations.SerializedName;
import com.obbevio.experiments.gson.TaggedExperimentsConverter;
import com.obbevio.experiments.variant.Variant;

/**
 * The native header ad config, read from the experiment's JSON. A design type of OFF shows no
 * native header ad.
 */
public class NativeHeaderConfigVariant implements Variant<NativeHeaderConfigVariant> {

    public enum DesignType {
        OFF
    }

    public static final NativeHeaderConfigVariant OFF = new NativeHeaderConfigVariant(DesignType.OFF);

    @SerializedName("designType")
    private DesignType mDesignType;

    public NativeHeaderConfigVariant(DesignType designType) {
        mDesignType = designType;
    }

    public DesignType getDesignType() {
        return mDesignType;
    }

    @Override
    public NativeHeaderConfigVariant getValue() {
        return this;
    }

    @Override
    public String toString() {
        return TaggedExperimentsConverter.GSON.toJson(this);
    }
}
