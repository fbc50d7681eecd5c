/*
 * Runs when a snackbar closes and, unless the start is abandoned, makes the local user a live
 * guest. It sets the streamer's encoder config and client role, locks swiping and hides the action
 * menu. It then posts a content warning to chat, attaches a local camera view to the broadcast
 * fragment and records the start. Finally it subscribes to the view model's guest stream so that
 * onGuestStreamReady runs on the main thread, with errors sent to trackError and the subscription
 * held in the helper's disposables.
 */
package io.wondrous.sns;

import android.view.SurfaceView;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.meetme.broadcast.VideoStreamer;

import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.config.GuestStreamingConfig;
import io.wondrous.sns.data.model.broadcast.chat.ContentWarningChatMessage;

public class LiveBroadcastActivityHelper$19 extends Snackbar.Callback {
    public final LiveBroadcastActivityHelper helper;

    public LiveBroadcastActivityHelper$19(LiveBroadcastActivityHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {
        // These are re-enabled first so that every dismissal restores them, including the early
        // returns; swiping is locked again below once streaming starts.
        helper.streamerMenuView.getGuestView().setEnabled(true);
        helper.broadcastsViewPager.setCanSwipe(true);

        // Not being resumed, not being a guest broadcaster, or having no broadcast fragment drops
        // the pending guest broadcast and starts nothing.
        if (!helper.isResumed || !helper.isGuestBroadcaster() || helper.findBroadcastFragment() == null) {
            helper.pendingGuestBroadcast = null;
            return;
        } else if (Snackbar.Callback.DISMISS_EVENT_ACTION == event) {
            // The user explicitly dismissed the snackbar, skip starting the video streamer
            return;
        }

        VideoStreamer streamer = helper.broadcastService.getStreamer();

        GuestStreamingConfig guestConfig = helper.broadcastViewModel.guestStreamingConfig;
        // A null guest config passes null to createEncoderConfig instead of a video profile.
        VideoEncoderConfiguration guestVideoConfig = VideoStreamer.createEncoderConfig(guestConfig == null
                ? null
                : guestConfig.getVideoProfile());
        streamer.engine.setVideoEncoderConfiguration(guestVideoConfig);
        streamer.engine.setClientRole(1);

        helper.actionMenuView.setVisibility(View.GONE);
        helper.broadcastsViewPager.setCanSwipe(false);

        if (helper.chatMessagesFragment != null) {
            helper.chatMessagesFragment.addMessage(new ContentWarningChatMessage(helper.chatMessagesFragment.getString(R.string.sns_live_content_msg)));
        }
        if (helper.overlayView.getVisibility() == View.GONE) {
            helper.overlayView.setVisibility(View.INVISIBLE);
        }

        SurfaceView surface = streamer.createLocalView(helper.currentState);
        BroadcastFragment f = helper.findBroadcastFragment();

        // f depends on the earlier findBroadcastFragment null check in this same callback.
        f.attachGuestView(surface, helper.guestBroadcast);
        f.controlsView.setExitButtonVisibility(View.VISIBLE);
        f.controlsView.setCameraButtonVisibility(View.VISIBLE);
        helper.broadcastHandler.removeMessages(22);

        helper.broadcastTracker.onGuestBroadcastStarted(helper.guestBroadcast.getObjectId(), helper.getBroadcast(), helper.profileRepository.getCurrentUserSync());

        helper.disposables.add(helper.broadcastViewModel.awaitGuestStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        val -> helper.onGuestStreamReady(val),
                        error -> helper.trackError(error)
                ));
    }
}
