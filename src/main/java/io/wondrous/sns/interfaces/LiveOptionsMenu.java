package io.wondrous.sns.interfaces;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * One contributor to the live broadcast screen's options menu: it adds its items, readies them
 * before they show and handles their clicks.
 */
public interface LiveOptionsMenu {

    void onCreateMenu(MenuInflater inflater, Menu menu);

    void onPrepareMenu(Menu menu);

    /**
     * @return true when the click was handled here
     */
    boolean onMenuItemClick(MenuItem item);
}
