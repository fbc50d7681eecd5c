package com.obbevio.live.widget;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.obbevio.R;

/**
 * Click listener for StreamBroadcasterPopupMenu that routes block, mute and report to the owner's
 * listeners.
 */
public class StreamBroadcasterPopupMenu$1 implements PopupMenu.OnMenuItemClickListener {

    public final StreamBroadcasterPopupMenu owner;

    public StreamBroadcasterPopupMenu$1(StreamBroadcasterPopupMenu streambroadcasterpopupmenu) {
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
            // Any other item returns false, so it is not consumed here.
            flag = false;
        }
        return flag;
    }
}
