/*
 * Serves the gift list to the DataSource adapter: the count and each item are read straight from
 * the list, so changes to gifts show up at once.
 */
package com.obbevio.live.stream.gifts.source;

import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.datasource.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts of one page of the gift picker.
 */
public class StreamGiftDataSource extends DataSource {
  public final List<StreamGift> gifts = new ArrayList<>();

  @Override
  public int getCount() {
    return gifts.size();
  }

  @Override
  public StreamGift getItem(int position) {
    // A position outside 0 to size minus one throws IndexOutOfBoundsException.
    return gifts.get(position);
  }
}
