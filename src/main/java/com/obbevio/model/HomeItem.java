/*
 * Describes one home drawer row: an optional section type, a label, an icon, and the alert types
 * whose counts make up its badge. The type, name, icon and alert types are fixed when the item is
 * built. The tint, view type and announcement are set later through setters. getItemAlerts totals
 * counts from a map of current alerts. HomeItemType supplies the string value for variants and the
 * id used in analytics.
 */
package com.obbevio.model;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Alert;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.experiments.variant.Variant;
import com.obbevio.home.drawer.ShelfDrawerAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One row of the home drawer: a section of the app, or a divider when it has no type.
 */
public class HomeItem {

    /**
     * The sections of the home screen. A section reached through another one (boosted browse
     * through browse) names that one as its parent; every other section is its own parent.
     */
    public enum HomeItemType implements Variant<String> {
        DEFAULT("default"),
        ITEM_PROFILE("profile"),
        ITEM_BROWSE("browse"),
        /**
         * The only type with a parent, so getParent gives ITEM_BROWSE for it and itself for every
         * other type.
         */
        ITEM_BROWSE_BOOST("browse_boost", ITEM_BROWSE),
        ITEM_STREAM_FEED("live"),
        ITEM_MEET_ME("meetme"),
        ITEM_PETS("pets"),
        ITEM_MESSAGES("chat"),
        ITEM_PROFILE_VIEWERS("profile_viewers"),
        ITEM_LIKES_YOU("likes_you"),
        ITEM_FRIENDS("friends"),
        ITEM_NEWSFEED("newsfeed"),
        ITEM_LUV("luv"),
        ITEM_STORE("store"),
        ITEM_STORE_CREDITS("store_credits"),
        ITEM_LIFESTREAM("lifestream"),
        ITEM_INVITES("invites"),
        ITEM_FAVORITES("favorites"),
        ITEM_SETTINGS("settings"),
        ITEM_VIP("vip"),
        ITEM_VIDEOCALL("videocall"),
        ITEM_LEVELS("levels");

        private final String mValue;
        @Nullable
        private final HomeItemType mParent;

        HomeItemType(String value) {
            // A null parent means the type is its own parent; getParent resolves that.
            this(value, null);
        }

        HomeItemType(String value, @Nullable HomeItemType parent) {
            mValue = value;
            mParent = parent;
        }

        @Override
        public String getValue() {
            return mValue;
        }

        public HomeItemType getParent() {
            // Turns the null parent into this, so getParent never returns null.
            return mParent == null ? this : mParent;
        }

        /**
         * The item id that analytics logs for a click on this item, e.g. "home.browse".
         */
        public String getLogItem() {
            // Built from the string value rather than the enum name: ITEM_MESSAGES logs
            // "home.chat".
            return "home." + mValue;
        }
    }

    /**
     * Holds one values() array so callers need not make a new copy on each access.
     */
    public static final HomeItemType[] VARIANTS = HomeItemType.values();

    @Nullable
    private final HomeItemType mType;
    private final String mName;
    @DrawableRes
    private final int mIconResId;
    private final List<AlertType> mAlertConfig;
    @ColorRes
    private int mIconTintColor;
    /**
     * Null until setViewType is called.
     */
    private ShelfDrawerAdapter.ViewType mViewType;
    @Nullable
    private HomeAnnouncement mAnnouncement;

    public HomeItem(@Nullable HomeItemType type, String name, @DrawableRes int iconResId) {
        // With no alert types, getItemAlerts gives 0 for such an item.
        this(type, name, iconResId, Collections.<AlertType>emptyList());
    }

    public HomeItem(@Nullable HomeItemType type, String name, @DrawableRes int iconResId, List<AlertType> alertConfig) {
        mType = type;
        mName = name;
        mIconResId = iconResId;
        mAlertConfig = alertConfig;
    }

    @Nullable
    public HomeItemType getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public int getIconTintColor() {
        return mIconTintColor;
    }

    public void setIconTintColor(@ColorRes int iconTintColor) {
        mIconTintColor = iconTintColor;
    }

    public ShelfDrawerAdapter.ViewType getViewType() {
        return mViewType;
    }

    public void setViewType(ShelfDrawerAdapter.ViewType viewType) {
        mViewType = viewType;
    }

    @Nullable
    public HomeAnnouncement getAnnouncement() {
        return mAnnouncement;
    }

    public void setAnnouncement(@Nullable HomeAnnouncement announcement) {
        mAnnouncement = announcement;
    }

    /**
     * The number of alerts of this item's alert types.
     */
    public int getItemAlerts(Map<AlertType, Alert> alertsByType) {
        int count = 0;
        for (AlertType type : mAlertConfig) {
            // Types missing from the map add nothing, and a type listed twice counts twice. For
            // example, types [A, B] with only A present at count 3 give 3, and types [A, A] give
            // 6.
            Alert alert = alertsByType.get(type);
            if (alert != null) {
                count += alert.count();
            }
        }
        return count;
    }
}
