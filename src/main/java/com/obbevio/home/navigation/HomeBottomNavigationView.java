package com.obbevio.home.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.api.v1.model.Alerts;
import com.obbevio.model.HomeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's bottom menu (R.layout.home_bottom_navigation): one entry per home item type,
 * made by HomeBottomItemRegistry, each with a badge for its alert count.
 */
public class HomeBottomNavigationView extends BottomNavigationView {

    public interface OnHomeItemSelectedListener {
        void onHomeItemSelected(HomeItem.HomeItemType type);
    }

    public final HomeBottomItemRegistry registry = new HomeBottomItemRegistry();
    public final List<HomeBottomItem> items = new ArrayList<>();

    public HomeBottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the menu with one entry per type, in the list's order.
     */
    public void setMenuItems(List<HomeItem.HomeItemType> types) {
        Menu menu = getMenu();
        menu.clear();
        items.clear();
        for (int i = 0; i < types.size(); i++) {
            HomeBottomItem item = registry.create(types.get(i));
            items.add(item);
            menu.add(Menu.NONE, item.getMenuId(), i, item.getTitle()).setIcon(item.getIcon());
        }
    }

    /**
     * A null listener lets the menu change its selection without reporting it.
     */
    public void setOnHomeItemSelectedListener(@Nullable OnHomeItemSelectedListener listener) {
        if (listener == null) {
            setOnNavigationItemSelectedListener(null);
            return;
        }
        setOnNavigationItemSelectedListener(menuItem -> {
            for (HomeBottomItem item : items) {
                if (item.getMenuId() == menuItem.getItemId()) {
                    listener.onHomeItemSelected(item.getItemType());
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Selects the entry of the type, or of the entry that has it as an alias; a type without an
     * entry leaves the selection as it is.
     */
    public void setActiveOrIgnoreIfMissing(HomeItem.HomeItemType type) {
        for (HomeBottomItem item : items) {
            if (item.getItemType() == type || item.getAliases().contains(type)) {
                setSelectedItemId(item.getMenuId());
                return;
            }
        }
    }

    /**
     * Shows each entry's alert count as its badge; entries without an alert type keep none.
     */
    public void setAlerts(Alerts alerts) {
        for (HomeBottomItem item : items) {
            if (item.getAlertType() == AlertType.UNKNOWN) {
                continue;
            }
            int count = alerts.count(item.getAlertType());
            if (count > 0) {
                getOrCreateBadge(item.getMenuId()).setNumber(count);
            } else {
                removeBadge(item.getMenuId());
            }
        }
    }

    /**
     * Marks the live tab (the stream feed entry) with a dot badge, the incentive to open it. The
     * home content's child fragment manager is passed along; the badge does not depend on it.
     */
    public void setIncentivizedLiveTab(FragmentManager fragmentManager) {
        for (HomeBottomItem item : items) {
            if (item.getItemType() == HomeItem.HomeItemType.ITEM_STREAM_FEED) {
                getOrCreateBadge(item.getMenuId());
            }
        }
    }
}
