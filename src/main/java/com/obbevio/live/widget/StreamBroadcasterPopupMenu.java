package com.obbevio.live.widget;

import androidx.annotation.MenuRes;
import androidx.appcompat.widget.PopupMenu;

/**
 * The more-menu on a viewer's profile seen by the broadcaster: report, mute and block. The owner
 * shows it in popup and routes its items through StreamBroadcasterPopupMenu$1.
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
    public PopupMenu popup;

    public StreamBroadcasterPopupMenu(@MenuRes int menuRes, ReportListener reportListener,
            MuteListener muteListener, BlockListener blockListener) {
        this.menuRes = menuRes;
        this.reportListener = reportListener;
        this.muteListener = muteListener;
        this.blockListener = blockListener;
    }
}
