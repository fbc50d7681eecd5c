/*
 * Binds one small stream row with a delete action on top of the shared row binder.
 * ButterKnife.bind in the SmallStreamViewBinder constructor finds the matching
 * PrimarySmallStreamViewBinder_ViewBinding by this class's name. That binding wires the
 * streamDelete button to deleteListener with the row's bound stream. Title, counts and row taps
 * stay with the base class.
 */
package com.obbevio.live.profile.adapter.binder;

import android.view.View;

import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.profile.adapter.listener.OnStreamDeleteListener;
import com.obbevio.live.profile.adapter.listener.OnStreamSelectListener;
import com.obbevio.live.text.formater.DecimalFormatter;
import com.obbevio.live.text.formater.DurationFormatter;
import com.obbevio.live.text.formater.StreamTimeFormatter;

public class PrimarySmallStreamViewBinder extends SmallStreamViewBinder {

    /**
     * Set once in the constructor; the delete button's click handler in the companion binding
     * reads it on every tap.
     */
    public final OnStreamDeleteListener deleteListener;

    public PrimarySmallStreamViewBinder(View view,
                                        TaggedImageLoader imageLoader,
                                        DurationFormatter durationFormatter,
                                        StreamTimeFormatter timeFormatter,
                                        DecimalFormatter decimalFormatter,
                                        OnStreamSelectListener listener,
                                        OnStreamDeleteListener deleteListener) {
        super(view, imageLoader, durationFormatter, timeFormatter, decimalFormatter, listener);
        this.deleteListener = deleteListener;
    }
}
