/*
 * Holds static one-line wrappers, each passing its arguments straight to a single platform or
 * library call. They cover job constraints, audio focus, foreground service start and view
 * focusability. The class is abstract and has no state, so callers use it only through these
 * static methods.
 */
package com.obbevio.fcm.model;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;
import com.unity3d.services.ads.video.VideoPlayerView;

public abstract class SystemCompat {
    public static void requireStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    /**
     * Requests transient audio focus on the video player; clearAudioFocusMode sets the same
     * property back to AUDIOFOCUS_NONE.
     */
    public static void setAudioFocusMode(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Returns the builder that the setter returns, so the caller can keep chaining.
     */
    public static AudioFocusRequest.Builder noPauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void startForegroundCompat(Context context, Intent i) {
        context.startForegroundService(i);
    }

    public static void abandonAudioFocus(AudioManager mAudioManager, AudioFocusRequest mAudioFocusRequest) {
        mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
    }

    /**
     * Uses the integer setFocusable overload with View.FOCUSABLE rather than the boolean one.
     */
    public static void makeFocusable(NumberPicker input) {
        input.setFocusable(View.FOCUSABLE);
    }

    public static void clearAudioFocusMode(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
    }
}
