package com.obbevio.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.model.HomeItem;

/**
 * One selection of a home item: which item, its arguments, whether the user picked it, whether it
 * opens inside home (selectable) or in its own screen, and where the selection came from.
 */
public final class HomeItemAction {

    public enum Source {
        OTHER,
        BOTTOM_MENU,
        DRAWER_MENU
    }

    public final HomeItem.HomeItemType item;

    @Nullable
    public final Bundle bundle;

    public final boolean fromUser;

    public final boolean selectable;

    public final Source source;

    public HomeItemAction(HomeItem.HomeItemType item, @Nullable Bundle bundle, boolean fromUser,
            boolean selectable, Source source) {
        this.item = item;
        this.bundle = bundle;
        this.fromUser = fromUser;
        this.selectable = selectable;
        this.source = source;
    }

    public HomeItem.HomeItemType getItem() {
        return item;
    }

    @Nullable
    public Bundle getBundle() {
        return bundle;
    }

    public boolean isFromUser() {
        return fromUser;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public Source getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "HomeItemAction{item=" + item + ", fromUser=" + fromUser + ", selectable="
                + selectable + ", source=" + source + "}";
    }
}
