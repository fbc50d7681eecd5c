/*
 * Fixed heartbeat settings: always enabled, every 30 seconds, with a 60-second increment.
 */
package sns.config;

import io.wondrous.sns.configurations.HeartbeatConfig;

public final class PollingConfig implements HeartbeatConfig {

  @Override
  public long getRateInMilliseconds() {
    // Derived from the seconds value, so 30 becomes 30000; the 1000L keeps the product in long
    // arithmetic.
    return getRateInSeconds() * 1000L;
  }

  @Override
  public int getRateInSeconds() {
    return 30;
  }

  @Override
  public int getIncrementInSeconds() {
    return 60;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }
}
