package com.obbevio.live.widget;

import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;

/**
 * The more-menu of a stream card or player, whose one item reports the broadcast.
 */
public class ReportBroadcastPopup extends ReportPopup<Stream> {

    public ReportBroadcastPopup(ReportListener<Stream> listener) {
        super(R.menu.stream_report_popup_menu, R.id.menu_report, listener);
    }
}
