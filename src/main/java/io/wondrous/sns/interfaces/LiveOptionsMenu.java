package io.wondrous.sns.interfaces;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * One part of the live broadcast's options menu: it adds its items, updates them before they show
 * and handles their clicks.
 */
public interface LiveOptionsMenu {

    void onCreateMenu(MenuInflater inflater, Menu menu);

    void onPrepareMenu(Menu menu);

    /**
     * Returns true when the click was handled here, so no later menu is asked.
     */
    boolean onMenuItemClick(MenuItem item);
}
