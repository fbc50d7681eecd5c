/*
 * Runs the contestant box of a next game. initView inflates the subclass's layout and binds the
 * views. setContentState then picks which parts show for a ContentState, split by whether this
 * user is the broadcaster. The contestant data, the video view and the countdown timer are held
 * here and are dropped together by resetViewState, which WAITING and LIVE_PREVIEW_END_OF_LINE
 * trigger. Subclasses supply the layout, the call-to-action text and the CountDownTimer; showTimer
 * starts that timer, and detaching from the window cancels it and clears the disposables.
 */
package io.wondrous.sns.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.meetme.util.Strings;

import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData;
import io.wondrous.sns.data.model.nextguest.NextGuestContestantData;
import sns.core.R;

/**
 * The contestant box of a next game shown over the broadcast: the contestant's avatar and name
 * while their stream loads, then their video, with the turn's countdown on top. Subclasses give
 * the layout, the countdown and what each content state adds.
 *
 * @param <T> the contestant data of the game
 */
public abstract class LiveNextGameContestantView<T> extends FrameLayout implements NextGameContestantView {

    /** Told when the viewer taps the contestant (avatar, name or video). */
    public interface MainClickListener {
        /**
         * Receives the contestant's network user id and their stream client id as converted by
         * Strings.unsignedToString. Only next date and next guest data produce this call.
         */
        void onContestantUserClick(String userId, String streamClientId);
    }

    /**
     * Subscriptions added here last until the view is detached from its window.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Bound by initView and null until it runs, so every method that touches a box view needs
     * initView first.
     */
    protected TextView boxTopTimerView;
    protected CountdownAnimationView boxAnimatedTimer;
    protected FrameLayout boxVideoContainer;
    protected TextView boxContestantName;
    protected ImageView boxContestantAvatar;
    protected TextView boxCallToAction;
    protected View boxLoadingContainer;
    protected View boxWaitingLoadingBg;
    protected View nextBtn;
    protected View nextBtnLoading;

    /**
     * The stream view currently inside boxVideoContainer, kept so it can be removed again; null
     * when there is none.
     */
    @Nullable
    protected View videoView;
    @Nullable
    protected T contestantData;
    @Nullable
    protected MainClickListener mainClickListener;
    /**
     * Boxed so that null can mean the role is not known yet. setContentState treats null like
     * false and shows the viewer layout.
     */
    @Nullable
    protected Boolean isBroadcaster;
    /**
     * The last state passed to setContentState.
     */
    @Nullable
    protected ContentState currentContentState;

    /**
     * Null means unknown; resetViewState sets it back to null along with the contestant data.
     */
    @Nullable
    private Boolean currentUserInBox;
    /**
     * The countdown in progress. showTimer replaces it, and resetViewState cancels and clears it.
     */
    @Nullable
    private CountDownTimer countDownTimer;
    /**
     * Set by initView; resetViewState and showLoadingWithAvatar call into it, so they need
     * initView first.
     */
    private ImageLoader imageLoader;

    public LiveNextGameContestantView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflated directly into this view by initView, so the layout must contain every id that
     * initView looks up.
     */
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * Text of the call-to-action that shows while WAITING; setBroadcaster passes in the role.
     */
    @StringRes
    public abstract int getCallToActionTextResId(boolean isBroadcaster);

    /**
     * showTimer calls start() on the result and keeps it so it can cancel it later. This class
     * sets only the starting text.
     */
    public abstract CountDownTimer initCountDownTimer(long durationInSeconds);

    /** Inflates the layout and binds its views; call once before any other member. */
    public void initView(ConfigRepository configRepository, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        // Passing this as the root attaches the layout's views directly to this frame.
        inflate(getContext(), getLayoutResId(), this);
        boxTopTimerView = findViewById(R.id.sns_contestant_box_timer);
        boxAnimatedTimer = findViewById(R.id.sns_contestant_box_animated_timer);
        boxVideoContainer = findViewById(R.id.sns_contestant_box_video_container);
        boxContestantName = findViewById(R.id.sns_contestant_box_name);
        boxContestantAvatar = findViewById(R.id.sns_contestant_box_avatar);
        boxCallToAction = findViewById(R.id.sns_contestant_box_call_to_action);
        boxLoadingContainer = findViewById(R.id.sns_contestant_box_loading_container);
        boxWaitingLoadingBg = findViewById(R.id.sns_contestant_box_waiting_bg);
        nextBtn = findViewById(R.id.sns_contestant_next_btn);
        nextBtnLoading = findViewById(R.id.sns_contestant_next_btn_loading);
        boxContestantAvatar.setOnClickListener(new LiveNextGameContestantClickListener(this, 0));
        boxContestantName.setOnClickListener(new LiveNextGameContestantClickListener(this, 1));
    }

    /**
     * Static entry points that take the view explicitly; the avatar and the name both lead to the
     * same notification.
     */
    public static void onAvatarClicked(LiveNextGameContestantView view, View v) {
        view.notifyContestantClicked();
    }

    public static void onNameClicked(LiveNextGameContestantView view, View v) {
        view.notifyContestantClicked();
    }

    /**
     * Reads both fields into locals first, and does nothing without a listener or contestant data.
     */
    private void notifyContestantClicked() {
        MainClickListener listener = mainClickListener;
        T data = contestantData;
        if (listener == null || data == null) {
            return;
        }
        // Only next date and next guest contestant data are recognised; for any other T, no
        // callback is made.
        if (data instanceof SnsNextDateContestantData) {
            SnsNextDateContestantData nextDate = (SnsNextDateContestantData) data;
            listener.onContestantUserClick(nextDate.getUserNetworkId(), Strings.unsignedToString(nextDate.getStreamClientId()));
        } else if (data instanceof NextGuestContestantData) {
            NextGuestContestantData nextGuest = (NextGuestContestantData) data;
            listener.onContestantUserClick(nextGuest.getUserNetworkId(), Strings.unsignedToString(nextGuest.getStreamClientId()));
        }
    }

    public void setMainClickListener(@Nullable MainClickListener mainClickListener) {
        this.mainClickListener = mainClickListener;
    }

    /**
     * Also sets the call-to-action text for the role, so it needs initView first. It does not
     * re-apply the current content state.
     */
    public void setBroadcaster(boolean isBroadcaster) {
        this.isBroadcaster = isBroadcaster;
        boxCallToAction.setText(getCallToActionTextResId(isBroadcaster));
    }

    @Nullable
    public Boolean isCurrentUserInBox() {
        return currentUserInBox;
    }

    public void setCurrentUserInBox(@Nullable Boolean currentUserInBox) {
        this.currentUserInBox = currentUserInBox;
    }

    @Nullable
    public T getContestantData() {
        return contestantData;
    }

    /**
     * Only stores the data; the name and the avatar are set separately through setName and
     * showLoadingWithAvatar.
     */
    public void setContestantData(@Nullable T contestantData) {
        this.contestantData = contestantData;
    }

    @Override
    public void setContentState(ContentState contentState) {
        currentContentState = contentState;
        // Boolean.TRUE.equals avoids unboxing a null isBroadcaster, so an unknown role gets the
        // viewer layout.
        if (Boolean.TRUE.equals(isBroadcaster)) {
            setStreamerContentState(contentState);
        } else {
            setViewerContentState(contentState);
        }
    }

    /** The box as the streamer sees it; the streamer also gets the next button once content shows. */
    public void setStreamerContentState(ContentState contentState) {
        showBox(contentState);
        // The next button shows only in CONTENT_SHOWN; any other state hides both the button and
        // its spinner.
        setActionButtonsVisibility(contentState == ContentState.CONTENT_SHOWN);
    }

    public void setViewerContentState(ContentState contentState) {
        showBox(contentState);
        // Viewers never get the next button, whatever the state.
        setActionButtonsVisibility(false);
    }

    private void showBox(ContentState contentState) {
        // Each part is visible for its own states and gone otherwise. For example, LOADING shows
        // only the loading container, while CONTENT_SHOWN and both end animations keep the video
        // container visible. LIVE_PREVIEW_END_OF_LINE shows none of these four parts.
        boxWaitingLoadingBg.setVisibility(contentState == ContentState.WAITING ? VISIBLE : GONE);
        boxCallToAction.setVisibility(contentState == ContentState.WAITING ? VISIBLE : GONE);
        boxLoadingContainer.setVisibility(contentState == ContentState.LOADING ? VISIBLE : GONE);
        boxVideoContainer.setVisibility(contentState == ContentState.CONTENT_SHOWN
                || contentState == ContentState.CONTESTANT_END_ANIMATION
                || contentState == ContentState.HEART_BREAK_ANIMATION ? VISIBLE : GONE);
        // Entering WAITING or LIVE_PREVIEW_END_OF_LINE drops the previous contestant entirely,
        // including the timer and the video.
        if (contentState == ContentState.WAITING || contentState == ContentState.LIVE_PREVIEW_END_OF_LINE) {
            resetViewState();
        }
    }

    /**
     * Only enables or disables the next button; its visibility is set by
     * setActionButtonsVisibility.
     */
    public void setActionButtonsState(boolean isEnabled) {
        nextBtn.setEnabled(isEnabled);
    }

    public void setActionButtonsVisibility(boolean isVisible) {
        nextBtn.setVisibility(isVisible ? VISIBLE : GONE);
        // Hiding the button also hides its loading spinner, but showing the button leaves the
        // spinner as it was.
        if (!isVisible) {
            nextBtnLoading.setVisibility(GONE);
        }
    }

    /** Drops the contestant: timer, video, name and avatar. */
    public void resetViewState() {
        // Cancels and forgets the timer, so a later showTimer or detach finds no timer set.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Uses GONE here, whereas hideCountDownTimer uses INVISIBLE and keeps the timer's space.
        boxTopTimerView.setVisibility(GONE);
        removeVideoView();
        contestantData = null;
        currentUserInBox = null;
        boxContestantName.setText(null);
        imageLoader.cancel(boxContestantAvatar);
        boxContestantAvatar.setImageDrawable(null);
    }

    public void addVideoView(View sv) {
        // Any previous stream view is removed first, so the container holds at most one view added
        // here.
        removeVideoView();
        // A view can have only one parent, and addView throws for a view that still has one, so
        // the view is detached from any old container first.
        if (sv.getParent() instanceof ViewGroup) {
            ((ViewGroup) sv.getParent()).removeView(sv);
        }
        // The stream fills the whole video container.
        boxVideoContainer.addView(sv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView = sv;
    }

    public void removeVideoView() {
        if (videoView != null) {
            boxVideoContainer.removeView(videoView);
            videoView = null;
        }
    }

    /** Starts the turn's countdown from the given seconds, replacing a running one. */
    public void showTimer(long durationInSeconds) {
        // The old timer is cancelled and the field is overwritten below, so only one countdown
        // runs at a time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        boxTopTimerView.setActivated(false);
        // Shows the full duration before the first tick; for example, 90 seconds shows "1:30".
        boxTopTimerView.setText(getFormattedTime(durationInSeconds));
        boxTopTimerView.setVisibility(VISIBLE);
        // CountDownTimer.start() returns the timer itself, so the field holds the running timer.
        countDownTimer = initCountDownTimer(durationInSeconds).start();
    }

    public void hideCountDownTimer() {
        boxTopTimerView.setVisibility(INVISIBLE);
    }

    /** Minutes and seconds, for example 75 gives "1:15". */
    public String getFormattedTime(long seconds) {
        // Locale.US keeps the digits ASCII whatever the device locale. Minutes are not wrapped
        // into hours, so 3700 gives "61:40".
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public void showLoadingWithAvatar(@Nullable String avatarUrl) {
        // Without a URL, the previous avatar is cleared rather than kept. Either way, the box
        // moves to LOADING through setContentState, so the broadcaster also loses the next button.
        if (avatarUrl != null) {
            imageLoader.loadRoundImage(avatarUrl, boxContestantAvatar);
        } else {
            boxContestantAvatar.setImageDrawable(null);
        }
        setContentState(ContentState.LOADING);
    }

    public void setName(@Nullable String name) {
        boxContestantName.setText(name);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The field stays set; a later showTimer or resetViewState cancels the timer again before
        // replacing or clearing it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // clear rather than dispose leaves the container usable if the view is attached again.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    /**
     * The last seconds of the countdown, each shown large for a moment in the middle of the box.
     */
    public static class CountdownAnimationView extends TextView {

        /**
         * The length of one number's fade and shrink.
         */
        private static final long STEP_DURATION_MS = 800L;

        public CountdownAnimationView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public void addAnimation(String text) {
            // Cancels a running step first, so a new number starts again from full size and full
            // opacity instead of continuing the old fade.
            animate().cancel();
            setText(text);
            setVisibility(VISIBLE);
            setAlpha(1f);
            // Each number starts at 1.5 times its size and fully opaque, then shrinks to normal
            // size while fading out over STEP_DURATION_MS. The view stays VISIBLE at alpha 0
            // afterwards.
            setScaleX(1.5f);
            setScaleY(1.5f);
            animate().alpha(0f).scaleX(1f).scaleY(1f).setDuration(STEP_DURATION_MS).start();
        }
    }
}
