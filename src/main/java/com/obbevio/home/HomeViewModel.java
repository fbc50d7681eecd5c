package com.obbevio.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.obbevio.model.HomeItem;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The home item on screen. Every selection is sent to the home fragments, which open it; a
 * fragment that subscribes late still gets the latest one.
 */
public class HomeViewModel extends ViewModel {

    public final HomeAnalytics analytics;

    public final HomeConfig config;

    public final BehaviorSubject<HomeItemAction> onMenuSelected = BehaviorSubject.create();

    @Nullable
    public HomeItem.HomeItemType currentItem;

    /**
     * Opens the item saved before the activity was recreated, or else the landing screen.
     */
    public HomeViewModel(HomeAnalytics analytics, HomeConfig config,
            @Nullable HomeItem.HomeItemType savedItem) {
        this.analytics = analytics;
        this.config = config;
        selectMenu(savedItem != null ? savedItem : config.getLandingScreen(), Bundle.EMPTY, false,
                HomeItemAction.Source.OTHER);
    }

    /**
     * The home view model of a HomeActivity; null for any other activity.
     */
    @Nullable
    public static HomeViewModel from(FragmentActivity activity) {
        if (activity instanceof HomeActivity) {
            return ((HomeActivity) activity).mHomeViewModel;
        }
        return null;
    }

    public Observable<HomeItemAction> getOnMenuSelected() {
        return onMenuSelected;
    }

    @Nullable
    public HomeItem.HomeItemType getCurrentItem() {
        return currentItem;
    }

    /**
     * Only a selectable item becomes the current one; the others open in their own screen.
     * Selections the user made are logged.
     */
    public void selectMenu(HomeItem.HomeItemType item, @Nullable Bundle args, boolean fromUser,
            HomeItemAction.Source source) {
        HomeItemAction action = new HomeItemAction(item, args, fromUser,
                config.getSelectableItems().isSelectable(item), source);
        if (action.isSelectable()) {
            currentItem = item;
        }
        if (fromUser) {
            analytics.logUserHomeItemAction(action);
        }
        onMenuSelected.onNext(action);
    }

    /**
     * Back from another item returns to the landing screen; on the landing screen it is not
     * handled here.
     */
    public boolean onBackPressed() {
        HomeItem.HomeItemType landing = config.getLandingScreen();
        if (currentItem != landing) {
            selectMenu(landing, Bundle.EMPTY, false, HomeItemAction.Source.OTHER);
            return true;
        }
        return false;
    }
}
