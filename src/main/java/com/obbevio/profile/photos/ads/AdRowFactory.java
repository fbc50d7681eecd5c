package com.obbevio.profile.photos.ads;

import android.database.Cursor;

import com.obbevio.api.v1.model.Photo;
import com.obbevio.cursor.CursorRowFactory;
import com.obbevio.model.mapper.PhotoCursorMapper;
import com.obbevio.provider.Projection;

import java.util.Arrays;

/**
 * The rows put between the photos for ads. Every column is empty, so a row maps to a photo
 * without a template URL, which the gallery adapters show as an ad.
 */
public class AdRowFactory implements CursorRowFactory<Photo> {

  @Override
  public String[] getRow(int position) {
    String[] row = new String[Projection.photosProjection.length];
    Arrays.fill(row, "");
    return row;
  }

  @Override
  public Photo getObject(Cursor cursor) {
    return PhotoCursorMapper.fromCursor(cursor);
  }
}
