/*
 * A drawer row whose child views are looked up once in onFinishInflate. The setters then fill
 * those views in, so they can only be called after the row has been inflated from its layout.
 */
package com.obbevio.home.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obbevio.R;
import com.obbevio.model.HomeAnnouncement;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.BadgeTextView;

/**
 * One row of the shelf drawer (R.layout.item_shelf_drawer): icon, title, alert badge and the
 * item's announcement line.
 */
public class ShelfDrawerItemView extends LinearLayout {

    public ImageView iconView;
    public TextView titleView;
    public BadgeTextView badgeView;
    public TextView announcementView;

    public ShelfDrawerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.shelf_drawer_item_icon);
        titleView = findViewById(R.id.shelf_drawer_item_title);
        badgeView = findViewById(R.id.shelf_drawer_item_badge);
        announcementView = findViewById(R.id.shelf_drawer_item_announcement);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setIcon(@DrawableRes int icon) {
        iconView.setImageResource(icon);
    }

    /**
     * 0 leaves the icon in its own colors.
     */
    public void setIconTintColor(@ColorRes int tintColor) {
        // tintColor is a color resource id, resolved through the context on each call; clearing
        // the filter also removes a tint set earlier, which matters when a row is reused.
        if (tintColor == 0) {
            iconView.clearColorFilter();
        } else {
            iconView.setColorFilter(ContextCompat.getColor(getContext(), tintColor));
        }
    }

    /**
     * The line is shown only while the item has an announcement with text.
     */
    public void setAnnouncement(@Nullable HomeAnnouncement announcement) {
        // A null announcement, or one without text, hides the line; this happens, for example,
        // when a reused row moves to an item with nothing to announce.
        boolean show = announcement != null && announcement.text != null;
        ViewUtils.setVisible(announcementView, show);
        if (show) {
            announcementView.setText(announcement.text);
            // A color of 0 keeps whatever text color the view already has, including one set for
            // an earlier announcement.
            if (announcement.color != 0) {
                announcementView.setTextColor(ContextCompat.getColor(getContext(), announcement.color));
            }
        }
    }

    public View getAnnouncementView() {
        return announcementView;
    }

    public void setOnAnnouncementClick(OnClickListener listener) {
        announcementView.setOnClickListener(listener);
    }

    public void setBadgeCount(int count) {
        // The text is set even for zero or negative counts, and only the visibility depends on the
        // count: 3 shows "3", while 0 hides the badge.
        badgeView.setText(String.valueOf(count));
        ViewUtils.setVisible(badgeView, count > 0);
    }
}
