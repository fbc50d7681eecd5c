/*
 * Android frame layout that hosts the live video, a loading indicator, a cover image and an
 * overlay, and carries out the presenter's commands on them. Window visibility, focus and
 * screen-state callbacks are forwarded to the presenter as pause and resume events. play hands the
 * URL to the video widget, and finish picks the normal or error close listener by its success
 * flag. Bound views exist only between attach and detach, so delayed or timer-driven callbacks
 * check them for null.
 */
package com.obbevio.live.stream.play.live.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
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
import com.obbevio.live.stream.play.model.StreamPlayRequest;
import com.obbevio.live.widget.StreamPlayerOverlayView;
import com.obbevio.live.widget.StreamPlayerView;
import com.obbevio.util.ToastUtils;

import java.io.IOException;

@SuppressLint("ViewConstructor")
public class StreamLivePlayerView extends MvpFrameLayout<StreamLivePlayerMvp.View, StreamLivePlayerMvp.Presenter> implements StreamLivePlayerMvp.View {


    public static final String TAG = StreamLivePlayerView.class.getSimpleName();
    @BindView(R.id.stream_player_view) public StreamPlayerView mVideoView;
    @BindView(R.id.loading_view) public View mLoadingView;
    @BindView(R.id.live_play_cover) public ImageView mCoverImageView;
    @BindView(R.id.stream_player_overlay) public StreamPlayerOverlayView mPlayerOverlayView;
    public final OnStreamCloseListener errorCloseListener;
    public final OnStreamCloseListener normalCloseListener;
    public StreamPlayRequest playRequest;
    public Unbinder unbinder;

    public Rect overlayBounds = new Rect();
    public TaggedImageLoader imageLoader;
    /**
     * Last URL passed to play; reload reuses it, so it is null until play has run.
     */
    public String playingUrl;

    @Override
    @NonNull
    public StreamLivePlayerMvp.Presenter createPresenter() {
        return null;
    }

    public StreamLivePlayerView(
            Context context,
            OnStreamCloseListener errCloseListener,
            OnStreamCloseListener normalCloseListener,
            StreamPlayRequest playRequest) {
        super(context);
        this.errorCloseListener = errCloseListener;
        this.normalCloseListener = normalCloseListener;
        // The loader is fetched from the context by this name, so the hosting context must serve
        // it under exactly that key.
        imageLoader = (TaggedImageLoader) getContext().getSystemService("com.obbevio.image.TaggedImageLoader");
        this.playRequest = playRequest;
    }

    @Override
    public void finish(final boolean success) {
        // true comes from streamFinished and goes to the normal listener; false comes from join or
        // init failures and goes to the error listener.
        if (success)
            normalCloseListener.onStreamClose();
        else {
            errorCloseListener.onStreamClose();
        }
    }

    @Override
    public void hideCoverPhoto() {
        // The cover stays visible for 1000 ms after the request; the null check covers a detach
        // during that delay, which clears the bound field.
        mVideoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCoverImageView != null) {
                    mCoverImageView.setVisibility(View.GONE);
                }
            }
        }, 1000);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout is inflated and bound on each attach, and unbound and removed on detach, so bound
        // fields are non-null only while attached. joinStream runs after binding because the
        // presenter calls straight back into these views.
        inflate(getContext(), R.layout.stream_play_live_player_view, this);
        unbinder = ButterKnife.bind(this, this);
        overlayBounds.set(overlayBounds);
        if (mPlayerOverlayView != null) {
            mPlayerOverlayView.setOverlayBounds(overlayBounds);
        }
        getPresenter().joinStream();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is released before unbinding because unbind sets mVideoView to null.
        mVideoView.release();
        unbinder.unbind();
        removeAllViews();
    }

    @Override public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);

        // Screen-on resumes only with window focus; without it, the later
        // onWindowFocusChanged(true) triggers the resume.
        if (SCREEN_STATE_ON == screenState && hasWindowFocus()) {
            getPresenter().playerResumed();
        }

        if (SCREEN_STATE_OFF == screenState) {
            // Screen-off pauses unconditionally, without checking focus.
            getPresenter().playerPaused();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getPresenter().playerResumed();
        }
    }

    @Override public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // INVISIBLE neither pauses nor resumes; only VISIBLE and GONE are acted on.
        if (visibility == View.VISIBLE) {
            getPresenter().playerResumed();
        } else if(visibility == View.GONE) {
            getPresenter().playerPaused();
        }
    }

    @Override
    public void play(String streamPlayUrl) {
        playingUrl = streamPlayUrl;

        // setDataSource can throw IOException; that path goes through errorInitStream, which ends
        // the buffering phase and closes through the error listener.
        try {
            mVideoView.setDataSource(streamPlayUrl);
            mVideoView.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG, "Error playing url: " + streamPlayUrl, e);
            getPresenter().errorInitStream();
        }
    }

    @Override
    public void playerPause() {
        mVideoView.runInBackground(false);
    }

    @Override
    public void playerResume() {
        mVideoView.runInForeground();
    }

    @Override
    public void reload() {
        // Reload is driven by the presenter's retry timer and may fire after detach has nulled the
        // video view.
        if (mVideoView != null) {
            mVideoView.reload(playingUrl, true);
        }
    }

    @Override
    public void showCoverPhoto() {
        mCoverImageView.setVisibility(VISIBLE);
    }

    @Override
    public void showError(ErrorMessage errorMessage) {
        ToastUtils.showToast(getContext(), errorMessage.resolveMessage(getContext()));
    }

    @Override
    public void showLoading() {
        mLoadingView.setVisibility(VISIBLE);
    }

    @Override
    public void updateCoverPhoto(String coverPhotoUrl) {
        imageLoader.load(ImageSizeType.LARGE, coverPhotoUrl).into(mCoverImageView);
    }

}
