/*
 * Runs a given action only the first time it is called, tracked by a flag, and adjusts the shared
 * HardblockCounter's limit on that run.
 */
package com.obbevio.meetme.game;

public class OverlayManager {
  public boolean ran = false;
  /**
   * Must be assigned before the first runOnce call, because that call reads counter.limit.
   */
  public HardblockCounter counter;

  public void runOnce(Runnable onceRunning) {
    if (!ran) {
      onceRunning.run();
      ran = true;
      // A limit of 1 is raised to 2, so the first overlay run does not use up the only allowed
      // play before the ad; any other limit is left as it is.
      boolean isAdShownOnce = counter.limit == 1;
      if (isAdShownOnce) {
        counter.limit += 1;
      }
    }
  }
}
