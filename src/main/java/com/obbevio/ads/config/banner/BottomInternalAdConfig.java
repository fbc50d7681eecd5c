package com.obbevio.ads.config.banner;

import com.google.gson.annotations.JsonAdapter;

import org.immutables.value.Value;

/**
 * How long one kind of bottom ad (banner or native) stays before the container refreshes, in
 * seconds; ImmutableBottomInternalAdConfig holds the values and BottomInternalAdConfig.Builder
 * builds them.
 */
@Value.Immutable
@JsonAdapter(GsonAdaptersBottomInternalAdConfig.class)
public abstract class BottomInternalAdConfig {

    @Value.Default
    public int duration() {
        return 30;
    }

    /**
     * An Amazon ad stays as long as any other unless the config says otherwise.
     */
    @Value.Default
    public int amazonDuration() {
        return duration();
    }

    public static class Builder extends ImmutableBottomInternalAdConfig.Builder {
    }
}
