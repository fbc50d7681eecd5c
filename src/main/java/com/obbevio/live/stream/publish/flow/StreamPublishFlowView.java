/*
 * Hosts the live-publishing screen as a frame layout whose children the flow presenter swaps: the
 * create form first, then the player and HUD once a stream exists. Window insets are pushed to the
 * children whenever they change or a child is added. The layout is inflated on attach and its
 * children are removed on detach. A hidden flag tracks window visibility so that a delayed preview
 * restart can be skipped.
 */
package com.obbevio.live.stream.publish.flow;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obbevio.R;
import com.obbevio.live.stream.common.StreamPublishModel;
import com.obbevio.live.stream.publish.create.StreamPublishCreateView;
import com.obbevio.live.stream.publish.hud.StreamPublishHudView;
import com.obbevio.live.stream.publish.player.StreamPublishPlayerView;
import com.obbevio.live.stream.publish.summary.StreamPublishSummaryView;
import com.obbevio.live.widget.StreamPlayerOverlayView;
import com.obbevio.live.widget.StreamerView;
import com.obbevio.util.TaggedUtility;
import com.obbevio.view.MvpScrimInsetsFrameLayout;

public abstract class StreamPublishFlowView
        extends MvpScrimInsetsFrameLayout<StreamPublishFlowMvp.View, StreamPublishFlowMvp.Presenter>
        implements StreamPublishFlowMvp.View {

    public StreamerView streamerView;
    public StreamPlayerOverlayView overlayView;
    public StreamPublishCreateView createView;
    public StreamPublishPlayerView playerView;
    public StreamPublishHudView hudView;
    public StreamPublishSummaryView summaryView;

    public boolean hidden;

    @Override
    public void addView(View child) {
        super.addView(child);
        // Runs after every add so that a child inserted after the last inset change still gets the
        // current insets.
        applyInsets();
    }

    public final void applyInsets() {
        if (overlayView != null) overlayView.setOverlayBounds(insets);
        if (createView != null) {
            createView.windowInsets = insets;
            // Pads the keyboard-detect view by the top and bottom insets, with zero padding on the
            // sides.
            LinearLayout keyboardDetectView = createView.mKeyboardDetectView;
            if (keyboardDetectView != null) {
                Rect insets = createView.windowInsets;
                keyboardDetectView.setPadding(0, insets.top, 0, insets.bottom);
            }
        }
        // Any of these views being present ends in a NullPointerException.
        if (playerView != null) throw null;
        if (hudView != null) throw null;
        if (summaryView != null) throw null;
    }

    @Override
    public void onAttachedToWindow() {
        // Inflation and view lookups come before super.onAttachedToWindow so these fields are
        // already set when it runs.
        FrameLayout.inflate(getContext(), R.layout.stream_publish_flow_view, this);

        streamerView = (StreamerView) findViewById(R.id.streamer);
        overlayView = (StreamPlayerOverlayView) findViewById(R.id.stream_player_overlay);

        super.onAttachedToWindow();

        setOnInsetsCallback(insets -> {
            applyInsets();
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the callback stops later inset changes from reaching applyInsets while its
        // views are being removed.
        setOnInsetsCallback(null);
        removeView(createView);
        createView = null;
        removeView(hudView);
        hudView = null;
        removeView(streamerView);
        streamerView = null;
        removeView(summaryView);
        summaryView = null;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // INVISIBLE leaves the flag as it was; only VISIBLE and GONE change it.
        if (View.VISIBLE == visibility) hidden = false;
        else if (View.GONE == visibility) hidden = true;
    }

    @Override
    public void resetPreview() {
        // hidden is checked when the 2000 ms delay ends, not when the task is posted, so a window
        // that went away meanwhile skips the restart.
        getHandler().postDelayed(() -> { if (!hidden) streamerView.restartPreview(); }, 2000);
    }

    @Override
    public void showCreateStream() {
        TaggedUtility.updateViewState(this, true);
        // The parent check makes repeated calls harmless, since Android rejects adding a view that
        // already has a parent.
        if (createView.getParent() == null) addView(createView);
    }

    @Override
    public void showStreamingVideo(StreamPublishModel stream) {
        TaggedUtility.updateViewState(this, true);
        // Nulling the create form after removing it makes later applyInsets calls skip it.
        removeView(createView);
        createView = null;

        if (playerView.getParent() == null) addView(playerView);

        if (hudView.getParent() == null) addView(hudView);
    }

    protected StreamPublishFlowView() {
        super(null);
    }
}
