/*
 * Binds one small stream row with a report menu on top of the shared row binder. ButterKnife.bind
 * in the base constructor finds the matching SecondarySmallStreamViewBinder_ViewBinding by this
 * class's name. That binding shows reportPopup for the bound stream when the moreMenu button is
 * tapped.
 */
package com.obbevio.live.profile.adapter.binder;

import android.view.View;

import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.profile.adapter.listener.OnStreamSelectListener;
import com.obbevio.live.text.formater.DecimalFormatter;
import com.obbevio.live.text.formater.DurationFormatter;
import com.obbevio.live.text.formater.StreamTimeFormatter;
import com.obbevio.live.widget.ReportBroadcastPopup;

public class SecondarySmallStreamViewBinder extends SmallStreamViewBinder {

    /**
     * Set once in the constructor; the moreMenu click handler shows it, anchored to the tapped
     * button.
     */
    public final ReportBroadcastPopup reportPopup;

    public SecondarySmallStreamViewBinder(View view,
                                          TaggedImageLoader imageLoader,
                                          DurationFormatter durationFormatter,
                                          StreamTimeFormatter timeFormatter,
                                          DecimalFormatter decimalFormatter,
                                          ReportBroadcastPopup reportPopup,
                                          OnStreamSelectListener listener) {
        super(view, imageLoader, durationFormatter, timeFormatter, decimalFormatter, listener);
        this.reportPopup = reportPopup;
    }
}
