/*
 * Builds and renders the rows of a navigation drawer list: item rows with icon, title, tint,
 * announcement and an alert badge, plus two kinds of divider rows. Callers add rows through
 * addItem or addItemWithAlerts, then fill alertsByType and alertCountsByType, which bindView reads
 * each time a row is bound. createView inflates a layout chosen from the row's ViewType, and
 * bindView fills only item rows. Announcement taps are mapped back to a row through the view tag
 * holding its position, then passed to itemClickListener.
 */
package com.obbevio.home.drawer;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.obbevio.R;
import com.obbevio.adapter.TypedAdapter;
import com.obbevio.api.v1.model.Alert;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.drawable.BadgeDrawable;
import com.obbevio.model.HomeItem;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.image.ImageUtil;
import com.obbevio.view.BadgeTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShelfDrawerAdapter extends TypedAdapter {

    /**
     * Receives announcement taps; while it is null those taps are ignored.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Alerts keyed by type, passed to each HomeItem so it can count its own alerts during binding.
     */
    public Map<AlertType, Alert> alertsByType = new HashMap<>();
    /**
     * Per-section counts, shown only when the item itself has no alerts of its own.
     */
    public Map<HomeItem.HomeItemType, Integer> alertCountsByType = new HashMap<>();

    public ShelfDrawerAdapter(Context context) {
        super(context);
    }

    public void addItem(HomeItem.HomeItemType type, @StringRes int title, @DrawableRes int icon, @ColorRes int tintColor) {
        addItemWithAlerts(type, title, icon, tintColor, Collections.emptyList());
    }

    /**
     * alertConfig lists the alert types this row counts; addItem passes an empty list, so its rows
     * can only get a section badge.
     */
    public void addItemWithAlerts(HomeItem.HomeItemType type,
                                  @StringRes int title,
                                  @DrawableRes int icon,
                                  @ColorRes int tintColor,
                                  List<AlertType> alertConfig) {
        HomeItem item = new HomeItem(type, context.getString(title), icon, alertConfig);
        item.setViewType(ViewType.VIEW_TYPE_ITEM);
        item.setIconTintColor(tintColor);
        addItem(item);
    }

    @Override
    public View createView(LayoutInflater inflater, int position, Object item, ViewGroup parent) {
        return inflateView(inflater, position, parent);
    }

    @Override
    public void bindView(View view, int position, Object item) {
        HomeItem homeItem = (HomeItem) item;
        // Only item rows need binding
        if (homeItem.getViewType() == ViewType.VIEW_TYPE_ITEM) {
            ShelfDrawerItemView itemView = (ShelfDrawerItemView) view;
            itemView.setTitle(homeItem.getName());
            itemView.setIcon(homeItem.getIconResId());
            itemView.setIconTintColor(homeItem.getIconTintColor());
            itemView.setAnnouncement(homeItem.getAnnouncement());
            // The position is stored here so that announcementClickListener can look the row up
            // again when it is tapped.
            itemView.getAnnouncementView().setTag(position);

            int alertCountCurrentItem = homeItem.getItemAlerts(alertsByType);
            Integer alertCountCurrentSection = alertCountsByType.get(homeItem.getType());
            // A section with no entry in the map counts as zero, so it never shows a badge.
            if (alertCountCurrentSection == null) {
                alertCountCurrentSection = 0;
            }

            // Hidden first, so a recycled row starts without a visible badge; only the branches
            // below set a count on it.
            ViewUtils.setVisible(itemView.badgeView, false);
            Resources res = itemView.getResources();

            boolean showCurrentValue;

            // The item's own count wins: with 3 item alerts and a section count of 5, the badge
            // shows 3 in white on a BadgeDrawable. With 0 item alerts and a section count of 5,
            // the next branch shows 5 in dark gray with no background. With both at 0, no count is
            // set.
            if (alertCountCurrentItem > 0) {
                showCurrentValue = true;
                BadgeTextView v = itemView.badgeView;
                ImageUtil.setViewBackground(v, new BadgeDrawable(v.badgeColor));
                itemView.badgeView.setTextColor(res.getColor(R.color.white));
                itemView.setBadgeCount(alertCountCurrentItem);
            } else {
                showCurrentValue = false;
            }

            if (!showCurrentValue && alertCountCurrentSection > 0) {
                ImageUtil.setViewBackground(itemView.badgeView, null);
                itemView.badgeView.setTextColor(res.getColor(R.color.dark_gray));
                itemView.setBadgeCount(alertCountCurrentSection);
            }

            itemView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.item_shelf_drawer_selector_light));
        }
    }

    @Override
    public int getViewTypeCount() {
        // The number of ViewType constants, because getItemViewType returns ordinals in the range
        // 0 to that count minus 1.
        return ViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        HomeItem item = (HomeItem) getItem(position);
        // Returns the enum ordinal, so reordering ViewType changes these ids and which layout
        // inflateView picks.
        return item.getViewType().ordinal();
    }

    @Override
    public boolean isEnabled(int position) {
        HomeItem item = (HomeItem) getItem(position);
        // Only item rows can be selected; divider rows are disabled.
        return item.getViewType() == ViewType.VIEW_TYPE_ITEM;
    }

    /**
     * Inflate view based on ViewType
     */
    public View inflateView(final LayoutInflater inflater, int position, ViewGroup parent) {
        int type = getItemViewType(position);

        // Turns the ordinal from getItemViewType back into its ViewType to choose a layout.
        switch (ViewType.values()[type]) {

            case VIEW_TYPE_ITEM: {
                //Inflate Item view
                ShelfDrawerItemView view = (ShelfDrawerItemView) inflater.inflate(R.layout.item_shelf_drawer, parent, false);
                // Every item view shares the one announcementClickListener, which relies on the
                // position tag that bindView sets.
                view.setOnAnnouncementClick(announcementClickListener);
                return view;
            }

            case VIEW_TYPE_DIVIDER: {
                //Inflate Divider view
                return inflater.inflate(R.layout.item_shelf_drawer_divider, parent, false);
            }

            case VIEW_TYPE_DIVIDER_TOP: {
                //Inflate Divider view
                return inflater.inflate(R.layout.item_shelf_drawer_divider_top, parent, false);
            }

            default: {
                throw new RuntimeException("Unknown adapter view type: " + type);
            }
        }
    }

    public final View.OnClickListener announcementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener == null) {
                return;
            }

            // Only an Integer tag is used, so a view bindView has not tagged is ignored.
            Object tagObj = v.getTag();
            if (tagObj instanceof Integer) {
                int position = (int) tagObj;
                HomeItem homeItem = (HomeItem) getItem(position);
                itemClickListener.onClick(homeItem, position);
            }
        }
    };

    /**
     * View Type
     */
    public enum ViewType {
        /**
         * Keep this order in mind, since the ordinals serve as adapter view type ids.
         */
        VIEW_TYPE_DIVIDER,
        VIEW_TYPE_DIVIDER_TOP,
        VIEW_TYPE_ITEM
    }

    @NonNull
    public final HomeItem findParentItem(HomeItem.HomeItemType dependencyType) {
        // Scans rows in order and returns the first whose type equals the parent of
        // dependencyType.
        HomeItem.HomeItemType parent = dependencyType.getParent();
        final int count = getCount();

        for (int i = 0; i < count; i++) {
            HomeItem item = (HomeItem) getItem(i);
            if (parent == item.getType()) {
                return item;
            }
        }

        // When no row matches, a new item with an empty name and icon 0 is returned, never null.
        return new HomeItem(parent, "", 0);
    }

    public interface OnItemClickListener {
        boolean onClick(HomeItem item, int itemPosition);
    }
}
