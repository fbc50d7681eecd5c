/*
 * List adapter for game players that derives each row id from the player's user id and reports one
 * view type with stable ids.
 */
package com.obbevio.meetme.game;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbevio.adapter.TypedAdapter;
import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.api.v1.model.User;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.meetme.game.card.MeetmeCardView;
import com.obbevio.model.UserPhotoData;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class MeetmePlayersAdapter extends TypedAdapter {
  public final TaggedImageLoader imageLoader;
  public boolean selectable;
  public final MeetmeCardView.OnAbuseClickListener abuseClickListener;
  /**
   * Caches keyed by String; this class never reads or writes them.
   */
  public HashMap<String, WeakReference<MeetmeCardView>> cardViewCache =
      new HashMap<>();
  public HashMap<String, UserPhotoData> photoDataCache = new HashMap<String, UserPhotoData>();
  public boolean showPhotos;
  public boolean showNames;

  public MeetmePlayersAdapter(Context context,
      TaggedImageLoader imageLoader,
      MeetmeCardView.OnAbuseClickListener abuseClickListener,
      boolean showPhotos,
      boolean showNames) {

    super(context);
    this.imageLoader = imageLoader;
    this.abuseClickListener = abuseClickListener;
    this.showPhotos = showPhotos;
    this.showNames = showNames;
  }

  @Override
  public long getItemId(int position) {
    // Items are assumed to be MeetmePlayer; the result is held as a User so that userId() can be
    // read.
    User player = (MeetmePlayer) getItem(position);
    if (player != null && !TextUtils.isEmpty(player.userId())) {
      // A user id of "42" gives row id 42. A non-numeric id makes parseLong throw
      // NumberFormatException.
      return Long.parseLong(player.userId());
    } else {
      // Null players and players with a null or empty id all share -1, so their ids are not
      // distinct.
      return -1;
    }
  }

  @Override
  public boolean hasStableIds() {
    // Reporting stable ids lets list views keep item state by getItemId rather than by position.
    return true;
  }

  @Override
  public int getViewTypeCount() {
    // Paired with getItemViewType always returning 0, every row is treated as recyclable into
    // every other row.
    return 1;
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return null;
  }

  public void unsupported() {
    throw new RuntimeException("not used");
  }

  @Override
  public void bindView(View view, int position, Object data) {
    MeetmePlayer player = (MeetmePlayer) data;
    unsupported();
  }

  @Override
  public View createView(LayoutInflater inflater, int position, Object data, ViewGroup parent) {
    MeetmePlayer player = (MeetmePlayer) data;
    return createCardView();
  }

  public View createCardView() {
    return null;
  }
}
