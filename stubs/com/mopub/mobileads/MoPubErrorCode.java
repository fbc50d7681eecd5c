// Stand-in for MoPub's MoPubErrorCode (com.mopub.mobileads), which Maven Central doesn't serve:
// the error codes the app's adapters report, each with a plain message.
package com.mopub.mobileads;

/**
 * Holds only some of the error codes that MoPub's own enum declares, so any other code the SDK
 * defines is missing from this stub.
 */
public enum MoPubErrorCode {
    ADAPTER_CONFIGURATION_ERROR("Adapter configuration error."),
    ADAPTER_INITIALIZATION_SUCCESS("Adapter initialization succeeded."),
    INTERNAL_ERROR("Unable to serve ad due to invalid internal state."),
    NETWORK_NO_FILL("Third-party network failed to provide an ad."),
    NETWORK_TIMEOUT("Third-party network failed to respond in a timely manner."),
    NETWORK_INVALID_STATE("Third-party network failed due to invalid internal state."),
    NO_FILL("No ads found."),
    NO_CONNECTION("No internet connection detected."),
    SERVER_ERROR("Unable to connect to ad server."),
    WARMUP("Ad unit is warming up."),
    EXPIRED("Ad expired."),
    VIDEO_CACHE_ERROR("Error creating a cache to store downloaded videos."),
    VIDEO_NOT_AVAILABLE("No video loaded for ad unit."),
    VIDEO_PLAYBACK_ERROR("Error playing a video."),
    UNSPECIFIED("Unspecified error."),
    MISSING_AD_UNIT_ID("Unable to serve ad due to missing or invalid ad unit ID.");

    private final String message;

    MoPubErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
