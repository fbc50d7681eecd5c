package com.obbevio.live.widget.videocards;

/**
 * What a live feed's video cards show; each feed tab adjusts the defaults.
 */
public class VideoCardConfig {

  /**
   * Whether a top-talent broadcaster's card shows the mark.
   */
  public boolean topTalent;

  /**
   * Whether the card shows the broadcaster's distance, as the nearby tab does.
   */
  public boolean showDistance;

  /**
   * Whether the card shows the stream's viewer count with its icon; the nearby tab shows the
   * distance instead.
   */
  public boolean showStreamIcon = true;

  /**
   * The new tab's cards are streams just started: a count of no viewers is hidden there.
   */
  public boolean newCards;
}
