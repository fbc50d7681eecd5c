package com.obbevio.ads.config.banner;

import com.obbevio.experiments.experiment.JsonVariant;

/**
 * The bottom ad container's experiment variant, carrying its BottomAdContainerConfig: each screen
 * group that the config has a placement for refreshes the container by its own strategy.
 */
public final class BottomAdContainerConfigVariant extends JsonVariant<BottomAdContainerConfig> {

  /**
   * Every screen group refreshes by the config's defaults.
   */
  public static final BottomAdContainerConfigVariant DEFAULT =
      new BottomAdContainerConfigVariant(new BottomAdContainerConfig.Builder().build());

  public BottomAdContainerConfigVariant(BottomAdContainerConfig config) {
    super(config);
  }

  public enum Strategy {
    CHAT,
    MEET,
    LIVE,
    REST_OF_THE_APP
  }
}
