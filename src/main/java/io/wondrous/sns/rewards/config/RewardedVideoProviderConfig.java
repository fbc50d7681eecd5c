/*
 * Declares an empty interface; it has no methods for implementers to provide.
 */
package io.wondrous.sns.rewards.config;

public interface RewardedVideoProviderConfig {
}
