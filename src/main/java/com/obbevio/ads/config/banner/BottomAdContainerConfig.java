package com.obbevio.ads.config.banner;

import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;

import org.immutables.value.Value;

/**
 * The bottom ad container's config, read from the bottom banner frequency experiment: how many
 * banners the container keeps and a placement config per group of screens. A group the config
 * leaves out refreshes as the rest of the app does.
 */
@Value.Immutable
@JsonAdapter(GsonAdaptersBottomAdContainerConfig.class)
public abstract class BottomAdContainerConfig {

    @Nullable
    public abstract String name();

    @Value.Default
    public int bannerCacheSize() {
        return 1;
    }

    @Value.Default
    public BottomPlacementConfig chat() {
        return restOfTheApp();
    }

    @Value.Default
    public BottomPlacementConfig meet() {
        return restOfTheApp();
    }

    @Value.Default
    public BottomPlacementConfig live() {
        return restOfTheApp();
    }

    @Value.Default
    public BottomPlacementConfig restOfTheApp() {
        return new BottomPlacementConfig.Builder().build();
    }

    public static class Builder extends ImmutableBottomAdContainerConfig.Builder {
    }
}
