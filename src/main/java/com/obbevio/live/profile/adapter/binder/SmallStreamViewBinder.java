/*
 * Holds one small stream row. ButterKnife fills the seven view fields. bind copies a Stream's
 * title, cover photo, live or replay label, duration, start time, viewer count and applause count
 * into those views through the injected formatters and image loader. A tap on the row's root view
 * passes the bound stream to the select listener. The primary and secondary subclasses add their
 * own button handling on top.
 */
package com.obbevio.live.profile.adapter.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.datasource.DataSource;
import com.obbevio.datasource.DataSourceViewBinder;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.profile.adapter.listener.OnStreamSelectListener;
import com.obbevio.live.text.formater.DecimalFormatter;
import com.obbevio.live.text.formater.DurationFormatter;
import com.obbevio.live.text.formater.StreamTimeFormatter;

public abstract class SmallStreamViewBinder extends DataSourceViewBinder<Stream, View> {
    @BindView(R.id.streamTitle) public TextView mTitleView;
    @BindView(R.id.streamStatus) public TextView mStatusView;
    @BindView(R.id.streamCoverPhoto) public ImageView mCoverPhotoView;
    @BindView(R.id.streamDuration) public TextView mDurationView;
    @BindView(R.id.streamStartTime) public TextView mStartTimeView;
    @BindView(R.id.streamViewersCount) public TextView mViewersCountView;
    @BindView(R.id.streamApplauseCount) public TextView mApplauseCountView;

    /**
     * Receives the bound stream when the row root is tapped; unlike the formatter and loader
     * fields it is final.
     */
    public final OnStreamSelectListener listener;
    public TaggedImageLoader imageLoader;
    public DurationFormatter durationFormatter;
    public StreamTimeFormatter timeFormatter;
    public DecimalFormatter decimalFormatter;

    public SmallStreamViewBinder(View view,
                                 TaggedImageLoader imageLoader,
                                 DurationFormatter durationFormatter,
                                 StreamTimeFormatter timeFormatter,
                                 DecimalFormatter decimalFormatter,
                                 OnStreamSelectListener listener) {
        super(view);

        this.listener = listener;
        this.imageLoader = imageLoader;
        this.durationFormatter = durationFormatter;
        this.timeFormatter = timeFormatter;
        this.decimalFormatter = decimalFormatter;

        // Runs after the collaborators are assigned. ButterKnife looks up the binding class that
        // matches the runtime subclass, so that subclass's button wiring is attached here as well.
        ButterKnife.bind(this, view);

        // Only the root view gets this handler; the subclass buttons get their own listeners from
        // their bindings, so their taps are handled there.
        view.setOnClickListener(this::onStreamClick);
    }

    @Override
    public void bind(@NonNull Stream stream, @NonNull DataSource dataSource, int adapterPosition) {
        // Stores the stream in the inherited data field, which the row and button click handlers
        // read later; adapterPosition is not used.
        isBound = true;
        data = stream;
        this.dataSource = dataSource;

        mTitleView.setText(stream.title());
        imageLoader.loadStreamCoverPhoto(stream.photoTemplateUrl(), mCoverPhotoView);
        // Live streams show the streamer_live label, and every other stream shows streamer_replay.
        mStatusView.setText(stream.isLive() ? R.string.streamer_live : R.string.streamer_replay);

        CharSequence formattedDuration = durationFormatter.format(stream.duration());
        mDurationView.setText(formattedDuration);

        CharSequence formattedStartTime = timeFormatter.format(stream.startTime());
        mStartTimeView.setText(formattedStartTime);

        // The viewer count and the applause count both go through the same decimalFormatter.
        String formattedViewersCount = decimalFormatter.format(stream.viewersCount());
        mViewersCountView.setText(formattedViewersCount);

        String formattedApplauseCount = decimalFormatter.format(stream.applauseCount());
        mApplauseCountView.setText(formattedApplauseCount);
    }

    /**
     * Ignores taps until bind has set data.
     */
    public void onStreamClick(View view) {
        if (data != null) {
            listener.onStreamSelect(data);
        }
    }
}
