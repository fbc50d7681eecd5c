package io.wondrous.sns.configurations;

/**
 * How often a live broadcast reports that it is still on, and by how much.
 */
public interface HeartbeatConfig {

    default long getRateInMilliseconds() {
        return getRateInSeconds() * 1000L;
    }

    int getRateInSeconds();

    int getIncrementInSeconds();

    boolean isEnabled();
}
