package com.obbevio.profile.viewers;

import android.database.Cursor;

import com.obbevio.api.v1.model.ProfileViewer;
import com.obbevio.recycler.CursorDataHolder;
import com.obbevio.util.CursorUtils;

/**
 * The viewer of one profile viewers row, read when the row is bound and passed back on clicks.
 */
public class ProfileViewersItemData implements CursorDataHolder {
  public ProfileViewer viewer;

  @Override
  public void from(Cursor cursor) {
    // Rows of users_obfuscated carry is_obfuscated = 1.
    final boolean isObfuscated = CursorUtils.getBoolean(cursor, "is_obfuscated");
    viewer = new ProfileViewer() {
      {
        readRow(cursor);
        obfuscated = isObfuscated;
      }
    };
  }
}
