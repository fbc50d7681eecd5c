/*
 * Full-screen replay player with a video surface, loading spinner, cover image, media controller
 * and overlay, all driven by the presenter through the View methods. Each attach inflates the
 * layout, binds it, applies the stored insets and asks the presenter to join; each detach tears
 * down the controller, releases the player, unbinds and removes all children so the next attach
 * starts fresh. Window visibility changes are forwarded as pause and resume events. Closing
 * releases the player before notifying the close listener.
 */
package com.obbevio.live.stream.play.replay.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.image.ImageSizeType;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.common.OnStreamCloseListener;
import com.obbevio.live.stream.common.StreamPlayModel;
import com.obbevio.live.widget.StreamPlayerOverlayView;
import com.obbevio.live.widget.StreamPlayerView;
import com.obbevio.live.widget.player.MediaController;
import com.obbevio.util.ToastUtils;

import java.io.IOException;

@SuppressLint("ViewConstructor")
public class StreamReplayPlayerView extends MvpFrameLayout<StreamReplayPlayerMvp.View, StreamReplayPlayerMvp.Presenter>
    implements StreamReplayPlayerMvp.View {
    public static final String TAG = StreamReplayPlayerView.class.getSimpleName();

    @BindView(R.id.stream_player_view)
    public StreamPlayerView mVideoView;

    @BindView(R.id.loading_view)
    public View mLoadingView;

    @BindView(R.id.live_play_cover)
    public ImageView mCoverImageView;

    @BindView(R.id.stream_media_controller)
    public MediaController mMediaController;

    @BindView(R.id.stream_player_overlay)
    public StreamPlayerOverlayView mPlayerOverlayView;

    public final StreamPlayModel playModel;
    public final OnStreamCloseListener closeListener;
    public TaggedImageLoader imageLoader;
    /**
     * Last URL passed to play, reused by reload.
     */
    public String mediaUrl;
    public Unbinder unbinder;
    /**
     * Starts empty, so overlay margins are zero until insets are set.
     */
    public Rect windowInsets = new Rect();

    public StreamReplayPlayerView(@NonNull Context context,
                                  @NonNull StreamPlayModel playModel,
                                  @NonNull OnStreamCloseListener closeListener) {
        super(context);
        this.playModel = playModel;
        this.closeListener = closeListener;
        imageLoader = (TaggedImageLoader) getContext().getSystemService("com.obbevio.image.TaggedImageLoader");
    }

    @NonNull
    @Override
    public StreamReplayPlayerMvp.Presenter createPresenter() {
        return ((StreamReplayPlayerMvp.Presenter.Factory) getContext()
            .getSystemService(StreamReplayPlayerMvp.Presenter.Factory.class.getCanonicalName()))
            .create(playModel);
    }

    @Override
    public void disableMediaController() {
        mMediaController.setEnabled(false);
    }

    @Override
    public void enableMediaController() {
        mMediaController.setEnabled(true);
    }

    /**
     * Both views may be unbound, so each is checked. For a bottom inset of 48 px, the controller
     * sits 48 px above the bottom edge and the overlay is bounded by the same rect.
     */
    public final void updateOverlayMargins() {
        if (mMediaController != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mMediaController.getLayoutParams();
            lp.bottomMargin = windowInsets.bottom;
            mMediaController.setLayoutParams(lp);
        }

        if (mPlayerOverlayView != null) {
            mPlayerOverlayView.setOverlayBounds(windowInsets);
        }
    }

    @Override
    public void finish() {
        // Nulling the player after release keeps the detach path from releasing it a second time.
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }
        closeListener.onStreamClose();
    }

    @Override
    public void hideCoverPhoto() {
        ((View) mVideoView).postDelayed(() -> {
            if (mCoverImageView != null) {
                mCoverImageView.setVisibility(GONE);
            }
        }, 1000);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(GONE);
    }

    @Override
    public void hideMediaController() {
        // The listener hears about the hide even when the controller is already hidden, and
        // keepShown is set either way.
        MediaController.OnVisibilityChangeListener listener = mMediaController.visibilityListener;
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
        mMediaController.keepShown = true;
        if (mMediaController.shown) {
            try {
                mMediaController.handler.removeMessages(2);
            } catch (IllegalArgumentException e) {
                // nothing to remove
            }
            mMediaController.setVisibility(GONE);
            mMediaController.shown = false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Inflation happens on every attach, balanced by removeAllViews on detach; binding must
        // follow inflation and come before the margin update, which reads bound views, and the
        // join comes last.
        inflate(getContext(), R.layout.stream_play_replay_player_view, this);
        unbinder = ButterKnife.bind(this, this);
        updateOverlayMargins();
        getPresenter().joinStream();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching the player and dropping queued handler work stops the controller from touching
        // the player or views after teardown.
        mMediaController.setMediaPlayer(null);
        mMediaController.handler.removeCallbacksAndMessages(null);
        if (mMediaController.seekBar != null) {
            mMediaController.seekBar = null;
        }
        if (mMediaController.totalTimeView != null) {
            mMediaController.totalTimeView = null;
        }
        if (mMediaController.currentTimeView != null) {
            mMediaController.currentTimeView = null;
        }
        ImageView pauseButton = mMediaController.pauseButton;
        if (pauseButton != null) {
            pauseButton.destroyDrawingCache();
            mMediaController.pauseButton = null;
        }
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }
        // Children are removed after unbinding so the next attach inflates one fresh copy instead
        // of adding a second.
        unbinder.unbind();
        unbinder = null;
        removeAllViews();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE and GONE are forwarded; INVISIBLE leaves playback as it is.
        if (visibility == VISIBLE) {
            getPresenter().streamResumed();
        } else if (visibility == GONE) {
            getPresenter().streamPaused();
        }
    }

    @Override
    public void pause() {
        if (mVideoView != null) {
            mVideoView.runInBackground(false);
        }
    }

    @Override
    public void play(String url) {
        mediaUrl = url;
        try {
            // prepareAsync returns before the media is ready.
            mVideoView.setDataSource(url);
            mVideoView.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG, "Error playing url: " + url, e);
            getPresenter().errorInitStream();
        }
    }

    @Override
    public void reload() {
        // Reloads the last URL given to play; before any play call that URL is null.
        mVideoView.reload(mediaUrl, true);
    }

    @Override
    public void resume() {
        mVideoView.runInForeground();
    }

    @Override
    public void showCoverPhoto() {
        mCoverImageView.setVisibility(VISIBLE);
    }

    @Override
    public void showError(ErrorMessage error) {
        ToastUtils.showToast(getContext(), error.resolveMessage(getContext()));
    }

    @Override
    public void showLoading() {
        mLoadingView.setVisibility(VISIBLE);
    }

    @Override
    public void showMediaController() {
        mMediaController.show();
    }

    @Override
    public void updateCoverPhoto(String url) {
        imageLoader.load(ImageSizeType.LARGE, url).into(mCoverImageView);
    }

    @Override
    public void updateMediaControllerProgress(long timeInMillis) {
    }
}
