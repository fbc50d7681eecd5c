/*
 * GL surface view that creates a Streamer, configures it once from the default stream parameters
 * and the fps experiment value, and ties its preview to the window lifecycle. When the window
 * becomes VISIBLE, the preview starts and then the streamer resumes. When it becomes GONE, the
 * streamer pauses and then the preview stops. Detaching stops the stream and releases the
 * streamer. setUrl and restartPreview pass straight through to the streamer.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obbevio.di.Dagger2;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.live.StreamerConfig;
import com.obbevio.live.StreamerParams;

public class StreamerView extends LiveGLSurfaceView {

    public Streamer streamer;
    public StreamExperiments experiments;

    public StreamerView(Context context) {
        super(context);
        configureStreamer(context);
    }

    public StreamerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureStreamer(context);
    }

    public void configureStreamer(Context context) {
        // The experiments come from the app's Dagger component, reached through the context, so
        // the context must carry that component.
        experiments = Dagger2.fromContext(context).getAppComponent().streamExperiments();
        StreamerParams streamerParams = StreamerConfig.defaultParams;
        streamer = new TaggedStreamer();
        streamer.setSurfaceView(this);
        streamer.setTargetResolution(streamerParams.targetResolution());
        streamer.setPreviewResolution(streamerParams.previewResolution());
        // Capture rate and publish rate both use the same experiment fps value, so they always
        // match.
        streamer.setCaptureFrameRate(experiments.fps());
        streamer.setPublishFrameRate(experiments.fps());
        streamer.setVideoBitrate(streamerParams.videoKBitrate(),
                streamerParams.videoKBitrateMax(),
                streamerParams.videoKBitrateMin());
        streamer.setAudioSampleRate(streamerParams.audioSampleRate());
        streamer.setAudioBitrate(streamerParams.audioKBitrate());
        streamer.setAudioChannels(streamerParams.audioChannels());
        streamer.setKeyFrameInterval(streamerParams.keyFrameInterval());
        // Setup uses camera 0 and turns off adaptive bitrate, noise suppression, autofocus, audio
        // and mirroring. Callers can change these later through the public streamer field.
        streamer.setCameraId(0);
        streamer.setAdaptiveBitrate(false);
        streamer.setNoiseSuppression(false);
        streamer.setAutoFocus(false);
        streamer.setAudioEnabled(false);
        streamer.setMirrored(false);
    }

    public void restartPreview() {
        streamer.stopPreview();
        // The restart is posted so it runs on a later message-loop pass after stopPreview returns.
        // getHandler() is null when the view is not attached, so call this only while attached.
        getHandler().post(() -> streamer.startPreview());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The stream is stopped before release, and the boolean result is ignored.
        streamer.stopStream();
        streamer.release();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // INVISIBLE matches neither branch, so the preview keeps running while the window is only
        // invisible.
        if (View.VISIBLE == visibility) {
            streamer.startPreview();
            streamer.onResume();
        } else if (View.GONE == visibility) {
            streamer.onPause();
            streamer.stopPreview();
        }
    }

    public void setUrl(String url) {
        streamer.setStreamUrl(url);
    }
}
