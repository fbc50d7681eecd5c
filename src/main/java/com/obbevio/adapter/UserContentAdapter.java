package com.obbevio.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.obbevio.R;
import com.obbevio.api.v1.model.User;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.util.ViewHolder;

/**
 * A cursor list of items that each belong to a user. Every row is mapped to an item, and the
 * item's user is shown with photo, name and the subclass's subtitle in the given row layout.
 */
public abstract class UserContentAdapter extends CursorAdapter {

    public final TaggedImageLoader imageLoader;

    @LayoutRes
    public final int layoutResId;

    public UserContentAdapter(Context context, TaggedImageLoader imageLoader, @LayoutRes int layoutResId) {
        super(context, null, 0);
        this.imageLoader = imageLoader;
        this.layoutResId = layoutResId;
    }

    /** The item the cursor's current row holds. */
    public abstract Object mapCursor(Cursor cursor);

    /** The user the item belongs to. */
    public abstract User getUser(Object item);

    /** The line shown under the user's name, or null for none. */
    public abstract CharSequence getSubtitle(Object item);

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        bindCursorView(view, context, cursor);
    }

    /** Binds the row under the cursor; by default as the item it maps to. */
    public void bindCursorView(View view, Context context, Cursor cursor) {
        bindView(view, context, mapCursor(cursor));
    }

    /** Shows the item's user: photo, name and subtitle. */
    public void bindView(View view, Context context, Object item) {
        User user = getUser(item);
        ImageView photo = (ImageView) ViewHolder.findViewCached(view, R.id.userPhoto);
        TextView name = (TextView) ViewHolder.findViewCached(view, R.id.userName);
        TextView subtitle = (TextView) ViewHolder.findViewCached(view, R.id.subtitle);
        if (photo != null && imageLoader != null) {
            imageLoader.loadUserPhoto(user == null ? null : user.photoTemplateUrl(), photo);
        }
        if (name != null) {
            name.setText(user == null ? null : user.displayName());
        }
        if (subtitle != null) {
            CharSequence text = getSubtitle(item);
            subtitle.setText(text);
            subtitle.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }
}
