/*
 * Groups a popup menu with its anchor view, gravity (end by default) and offset.
 */
package com.obbevio.util;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public final class PopupPlacement {

    public PopupMenu popup;

    public View anchorView;

    public int gravity = Gravity.END;

    public int offset;
}
