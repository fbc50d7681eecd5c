/*
 * Holds a menu resource and a report callback. handleMenuItem sends a clicked item on:
 * menu_report_user calls the listener and returns true, and any other item returns false so it can
 * be handled elsewhere.
 */
package com.obbevio.live.widget;

import android.view.MenuItem;

import androidx.annotation.MenuRes;
import androidx.appcompat.widget.PopupMenu;

import com.obbevio.R;

public class StreamViewerPopupMenu {

    public interface ReportListener {
        void onReport();
    }

    public ReportListener listener;

    @MenuRes
    public final int menuRes;
    public PopupMenu popupMenu;

    public StreamViewerPopupMenu(@MenuRes int menuRes, ReportListener listener) {
        this.menuRes = menuRes;
        this.listener = listener;
    }

    public boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() != R.id.menu_report_user) {
            return false;
        }
        // No null check is made, so the listener must be set before a report item arrives.
        listener.onReport();
        return true;
    }
}
