/*
 * Shows the playback flow for a queue of stream requests. On attach it asks the presenter to join
 * a stream, and the StreamPlayFlowMvp.View methods then swap the player, HUD, summary and
 * loading-next children in and out. Each child is held in a nullable field, so applyInsets can
 * pass the layout's insets to whichever children are present; it runs on every single-argument
 * addView and on every inset change. Detaching removes every child and any pending move to the
 * next stream, so the fields and the child list stay in step.
 */
package com.obbevio.live.stream.play.flow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.error.StreamBanError;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.common.StreamPlayModel;
import com.obbevio.live.stream.play.live.hud.StreamLiveHudView;
import com.obbevio.live.stream.play.live.player.StreamLivePlayerView;
import com.obbevio.live.stream.play.live.summary.StreamLiveSummaryView;
import com.obbevio.live.stream.play.model.$AutoValue_StreamPlayRequest;
import com.obbevio.live.stream.play.model.AutoValue_StreamPlayRequest;
import com.obbevio.live.stream.play.model.StreamPlayRequest;
import com.obbevio.live.stream.play.replay.hud.StreamReplayHudView;
import com.obbevio.live.stream.play.replay.player.StreamReplayPlayerView;
import com.obbevio.live.widget.StreamLoadingNextView;
import com.obbevio.live.widget.StreamPlayerOverlayView;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.MvpScrimInsetsFrameLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * The constructor takes a request list as well as a Context, so a layout inflater cannot build
 * this view; it is created in code.
 */
@SuppressLint("ViewConstructor")
public class StreamPlayFlowView
    extends MvpScrimInsetsFrameLayout<StreamPlayFlowMvp.View, StreamPlayFlowMvp.Presenter>
    implements StreamPlayFlowMvp.View {

    /**
     * createPresenter dereferences this, so it must be set before the presenter is first created.
     */
    @Inject public StreamPlayFlowMvp.Presenter.Factory presenterFactory;

    /**
     * Each child field is null whenever that child is not attached; the show methods and
     * onDetachedFromWindow keep that pairing.
     */
    @Nullable public StreamReplayPlayerView replayPlayerView;
    @Nullable public StreamLivePlayerView livePlayerView;
    @Nullable public StreamReplayHudView replayHudView;
    @Nullable public StreamLiveHudView liveHudView;
    @Nullable public StreamLiveSummaryView liveSummaryView;
    @Nullable public StreamLoadingNextView loadingNextView;
    /**
     * Kept so that a live HUD created later in showPlayingLive receives it; changing it does not
     * update a HUD that already exists.
     */
    public boolean shouldShowGoldPromotion;
    /**
     * Inflated on first showLoading and dropped by hideLoading.
     */
    @Nullable public View loadingView;
    /**
     * Posted by showVideoNotAvailableLoadingNext to move on to the next queued stream.
     */
    public final Runnable watchNextRunnable = () -> getPresenter().watchNext();

    /**
     * The queued streams, in the order they are tried. The presenter's model copies them.
     */
    public final List<StreamPlayRequest> requests;

    public StreamPlayFlowView(@NonNull Context context, @NonNull List<StreamPlayRequest> requests) {
        super(context);
        // The list is kept by reference and handed unchanged to the presenter factory.
        this.requests = requests;
    }

    @Override @NonNull public StreamPlayFlowMvp.Presenter createPresenter() {
        // The presenter receives the same request list this view was built with; the other two
        // arguments are fixed.
        return presenterFactory.create(requests, false, null);
    }

    /**
     * Any child added through this overload gets the current insets at once, so a new player or
     * HUD is placed correctly without waiting for an inset change.
     */
    @Override public void addView(View view) {
        super.addView(view);
        applyInsets();
    }

    /**
     * Undoes onAttachedToWindow. The inset callback is cleared, and every player, HUD, summary and
     * loading-next view is removed and dropped, and a pending move to the next stream is removed, so
     * a later attach starts without them.
     */
    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the callback stops inset changes from reaching children that are about to be
        // removed.
        setOnInsetsCallback(null);
        ViewUtils.removeFromParent(livePlayerView);
        livePlayerView = null;
        ViewUtils.removeFromParent(liveHudView);
        liveHudView = null;
        ViewUtils.removeFromParent(replayHudView);
        replayHudView = null;
        ViewUtils.removeFromParent(replayPlayerView);
        replayPlayerView = null;
        ViewUtils.removeFromParent(liveSummaryView);
        liveSummaryView = null;
        clearLoadingNextView();
        // Without this, a posted watchNext could still reach the presenter after detach.
        StreamPlayFlowView.this.removeCallbacks(watchNextRunnable);
    }

    /**
     * Called when playback starts and on detach, so the loading-next screen never stays on top of
     * a player.
     */
    public final void clearLoadingNextView() {
        ViewUtils.removeFromParent(loadingNextView);
        loadingNextView = null;
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered before joinStream, so children added by the join also follow later inset
        // changes.
        setOnInsetsCallback(this::onInsetsChanged);
        getPresenter().joinStream();
    }

    /**
     * The argument is ignored; applyInsets reads the layout's own insets field.
     */
    private void onInsetsChanged(Rect insets) {
        applyInsets();
    }

    // Hands the insets on to each child view that is currently shown.
    public final void applyInsets() {
        // The live HUD keeps its left, top and right padding and takes the bottom inset as bottom
        // padding. The top inset becomes the top margin of its anchor view. For example, insets
        // with top 24 and bottom 48 give bottom padding 48 and an anchor top margin of 24.
        if (liveHudView != null) {
            liveHudView.insets.set(insets);
            int bottom = liveHudView.insets.bottom;
            liveHudView.setPadding(liveHudView.getPaddingLeft(), liveHudView.getPaddingTop(),
                liveHudView.getPaddingRight(), bottom);
            View topAnchorView = liveHudView.mTopAnchorView;
            if (topAnchorView != null) {
                ViewUtils.setTopMargin(topAnchorView, liveHudView.insets.top);
            }
        }

        if (livePlayerView != null) {
            // The player stores the insets as overlay bounds and passes them to its overlay view
            // when there is one.
            livePlayerView.overlayBounds.set(insets);
            StreamPlayerOverlayView playerOverlayView = livePlayerView.mPlayerOverlayView;
            if (playerOverlayView != null) {
                playerOverlayView.setOverlayBounds(livePlayerView.overlayBounds);
            }
        }

        if (replayHudView != null) {
            replayHudView.setInsets(insets);
        }

        if (replayPlayerView != null) {
            // The replay player keeps the window insets and recomputes its overlay margins from
            // them.
            replayPlayerView.windowInsets.set(insets);
            replayPlayerView.updateOverlayMargins();
        }

        if (liveSummaryView != null) {
            liveSummaryView.setInsets(insets);
        }
    }

    @Override public void setShouldShowGoldPromotion(boolean show) {
        shouldShowGoldPromotion = show;
    }

    @Override public void showLoading() {
        // Repeated calls reuse the view already inflated and only make it visible again.
        if (loadingView == null) {
            loadingView = ViewUtils.inflate(getContext(), R.layout.stream_loading_view, this);
        }
        ViewUtils.setVisible(loadingView, true);
    }

    @Override public void hideLoading() {
        ViewUtils.setVisible(loadingView, false);
        ViewUtils.removeFromParent(loadingView);
        // Dropping the reference makes the next showLoading inflate a fresh view.
        loadingView = null;
    }

    @Override public void finish() {
        ((Activity) getContext()).finish();
    }

    /**
     * Replaces any live player with a new one for the given request.
     */
    @Override public void showStream(StreamPlayRequest streamPlayRequest) {
        ViewUtils.removeFromParent(livePlayerView);
        livePlayerView = null;
        livePlayerView = new StreamLivePlayerView(getContext(), null, null, streamPlayRequest);
        addView(livePlayerView);
    }

    /**
     * Removes the live player, then reuses the loading-next view and adds it only if it has no
     * parent. It shows the next stream's cover and the broadcaster's display name, then moves on
     * after a delay.
     */
    @Override public void showVideoNotAvailableLoadingNext(Stream nextStream) {
        TaggedUtility.hideKeyboard(this, true);
        ViewUtils.removeFromParent(livePlayerView);
        livePlayerView = null;
        if (loadingNextView == null) {
            loadingNextView = new StreamLoadingNextView(getContext());
        }
        if (loadingNextView.getParent() == null) {
            addView(loadingNextView);
        }
        loadingNextView.imageLoader.loadStreamCoverPhoto(nextStream.photoTemplateUrl(),
            loadingNextView.coverPhoto);
        loadingNextView.setDescription(Phrase.from(getContext(),
            R.string.stream_loading_next_descr_phrase)
            .put("username", nextStream.broadcaster().displayName())
            .format());
        // watchNext runs 2000 ms later unless the view is detached first, because detaching
        // removes the callback.
        StreamPlayFlowView.this.postDelayed(watchNextRunnable, 2000);
    }

    @Override public void showError(ErrorMessage errorMessage) {
        ToastUtils.showToast(getContext(), errorMessage.resolveMessage(getContext()));
    }

    @Override public void showBanToastMessage(StreamBanError banError) {
        // The toast has two lines, the error message and then the formatted ban text, and the
        // activity closes right after it.
        String message = banError.getMessage() + "\n" + banError.bannedMessage(
            getContext(), R.string.stream_ban_toast);
        ToastUtils.showToastText(getContext(), message);
        finish();
    }

    @Override public void showPlayingReplay(StreamPlayModel playModel) {
        TaggedUtility.hideKeyboard(this, true);
        clearLoadingNextView();
        // The player is added before the HUD, so the HUD is drawn above it as the later
        // FrameLayout child.
        replayPlayerView = new StreamReplayPlayerView(getContext(), playModel, null);
        addView(replayPlayerView);
        replayHudView = new StreamReplayHudView(getContext(), playModel, null);
        addView(replayHudView);
    }

    @Override public void showPlayingLive(StreamPlayModel playModel) {
        TaggedUtility.hideKeyboard(this, true);
        clearLoadingNextView();
        // A player already created by showStream is kept; otherwise one is built from the play
        // model's stream.
        if (livePlayerView == null) {
            Stream stream = playModel.stream;
            $AutoValue_StreamPlayRequest.Builder builder = new $AutoValue_StreamPlayRequest.Builder();
            String streamId = stream.id();
            // A stream with no id fails here with NullPointerException before any player is
            // created.
            if (streamId == null) {
                throw new NullPointerException("Null streamId");
            }
            builder.streamId = streamId;
            builder.userId = stream.userId();
            builder.url = stream.url();
            builder.photoTemplateUrl = stream.photoTemplateUrl();
            // This check cannot fail after the null check above, because streamId has already been
            // set.
            String missing = builder.streamId == null ? " streamId" : "";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            livePlayerView = new StreamLivePlayerView(getContext(), null, null,
                new AutoValue_StreamPlayRequest(builder.streamId, builder.userId, builder.url,
                    builder.photoTemplateUrl));
            addView(livePlayerView);
        }
        // The HUD is always rebuilt for the new play model, while the player may be reused.
        ViewUtils.removeFromParent(liveHudView);
        liveHudView =
            new StreamLiveHudView(getContext(), playModel, null, null, null);
        addView(liveHudView);
        // Applied after addView so the new HUD starts with the flag most recently set on this
        // view.
        liveHudView.setShouldShowGoldPromotion(shouldShowGoldPromotion);
    }

    /**
     * Clears every player and HUD, then adds the summary only once; repeated calls keep the first
     * summary. Its callback closes the activity.
     */
    @Override public void showSummary(Stream stream) {
        TaggedUtility.hideKeyboard(this, true);
        ViewUtils.removeFromParent(livePlayerView);
        livePlayerView = null;
        ViewUtils.removeFromParent(liveHudView);
        liveHudView = null;
        ViewUtils.removeFromParent(replayHudView);
        replayHudView = null;
        ViewUtils.removeFromParent(replayPlayerView);
        replayPlayerView = null;
        if (liveSummaryView == null) {
            liveSummaryView =
                new StreamLiveSummaryView(getContext(), stream.broadcaster(),
                    stream.id(), this::finish);
            addView(liveSummaryView);
        }
    }
}
