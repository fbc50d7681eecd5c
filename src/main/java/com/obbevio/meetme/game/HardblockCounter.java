/*
 * Holds the dependencies needed to show the hardblock ad dialog and works out how many times play
 * may go on before it shows, from the first value of the config variant.
 */
package com.obbevio.meetme.game;

import androidx.fragment.app.FragmentManager;

import com.obbevio.ads.config.hardblock.HardblockConfigVariant;

public class HardblockCounter {
  public final OverlayManager overlayManager;
  public final FragmentManager fragmentManager;
  public final HardblockConfigVariant configVariant;
  /**
   * Mutable, because OverlayManager raises it from 1 to 2 the first time it runs.
   */
  public int limit;

  public HardblockCounter(OverlayManager overlayManager, FragmentManager fragmentManager, HardblockConfigVariant configVariant) {
    this.overlayManager = overlayManager;
    this.fragmentManager = fragmentManager;
    this.configVariant = configVariant;
    // a non-positive interval means no limit
    int interval = Math.max(0, configVariant.getValue().first());
    this.limit = interval == 0 ? Integer.MAX_VALUE : interval;
  }

  public void showHardblockAd() {
    MeetmeHardblockAdDialogFragment hardblockDialog = new MeetmeHardblockAdDialogFragment();
    // The tag lets the FragmentManager find the dialog by name after it is shown.
    hardblockDialog.show(fragmentManager, "MEETME_HARDBLOCK");
  }
}
