/*
 * Plays a looping video on a TextureView for a launch fragment and ties playback to the fragment's
 * lifecycle. The constructor installs a surface listener that, when a surface texture becomes
 * available and no player exists, builds a MediaPlayer drawing to a Surface over that texture and
 * prepares it asynchronously. Once prepared, startPlayback starts it only if the fragment is
 * visible and its activity alive, and records that in started. onStart and onStop resume and pause
 * only after that first start, and onDestroy releases player and surface and resets all three
 * fields.
 */
package com.obbevio.authentication.helpers;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.obbevio.authentication.LaunchFragment;
import com.obbevio.lifecycle.stub.FragmentLifeCycleStub;
import com.obbevio.util.TaggedUtility;
import com.obbevio.view.TaggedSurfaceTextureListener;

public class SplashVideoViewLifeCycle extends FragmentLifeCycleStub<LaunchFragment> {

    public Uri videoUri;
    @Nullable
    public MediaPlayer mediaPlayer;
    @Nullable
    public Surface surface;
    /**
     * Set only once playback has actually begun, so onStart and onStop never touch a player that
     * was not yet started.
     */
    public boolean started;

    public SplashVideoViewLifeCycle(LaunchFragment fragment,
                                    TextureView textureView,
                                    Uri videoUri) {
        super(fragment);
        this.videoUri = videoUri;
        textureView.setSurfaceTextureListener(new TaggedSurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // A surface texture that becomes available again while a player still exists does
                // not create a second player.
                if (mediaPlayer == null) {
                    Context context = getFragment().getActivity();
                    mediaPlayer = new MediaPlayer();
                    surface = new Surface(surfaceTexture);

                    try {
                        mediaPlayer.setDataSource(context, SplashVideoViewLifeCycle.this.videoUri);
                        mediaPlayer.setSurface(surface);
                        mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                        mediaPlayer.setLooping(true);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(preparedPlayer -> startPlayback(context, preparedPlayer));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void startPlayback(Context context, MediaPlayer mediaPlayer) {
        // If the fragment is hidden here, started stays false, so later onStart calls will not
        // start this player either.
        if (getFragment().isVisible() && TaggedUtility.isContextAlive(context)) {
            started = true;
            mediaPlayer.start();
        }
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        started = false;
    }

    @Override
    public void onStart() {
        if (mediaPlayer != null && started) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onStop() {
        if (mediaPlayer != null && started) {
            mediaPlayer.pause();
        }
    }
}
