/*
 * Base for bottom-sheet menus in which each row runs a Runnable. The inner Builder pairs every
 * added row with its action in the items list, using the list size as the row position. One sheet
 * listener maps a tapped position back to that action. Row icons are tinted with the dark gray
 * color read once in the constructor.
 */
package com.obbevio.profile.info;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.cocosw.bottomsheet.BottomSheet;
import com.obbevio.R;
import com.obbevio.util.TaggedTextUtil;

import java.util.LinkedList;

public abstract class ProfileBaseSheet {

  public final Context context;
  public final int iconTint;

  public ProfileBaseSheet(Context context) {
    this.context = context;
    iconTint = ContextCompat.getColor(context, R.color.dark_gray);
  }

  public class Builder {

    public final LinkedList<Runnable> items = new LinkedList<>();
    public BottomSheet.Builder sheetBuilder =
        new BottomSheet.Builder(context, R.style.ProfilePhotos_BottomSheet);

    public Builder() {
      sheetBuilder.listener((dialog, position) -> {
        // Positions outside the recorded rows are ignored rather than indexing past the end of the
        // list.
        if (position >= 0 && position < items.size()) {
          items.get(position).run();
        }
      });
    }

    public Builder addItemWithStringRes(@DrawableRes int drawableRes,
        @StringRes int stringRes,
        @NonNull Runnable action) {
      addItem(drawableRes, TaggedTextUtil.getRegularString(context, stringRes), action);
      return this;
    }

    public Builder addItem(@DrawableRes int drawableRes, CharSequence title,
        @NonNull Runnable action) {

      // Reading the size before adding makes the first row 0, the second 1 and so on, matching
      // items.get(position) in the listener.
      int position = items.size();
      // mutate gives this drawable its own state, so the color filter does not tint other
      // drawables loaded from the same resource.
      Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();

      if (drawable != null) {
        drawable.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
      }

      sheetBuilder.sheet(position, drawable, TaggedTextUtil.applyRegularFont(context, title));
      items.add(action);

      return this;
    }
  }
}
