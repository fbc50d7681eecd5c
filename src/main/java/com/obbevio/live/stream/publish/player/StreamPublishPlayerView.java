/*
 * Hosts the broadcast's streamer widget and passes its lifecycle on to the presenter. Attaching
 * inflates the loading spinner and registers a receiver for screen-off and user-present
 * broadcasts. Those broadcasts, like window visibility changes, become pause and resume calls.
 * startPublish and stopPublish drive the streamer and report start success or failure back to the
 * presenter. The finish dialog, toasts and spinner carry out the presenter's UI requests, while
 * closing and showing the summary are handed to listeners held in public fields.
 */
package com.obbevio.live.stream.publish.player;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.di.InjectGraph;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.common.OnStreamCloseListener;
import com.obbevio.live.stream.common.UserPresence;
import com.obbevio.live.widget.StreamerView;
import com.obbevio.util.DialogUtils;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.TaggedDialogBuilder;

/**
 * Player -> streamPaused() -> stop player and unsubscribe API
 *        -> streamResumed() -> subscribe API and start player
 */
@SuppressLint("ViewConstructor")
public class StreamPublishPlayerView extends MvpFrameLayout<StreamPublishPlayerMvp.View, StreamPublishPlayerMvp.Presenter>
        implements StreamPublishPlayerMvp.View {

    @NonNull
    @Override
    public StreamPublishPlayerMvp.Presenter createPresenter() {
        return createInjectedPresenter();
    }

    @NonNull
    public StreamPublishPlayerMvp.Presenter createInjectedPresenter() {
        // The injection graph is fetched from the context as a named system service, so the
        // hosting context must answer to that name.
        InjectGraph injectGraph =
            (InjectGraph) getContext().getSystemService("com.obbevio.di.InjectGraph");
        return new StreamPublishPlayerPresenter(injectGraph.get(StreamPublishPlayerMvp.Model.class));
    }

    @SuppressWarnings("unused")
    protected StreamPublishPlayerView() {
        super(null);
    }

    /**
     * closeListener, showSummaryListener and streamerView are never assigned in this class. The
     * owner must set them before finish, showSummary or any publish call.
     */
    public OnStreamCloseListener closeListener;
    public OnStreamShowSummary showSummaryListener;
    public MaterialDialog finishDialog;
    public ProgressBar loadingView;
    public StreamerView streamerView;
    public UserPresence userPresence;

    /**
     * Used by the presence listener below. The presenter ignores a resume that did not follow a
     * pause, so repeated user-present broadcasts are harmless.
     */
    public static void notifyPaused(StreamPublishPlayerView view) {
        view.getPresenter().streamPaused();
    }

    public static void notifyResumed(StreamPublishPlayerView view) {
        view.getPresenter().streamResumed();
    }

    @Override
    public void finish() {
        closeListener.onStreamClose();
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        // Inflation comes before super, so loadingView exists when the presenter attaches, starts
        // publishing, and showLoading runs from streamStarted.
        inflate(getContext(), R.layout.stream_loading_view, this);
        loadingView = (ProgressBar) findViewById(R.id.streamPublishLoadingView);
        userPresence = new UserPresence(getContext(), new UserPresence.Listener() {
            @Override
            public void onUserLeft() {
                notifyPaused(StreamPublishPlayerView.this);
            }

            @Override
            public void onUserPresent() {
                notifyResumed(StreamPublishPlayerView.this);
            }
        });
        // Listen for the device being unlocked or the screen going off
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.USER_PRESENT");
        filter.addAction("android.intent.action.SCREEN_OFF");
        // The receiver is stored on userPresence so that onDetachedFromWindow unregisters this
        // same instance.
        UserPresence.PresenceReceiver receiver = new UserPresence.PresenceReceiver(userPresence.listener);
        userPresence.receiver = receiver;
        userPresence.context.registerReceiver(receiver, filter);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // The receiver is unregistered before super detaches the presenter, so a late screen-off
        // broadcast cannot reach it afterwards.
        userPresence.context.unregisterReceiver(userPresence.receiver);
        userPresence.receiver = null;
        userPresence = null;
        super.onDetachedFromWindow();
        DialogUtils.dismissIfShowing(finishDialog);
        finishDialog = null;
        ViewUtils.release(loadingView);
        loadingView = null;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE and GONE are acted on; INVISIBLE leaves the stream as it is.
        if (visibility == View.VISIBLE) {
            getPresenter().streamResumed();
        } else if (View.GONE == visibility) {
            getPresenter().streamPaused();
        }
    }

    @Override
    public void showError(ErrorMessage errorMessage) {
        ToastUtils.showToast(getContext(), errorMessage.resolveMessage(getContext()));
    }

    @Override
    public void showFinishConfirmation() {
        // Dismissing any earlier dialog means repeated close taps leave only one dialog on screen.
        DialogUtils.dismissIfShowing(finishDialog);
        MaterialDialog.Builder builder = new TaggedDialogBuilder(getContext())
            .content(R.string.streamer_end_broadcasting)
            .positiveText(R.string.streamer_end)
            .negativeText(R.string.cancel);
        // Either button closes the dialog; only the positive one ends the stream.
        builder.autoDismiss(true);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog,
                    @NonNull DialogAction which) {
                getPresenter().confirmToEndStream();
            }
        });
        finishDialog = builder.show();
    }

    @Override
    public void showFinishingStream() {
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSummary(Stream stream) {
        showSummaryListener.onStreamShowSummary(stream);
    }

    @Override
    public void startPublish(String url) {
        // Any running stream is stopped first, so calling this again simply restarts against the
        // given URL.
        stopPublish();
        streamerView.setUrl(url);

        // A true result starts heartbeats with the spinner shown. A false result reports -1, which
        // finishes the screen.
        if (streamerView.streamer.startStream()) {
            getPresenter().streamStarted();
        } else {
            getPresenter().streamError(-1);
        }
    }

    @Override
    public void stopPublish() {
        streamerView.streamer.stopStream();
    }

}
