package io.wondrous.sns.data.config;

/**
 * Part of the host app's legacy config; callers read no member
 * through this type.
 */
public interface NearbyMarqueeConfigOptions {
}
