package com.obbevio.util.menu;

import android.view.MenuItem;
import android.view.View;

import com.obbevio.util.ViewUtils;

public class MenuItemOptional {

    public MenuItem menuItem = null;
    public View view = null;

    public Boolean visibleOverride = null;

    public Boolean visible = null;

    /** The enabled state to apply to the menu item and its view once bound; null until known. */
    public Boolean enabled = null;

    /**
     * Keeps the value and applies it to whichever of the menu item and the view is set. Either one
     * may be null.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (menuItem != null) {
            menuItem.setVisible(this.visible);
        }
        if (view != null) {
            ViewUtils.setVisible(view, this.visible);
        }
    }
}
