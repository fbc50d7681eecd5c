/*
 * Shows the summary screen after a broadcast. On attach it inflates its layout once, binds its
 * widgets, lets super attach the presenter, then asks the presenter to load. The presenter's
 * callbacks switch between loading and content, fill the counts through the formatters and reveal
 * the replay prompt. The close and replay buttons, wired by the binding class, go through the
 * presenter back to the listeners held here. The presenter is built from the stream field, so
 * stream must be set before attach.
 */
package com.obbevio.live.stream.publish.summary;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.common.OnStreamCloseListener;
import com.obbevio.live.text.formater.DecimalFormatter;
import com.obbevio.live.text.formater.DurationFormatter;
import com.obbevio.live.text.formater.NumberFormatter;

import javax.inject.Inject;

@SuppressLint("ViewConstructor")
public class StreamPublishSummaryView extends MvpFrameLayout<StreamPublishSummaryMvp.View, StreamPublishSummaryMvp.Presenter>
    implements StreamPublishSummaryMvp.View {

    /**
     * createPresenter calls this factory with the stream field, so that field must be assigned
     * first.
     */
    @Inject
    public StreamPublishSummaryMvp.Presenter.Factory presenterFactory;

    @BindView(R.id.applauseCount) public TextView mApplauseCountView;
    @BindView(R.id.contentView) public View mContentView;
    @BindView(R.id.loadingView) public View mLoadingView;
    @BindView(R.id.streamDuration) public TextView mStreamDurationView;
    @BindView(R.id.streamCoverPhoto) public ImageView mStreamPhotoView;
    @BindView(R.id.streamSummaryAction) public Button mStreamReplayButton;
    @BindView(R.id.streamSummaryDesc) public TextView mStreamSummaryDesc;
    @BindView(R.id.streamSummaryTitle) public TextView mStreamSummaryTitle;
    @BindView(R.id.viewersCount) public TextView mViewersCountView;

    /**
     * The loader, formatters and listeners are not assigned in this class and must be set before
     * the matching show or navigation calls.
     */
    public TaggedImageLoader imageLoader;
    public NumberFormatter numberFormatter;
    public DecimalFormatter decimalFormatter;
    public DurationFormatter durationFormatter;
    public OnStreamCloseListener closeListener;
    public OnNavigateToPrimaryReplays replaysListener;

    public Stream stream;
    public Unbinder unbinder;

    @NonNull
    @Override
    public StreamPublishSummaryMvp.Presenter createPresenter() {
        return presenterFactory.create(stream);
    }

    @Override
    public void finish() {
        closeListener.onStreamClose();
    }

    @Override
    public void hideLoading() {
        mContentView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void navigateToReplays() {
        replaysListener.navigateToPrimaryReplays();
    }

    @Override
    public void onAttachedToWindow() {
        // Inflating only when empty keeps a second attach from adding a duplicate layout.
        if (getChildCount() == 0) {
            inflate(getContext(), R.layout.stream_publish_summary_view, this);
        }
        setBackgroundResource(com.obbevio.live.R.color.black_90);
        // Binding comes before super, so the widgets exist when the presenter attaches and when
        // loadSummary calls showLoading.
        unbinder = ButterKnife.bind(this, this);
        super.onAttachedToWindow();
        // This runs on every attach, so reattaching loads the summary again.
        getPresenter().loadSummary();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each attach creates a fresh binder, so this clears the one bound most recently.
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void showApplauseCount(long applauseCount) {
        mApplauseCountView.setText(numberFormatter.format(applauseCount));
    }

    @Override
    public void showCoverPhoto(String url) {
        imageLoader.loadStreamCoverPhoto(url, mStreamPhotoView);
    }

    @Override
    public void showDuration(long duration) {
        mStreamDurationView.setText(durationFormatter.format(duration));
    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps the content's layout space while the spinner shows.
        mContentView.setVisibility(View.INVISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReplays() {
        // Shown only after the presenter sees a positive replay count; no method here hides them
        // again.
        mStreamSummaryDesc.setVisibility(View.VISIBLE);
        mStreamReplayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showViewersCount(int viewersCount) {
        mViewersCountView.setText(decimalFormatter.format(viewersCount));
    }

    @SuppressWarnings("unused")
    protected StreamPublishSummaryView() {
        super(null);
    }
}
