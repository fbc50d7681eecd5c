/*
 * Shows a popup menu, anchored to a view, for one value of type T, and passes that value to the
 * listener when the report entry is chosen. Each show() closes any earlier popup and builds a new
 * PopupMenu from the menu resource with the regular font applied. The click handler captures the
 * value given to that call, so one ReportPopup instance can be reused for many items.
 */
package com.obbevio.live.widget;

import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.appcompat.widget.PopupMenu;

import com.obbevio.util.FontType;
import com.obbevio.util.MenuUtils;
import com.obbevio.util.TypefaceUtil;

public class ReportPopup<T> {
    @MenuRes
    public final int menuRes;

    @IdRes
    public final int reportItemId;

    public PopupMenu popupMenu;
    public final ReportListener<T> listener;

    public ReportPopup(@MenuRes int menuRes, @IdRes int reportItemId, ReportListener<T> listener) {
        this.listener = listener;
        this.menuRes = menuRes;
        this.reportItemId = reportItemId;
    }

    public void show(View anchorView, final T value) {
        // This closes a popup left open by an earlier show(). Before the first show, popupMenu is
        // null and dismissPopup receives null.
        MenuUtils.dismissPopup(popupMenu);
        popupMenu = new PopupMenu(anchorView.getContext(), anchorView, Gravity.END | Gravity.CENTER_VERTICAL);
        popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
        TypefaceUtil.applyFontToMenu(anchorView.getContext(), popupMenu.getMenu(), FontType.REGULAR);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == reportItemId) {
                    listener.onReport(value);
                    // Returning true marks the report click as handled. Any other item id returns
                    // false and goes to the menu's default handling.
                    return true;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    public interface ReportListener<T> {
        void onReport(T value);
    }
}
