/*
 * Binds a live Stream to a ProfileVideoCardView and handles taps on the card. bind stores the
 * stream in the inherited data field and then fills the live state, cover, viewer count and title.
 * The click and more-menu handlers set up in the constructor read that field later, so a tap
 * selects, or offers to report, whichever stream was bound last.
 */
package com.obbevio.live.profile.secondary.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.image.ImageSizeType;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.profile.adapter.listener.OnStreamReportListener;
import com.obbevio.live.profile.adapter.listener.OnStreamSelectListener;
import com.obbevio.live.widget.ReportBroadcastPopup;
import com.obbevio.live.widget.videocards.ProfileVideoCardView;

public class SecondaryLiveStreamsBinder extends DataSourceViewBinder<Stream, View> {
    public final OnStreamSelectListener selectListener;
    public final OnStreamReportListener reportListener;
    public final TaggedImageLoader imageLoader;
    public final ReportBroadcastPopup reportPopup;

    public final ProfileVideoCardView cardView;
    public final boolean compact;

    public SecondaryLiveStreamsBinder(
            ProfileVideoCardView view,
            TaggedImageLoader imageLoader,
            OnStreamSelectListener selectListener,
            OnStreamReportListener reportListener,
            boolean compact
    ) {
        super(view);
        this.cardView = view;
        this.imageLoader = imageLoader;
        this.selectListener = selectListener;
        this.reportListener = reportListener;
        this.compact = compact;

        // Each binder owns its own popup, and reporting from it forwards the stream to
        // reportListener.
        reportPopup = new ReportBroadcastPopup(stream -> this.reportListener.onStreamReport(stream));

        cardView.setOnClickListener(this::onItemClick);

        cardView.setMoreMenuClickListener(this::onMoreMenuClick);
    }

    @Override
    public void bind(@NonNull Stream data, @NonNull DataSource dataSource, int position) {
        // These inherited fields are what the tap handlers read; without setting data here, a tap
        // would act on the previously bound stream, or on nothing before the first bind.
        isBound = true;
        this.data = data;
        this.dataSource = dataSource;

        cardView.updateLiveState(data, compact);
        imageLoader.load(ImageSizeType.NORMAL, data.photoTemplateUrl()).into(cardView.coverPhoto);
        cardView.setViewerCount(data.viewersCount());
        cardView.setTitle(data.title());
    }

    /**
     * Does nothing until a stream has been bound, since data is null before then.
     */
    public void onItemClick(View view) {
        Stream item = data;
        if (item != null) {
            selectListener.onStreamSelect(item);
        }
    }

    /**
     * Anchors the report popup to the tapped menu view.
     */
    public void onMoreMenuClick(View view) {
        Stream item = data;
        if (item != null) {
            reportPopup.show(view, item);
        }
    }
}
