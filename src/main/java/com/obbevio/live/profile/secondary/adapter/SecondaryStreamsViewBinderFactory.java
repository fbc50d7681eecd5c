/*
 * Maps each item of the secondary streams data source to a layout id, and creates the matching
 * view binder for that id. resolveItemType sorts an item first by identity against the footer and
 * header sentinels, then by Stream.isLive. create then inflates the layout with that id and wraps
 * it in its binder. The formatters, image loader, listeners and one report popup are built once
 * and shared by every replay binder this factory creates.
 */
package com.obbevio.live.profile.secondary.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.datasource.item.ViewItemTypeFactory;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.R;
import com.obbevio.live.profile.adapter.binder.SecondarySmallStreamViewBinder;
import com.obbevio.live.profile.adapter.listener.OnStreamReportListener;
import com.obbevio.live.profile.adapter.listener.OnStreamSelectListener;
import com.obbevio.live.text.formater.DecimalFormatter;
import com.obbevio.live.text.formater.DurationFormatter;
import com.obbevio.live.text.formater.StreamTimeFormatter;
import com.obbevio.live.widget.ReportBroadcastPopup;
import com.obbevio.live.widget.videocards.ProfileVideoCardView;
import com.obbevio.recycler.footer.loading.LoadingFooterDataSource;
import com.obbevio.util.ViewUtils;

/**
 * Creates view binders for the secondary streams list.
 * Supports four view types:
 * 1. R.layout.stream_secondary_live_item,
 * 2. R.layout.stream_secondary_replay_item,
 * 3. R.layout.loading_view_pagination,
 * 4. R.layout.stream_secondary_header_item
 */
public class SecondaryStreamsViewBinderFactory implements ViewItemTypeFactory {
    public final OnStreamReportListener reportListener;
    public final OnStreamSelectListener selectListener;
    public final TaggedImageLoader imageLoader;
    public final ReportBroadcastPopup reportPopup;

    public final StreamTimeFormatter streamTimeFormatter;
    public final DecimalFormatter decimalFormatter;
    public final DurationFormatter durationFormatter;

    /**
     * Passed only to live-item binders.
     */
    public final boolean compact;

    public SecondaryStreamsViewBinderFactory(
            Context context,
            TaggedImageLoader imageLoader,
            OnStreamSelectListener selectListener,
            OnStreamReportListener reportListener,
            boolean compact
    ) {
        this.imageLoader = imageLoader;
        this.selectListener = selectListener;
        this.reportListener = reportListener;
        this.compact = compact;

        decimalFormatter = new DecimalFormatter();
        durationFormatter = new DurationFormatter();
        // Only the time formatter needs a context.
        streamTimeFormatter = new StreamTimeFormatter(context);
        reportPopup = new ReportBroadcastPopup(stream -> this.reportListener.onStreamReport(stream));
    }

    @Override
    public DataSourceViewBinder create(@NonNull ViewGroup parent, int viewType) {
        // viewType should be a value returned by resolveItemType; any other value reaches the
        // throw below.
        switch (viewType) {
            case com.obbevio.R.layout.stream_secondary_live_item:
                // The cast requires the root of the live layout to be a ProfileVideoCardView.
                ProfileVideoCardView cardView = (ProfileVideoCardView) ViewUtils.inflate(
                        parent.getContext(),
                        com.obbevio.R.layout.stream_secondary_live_item,
                        parent
                );
                return new SecondaryLiveStreamsBinder(cardView, imageLoader, selectListener, reportListener, compact);

            case com.obbevio.R.layout.stream_secondary_replay_item:
                // Replay binders receive the shared formatters and popup rather than their own
                // copies, so one popup instance serves every replay row, while each live binder
                // builds its own.
                return new SecondarySmallStreamViewBinder(
                        ViewUtils.inflate(parent.getContext(), com.obbevio.R.layout.stream_secondary_replay_item, parent),
                        imageLoader,
                        durationFormatter,
                        streamTimeFormatter,
                        decimalFormatter,
                        reportPopup,
                        selectListener
                );

            case com.obbevio.R.layout.stream_secondary_header_item:
                // The root of the header layout must be a TextView for this cast.
                return new SecondaryReplayHeaderBinder((TextView) ViewUtils
                        .inflate(parent.getContext(), com.obbevio.R.layout.stream_secondary_header_item, parent));

            // The footer id that resolveItemType takes from the live module's R has the same value
            // as com.obbevio.R's, which is a constant a case label can use.
            case com.obbevio.R.layout.loading_view_pagination:
                // The footer binder comes from LoadingFooterDataSource, which also owns the
                // sentinel matched in resolveItemType.
                return LoadingFooterDataSource.createViewBinder(parent);
        }

        // Reached for any viewType not listed above; the message carries the unknown id.
        throw new RuntimeException("Unknown viewType: " + viewType);
    }

    @Override
    public int resolveItemType(DataSource dataSource, int position) {
        Object object = dataSource.getItem(position);

        if (object == LoadingFooterDataSource.sentinel) {
            return R.layout.loading_view_pagination;
        }

        if (object == SecondaryReplayHeaderDataSource.HEADER_SENTINEL) {
            return com.obbevio.R.layout.stream_secondary_header_item;
        }

        if (object instanceof Stream) {
            // Any stream whose isLive is false is shown with the replay layout.
            return ((Stream) object).isLive()
                    ? com.obbevio.R.layout.stream_secondary_live_item
                    : com.obbevio.R.layout.stream_secondary_replay_item;

        }

        throw new RuntimeException("Unknown item: " + object);
    }
}
