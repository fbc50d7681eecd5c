/*
 * Keeps the current list of players and pushes it to the adapter whenever a new Cursor arrives.
 */
package com.obbevio.meetme.game;

import android.database.Cursor;

import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.model.mapper.MeetMePlayerCursorMapper;
import com.obbevio.util.CursorUtils;

import java.util.Collections;
import java.util.List;

public class MeetmePlayerListManager {
  /**
   * Starts as an empty immutable list, so reads before the first update see no players rather than
   * null.
   */
  public List<MeetmePlayer> players = Collections.emptyList();
  public MeetmePlayersAdapter adapter;

  public void updatePlayers(Cursor cursor) {
    // Maps every cursor row to a MeetmePlayer. The adapter must already be assigned, or the next
    // line throws NullPointerException.
    players = CursorUtils.readAll(cursor, MeetMePlayerCursorMapper.MAPPER);
    adapter.replaceItems(players);
  }

}
