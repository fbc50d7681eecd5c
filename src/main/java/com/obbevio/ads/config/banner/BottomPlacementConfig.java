package com.obbevio.ads.config.banner;

import com.google.gson.annotations.JsonAdapter;

import org.immutables.value.Value;

/**
 * The bottom ad container's config for one group of screens: the refresh sequence, one letter a
 * slot ('n' the native ad, any other the banner, e.g. "bbn"), and how long the banner and the
 * native ad stay.
 */
@Value.Immutable
@JsonAdapter(GsonAdaptersBottomPlacementConfig.class)
public abstract class BottomPlacementConfig {

    @Value.Default
    public String sequenceConfig() {
        return "b";
    }

    @Value.Default
    public BottomInternalAdConfig bannerConfig() {
        return new BottomInternalAdConfig.Builder().build();
    }

    @Value.Default
    public BottomInternalAdConfig nativeConfig() {
        return new BottomInternalAdConfig.Builder().build();
    }

    public static class Builder extends ImmutableBottomPlacementConfig.Builder {
    }
}
