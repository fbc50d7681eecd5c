package com.obbevio.meetme.game.card;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Card of one player in the meetme game; MeetmePlayersAdapter caches these by user id.
 */
public class MeetmeCardView extends FrameLayout {

  public MeetmeCardView(Context context) {
    super(context);
  }

  /**
   * Told when the user reports a player shown on a card.
   */
  public interface OnAbuseClickListener {
  }
}
