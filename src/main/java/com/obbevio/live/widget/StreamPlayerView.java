package com.obbevio.live.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Video surface of a live or replayed stream, played with the platform's MediaPlayer: after
 * setDataSource, prepareAsync starts playback once the stream is prepared. runInBackground pauses
 * it, runInForeground resumes it, reload starts a url over and release frees the player.
 */
public class StreamPlayerView extends SurfaceView
        implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {
    public static final String TAG = "StreamPlayerView";

    public final MediaPlayer player = new MediaPlayer();
    public boolean prepared;

    public StreamPlayerView(Context context) {
        this(context, null);
    }

    public StreamPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        player.setOnPreparedListener(this);
    }

    public void setDataSource(String url) throws IOException {
        player.setDataSource(url);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
    }

    /**
     * Pauses the video unless its sound is to go on playing.
     */
    public void runInBackground(boolean keepAudio) {
        if (prepared && !keepAudio) {
            player.pause();
        }
    }

    public void runInForeground() {
        if (prepared) {
            player.start();
        }
    }

    /**
     * Plays url from its start; the buffered data is always dropped, so flush changes nothing.
     */
    public void reload(String url, boolean flush) {
        prepared = false;
        player.reset();
        try {
            setDataSource(url);
            prepareAsync();
        } catch (IOException e) {
            Log.e(TAG, "Error reloading url: " + url, e);
        }
    }

    public void release() {
        prepared = false;
        player.release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
