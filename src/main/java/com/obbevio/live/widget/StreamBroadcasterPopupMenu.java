/*
 * Holds a menu resource, three callbacks and a popup slot. The nested click listener reads the
 * callbacks from its owner and calls the one that matches the tapped item's id.
 */
package com.obbevio.live.widget;

import android.view.MenuItem;

import androidx.annotation.MenuRes;
import androidx.appcompat.widget.PopupMenu;

import com.obbevio.R;

/**
 * The more-menu on a viewer's profile seen by the broadcaster: report, mute and block. The owner
 * shows it in popup and routes its items through ItemClickListener.
 */
public class StreamBroadcasterPopupMenu {

    public interface ReportListener {
        void onReport();
    }

    public interface MuteListener {
        void mute();
    }

    public interface BlockListener {
        void block();
    }

    @MenuRes
    public final int menuRes;
    public final ReportListener reportListener;
    public final MuteListener muteListener;
    public final BlockListener blockListener;
    /**
     * The constructor does not set this, so it stays null until the owner assigns a PopupMenu.
     */
    public PopupMenu popup;

    public StreamBroadcasterPopupMenu(@MenuRes int menuRes, ReportListener reportListener,
            MuteListener muteListener, BlockListener blockListener) {
        this.menuRes = menuRes;
        this.reportListener = reportListener;
        this.muteListener = muteListener;
        this.blockListener = blockListener;
    }

    /**
     * Each listener is called without a null check, so all three must be non-null before the menu
     * opens.
     */
    public static class ItemClickListener implements PopupMenu.OnMenuItemClickListener {

        public final StreamBroadcasterPopupMenu owner;

        public ItemClickListener(StreamBroadcasterPopupMenu streambroadcasterpopupmenu) {
            owner = streambroadcasterpopupmenu;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            boolean flag = true;
            int i = menuItem.getItemId();
            if (i == R.id.menu_block_user) {
                owner.blockListener.block();
            } else if (i == R.id.menu_mute_user) {
                owner.muteListener.mute();
            } else if (i == R.id.menu_report_user) {
                owner.reportListener.onReport();
            } else {
                // An id outside the three menu items returns false, telling PopupMenu the click
                // was not handled. The mute item instead calls mute() and returns true.
                flag = false;
            }
            return flag;
        }
    }
}
