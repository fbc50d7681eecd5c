/*
 * Small helpers for popup menus: a plain holder for popup settings, a dismiss that accepts null,
 * and tinting of menu items.
 */
package com.obbevio.util;

import android.graphics.Color;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.PopupMenu;

public final class MenuUtils {
	
	public static class PopupMenuBuilder {
		public int gravity = Gravity.RIGHT | Gravity.END;
		public View anchor;
		public PopupMenu.OnMenuItemClickListener itemClickListener;
		public int menuResId;
	}
	
	public static void dismissPopup(PopupMenu popup) {
		if (popup != null) {
			popup.dismiss();
		}
	}
	
	public static void tintMenuItems(Menu menu, @ColorInt int tint) {
		// Color.TRANSPARENT is 0, so a zero tint leaves the items untouched. The loop visits only
		// top-level items, not items inside submenus.
		if (tint == Color.TRANSPARENT) return;
		
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			TintUtils.setMenuItemTint(item, tint);
		}
	}
}
