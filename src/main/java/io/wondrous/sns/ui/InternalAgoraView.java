/*
 * Text overlay that shows live video-call diagnostics held in static fields, which engine
 * callbacks fill through the static setters. Because the state is static, every instance renders
 * the same data, and reset clears it for all of them. Once attached, the view posts statsUpdater,
 * which rebuilds the text with updateStatsText and reposts itself about once a second until detach
 * removes it. updateStatsText joins a channel section, session totals, outgoing stats and the host
 * and guest incoming stats on separate lines. It skips any section whose data is missing or
 * reports a zero rate.
 */
package io.wondrous.sns.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.meetme.broadcast.event.ChannelRequest;
import com.meetme.broadcast.event.ChannelRequestedEvent;
import com.meetme.broadcast.event.NoChannel;
import io.wondrous.sns.broadcast.event.VideoDecodedEvent;
import com.meetme.util.Strings;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.wondrous.sns.core.R;
import io.wondrous.sns.model.BroadcastVideoStats;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug overlay that periodically shows the current channel and video statistics.
 */
public class InternalAgoraView extends AppCompatTextView {

    /**
     * Assigned as the view id in the constructor, so the overlay can be found by this id in a view
     * hierarchy.
     */
    public static final int fpsViewId = R.id.sns_internal_agora_fps_view;
    /**
     * Shared by setFirstFrame and updateStatsText, which both lock on this list itself. It keeps
     * one entry per reported first frame until it is cleared.
     */
    public static final List<VideoDecodedEvent> firstFrames = new ArrayList<>();

    /**
     * Written by setJoinRequest for the two known request types and cleared by reset.
     */
    public static String channelName;
    @Nullable
    public static Integer uid;

    /**
     * Built by the setters from engine stats; null hides the matching section of the overlay.
     */
    @Nullable
    public static BroadcastVideoStats localStats;
    @Nullable
    public static BroadcastVideoStats remoteStats;
    @Nullable
    public static BroadcastVideoStats remoteGuestStats;
    @Nullable
    public static IRtcEngineEventHandler.RtcStats rtcStats;
    @Nullable
    public static VideoEncoderConfiguration broadcasterVideoProfile;
    @Nullable
    public static VideoEncoderConfiguration guestVideoProfile;
    /**
     * ms
     */
    @Nullable
    public static Long joinRequestTime = null;
    /**
     * ms
     */
    @Nullable
    public static Long readyTime = null;

    public InternalAgoraView(Context context) {
        this(context, null);
    }

    public InternalAgoraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternalAgoraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Alpha 51 of 255 gives black at 20% opacity behind the yellow text.
        setBackgroundColor(Color.argb(51,0,0,0));
        setTextColor(Color.YELLOW);
        setId(fpsViewId);
        // The shadow radius is 2dp converted to pixels; for example, a density of 3.0 gives a 6px
        // white glow.
        setShadowLayer(getResources().getDisplayMetrics().density * 2, 0, 0, Color.WHITE);
    }

    /**
     * The request time is always replaced, and becomes null for a null request. Channel and uid
     * change only for ChannelRequestedEvent or NoChannel. A null request or any other subtype
     * leaves them as they were, which is why reset clears them separately.
     */
    public static void setJoinRequest(@Nullable ChannelRequest channelRequest) {
        joinRequestTime = channelRequest == null ? null : channelRequest.getRequestTime();
        if (channelRequest instanceof ChannelRequestedEvent) {
            ChannelRequestedEvent evt = (ChannelRequestedEvent) channelRequest;
            channelName = evt.getChannel();
            uid = evt.getUid();
        } else if (channelRequest instanceof NoChannel) {
            channelName = null;
            uid = null;
        }
    }

    /**
     * Reset all the metrics to null
     */
    public static void reset() {
        setJoinRequest(null);
        // setJoinRequest(null) matches neither subtype, so channel and uid must be cleared here
        // explicitly.
        channelName = null;
        uid = null;
        // Passing null clears the first-frame list instead of adding to it.
        setFirstFrame(null);
        setLocalStats(null);
        setRemoteStats(null);
        setRemoteGuestStats(null);
        setRtcStats(null);
        setBroadcasterVideoProfile(null);
        setGuestVideoProfile(null);
        setReadyTime(null);
    }

    /**
     * Null clears the list. Any other event is appended, so repeated calls accumulate entries,
     * duplicates included.
     */
    public static void setFirstFrame(@Nullable VideoDecodedEvent evt) {
        synchronized (firstFrames) {
            if (evt == null) {
                firstFrames.clear();
            } else {
                firstFrames.add(evt);
            }
        }
    }

    public static void setLocalStats(@Nullable IRtcEngineEventHandler.LocalVideoStats stats) {
        // Keeps only the sent frame rate and bitrate; the remote setters also keep the resolution.
        localStats = stats == null ? null : new BroadcastVideoStats(stats.sentFrameRate, stats.sentBitrate);
    }

    public static void setRemoteStats(@Nullable IRtcEngineEventHandler.RemoteVideoStats stats) {
        // Uses the renderer's output frame rate and the received bitrate, together with the frame
        // width and height.
        remoteStats = stats == null
            ? null
            : new BroadcastVideoStats(stats.rendererOutputFrameRate, stats.receivedBitrate, stats.width, stats.height);
    }

    public static void setRemoteGuestStats(@Nullable IRtcEngineEventHandler.RemoteVideoStats stats) {
        remoteGuestStats = stats == null
                ? null
                : new BroadcastVideoStats(stats.rendererOutputFrameRate, stats.receivedBitrate, stats.width, stats.height);
    }

    public static void setRtcStats(@Nullable IRtcEngineEventHandler.RtcStats stats) {
        rtcStats = stats;
    }

    public static void setBroadcasterVideoProfile(VideoEncoderConfiguration videoProfile) {
        broadcasterVideoProfile = videoProfile;
    }

    public static void setGuestVideoProfile(VideoEncoderConfiguration videoProfile) {
        guestVideoProfile = videoProfile;
    }

    /**
     * Runs updateStatsText, then schedules itself again one second later on the animation
     * timeline, forming a loop that only removeCallbacks stops.
     */
    public final Runnable statsUpdater = new Runnable() {
        @Override
        public void run() {
            updateStatsText(InternalAgoraView.this);

            // Reschedule
            ViewCompat.postOnAnimationDelayed(InternalAgoraView.this, this, 1_000L);
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting defers the first update to the view's message queue after attach, and it starts
        // the once-a-second loop.
        post(statsUpdater);
    }

    @Override
    public void onDetachedFromWindow() {
        // Without removing the callback, the runnable would keep rescheduling itself on a detached
        // view.
        removeCallbacks(statsUpdater);
        super.onDetachedFromWindow();
    }

    public static void updateStatsText(InternalAgoraView v) {
        StringBuilder buffer = new StringBuilder();

        // channelName, uid, readyTime and joinRequestTime are read once into locals, so the null
        // check and the use see the same value.
        String chan = channelName;
        // The uid, join time and first-frame lines appear only while a channel name is known.
        if (chan != null) {
            buffer.append(chan);

            Integer id = uid;
            if (id != null) {
                buffer.append("; uid=")
                    .append(Strings.unsignedToString(id));
            }

            Long ready = readyTime;
            Long joined = joinRequestTime;
            if (ready != null && joined != null) {
                // For example, a join request at 1000 and ready at 1450 give "Join time: 450 ms".
                long delta = ready - joined;
                buffer.append("\n")
                    .append("Join time: ")
                    .append(delta)
                    .append(" ms");
            }

            // Locking the same list as setFirstFrame keeps the size check and the loop from seeing
            // a concurrent clear or add.
            synchronized (firstFrames) {
            if (!firstFrames.isEmpty()) {
                buffer.append("\n")
                    .append("first frame(s): ");

                for (int i = 0; i < firstFrames.size(); i++) {
                    if (i > 0) buffer.append(", ");
                    // Elapsed values are comma-separated, for example "first frame(s): 320, 410".
                    buffer.append(firstFrames.get(i).getElapsed());
                }
            }
            }
        }

        if (rtcStats != null) {
            // A newline is added only when an earlier section wrote text, so the overlay never
            // starts with a blank line.
            if (buffer.length() > 0) buffer.append("\n");

            // users; time
            buffer.append("users=")
                .append(rtcStats.users)
                .append("; time=")
                .append(rtcStats.totalDuration)
                .append("\n")
                .append("   rx=")
                .append(rtcStats.rxBytes / 1024)
                .append(" KB")
                .append(", tx=")
                .append(rtcStats.txBytes / 1024)
                .append(" KB");
        }

        // Both the frame rate and the bitrate must be positive; a stalled sender with either at
        // zero hides the tx section.
        if (localStats != null
            && localStats.frameRate > 0
            && localStats.videoKbitsPerSecond > 0)
        {
            if (buffer.length() > 0) buffer.append("\n");

            buffer.append("tx: ");
            buffer.append("fps=")
                .append(localStats.frameRate)
                .append("\n   kbps=")
                .append(localStats.videoKbitsPerSecond);

            // The audio and video send rates come from the session totals, so they appear only
            // once rtcStats is set.
            if (rtcStats != null) {
                buffer.append("; a=")
                    .append(rtcStats.txAudioKBitRate)
                    .append(", v=")
                    .append(rtcStats.txVideoKBitRate);
            }
        }

        // The host receive section needs a positive bitrate and frame rate before it is shown.
        if (remoteStats != null
            && remoteStats.videoKbitsPerSecond > 0
            && remoteStats.frameRate > 0)
        {
            if (buffer.length() > 0) buffer.append("\n");

            buffer.append("rx: ")
                .append(remoteStats.width)
                .append("x")
                .append(remoteStats.height)
                .append("\n   fps=")
                .append(remoteStats.frameRate)
                .append("\n   kbps=")
                .append(remoteStats.videoKbitsPerSecond);

            if (rtcStats != null) {
                // The receive line lists video before audio, the reverse of the tx line's order.
                buffer.append("; v=")
                    .append(rtcStats.rxVideoKBitRate)
                    .append(", a=")
                    .append(rtcStats.rxAudioKBitRate);
            }

            // The broadcaster's encoder settings are shown only inside the host receive section,
            // with dimensions written height first.
            if (broadcasterVideoProfile != null) {
                buffer.append("\n")
                        .append("   ").append("VEC = ")
                        .append("dimensions: ").append(broadcasterVideoProfile.dimensions.height).append("X").append(broadcasterVideoProfile.dimensions.width)
                        .append("\n").append(" frame rate: ").append(broadcasterVideoProfile.frameRate)
                        .append("\n").append(" bit rate: ").append(broadcasterVideoProfile.bitrate);
            }
        }

        // The guest section follows the same rules as the host section but draws on the guest
        // stats and the guest profile.
        if (remoteGuestStats != null
            && remoteGuestStats.videoKbitsPerSecond > 0
            && remoteGuestStats.frameRate > 0)
        {
            if (buffer.length() > 0) buffer.append("\n");

            buffer.append("rx(g): ")
                    .append(remoteGuestStats.width)
                    .append("x")
                    .append(remoteGuestStats.height)
                    .append("\n   fps=")
                    .append(remoteGuestStats.frameRate)
                    .append("\n   kbps=")
                    .append(remoteGuestStats.videoKbitsPerSecond);

            if (guestVideoProfile != null) {
                buffer.append("\n")
                        .append("   ").append("VEC = ")
                        .append("dimensions: ").append(guestVideoProfile.dimensions.height).append("X").append(guestVideoProfile.dimensions.width)
                        .append("\n").append(" frame rate: ").append(guestVideoProfile.frameRate)
                        .append("\n").append(" bit rate: ").append(guestVideoProfile.bitrate);
            }
        }

        // The whole text is replaced on every tick, so cleared fields vanish from the overlay
        // within a second.
        v.setText(buffer.toString());
    }

    /**
     * Stores the ready time that pairs with joinRequestTime for the join-time line; null clears
     * it.
     */
    public static void setReadyTime(@Nullable Long newTime) {
        Long existingTime = readyTime;
        if (existingTime != null && newTime != null) {
            String message = "onBroadcastReady: replacing existing time "
                + existingTime
                + " with new time "
                + newTime
                + " (delta "
                + (newTime - existingTime)
                + " ms)";
        }
        readyTime = newTime;
    }
}
