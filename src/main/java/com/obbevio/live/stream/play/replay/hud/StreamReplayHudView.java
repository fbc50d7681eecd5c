/*
 * Replay overlay showing broadcaster info, viewer and star counts, an options menu and a close
 * button over a played-back stream. The layout is inflated once at construction; each attach binds
 * the views, wires clicks and asks the presenter for stream info, which comes back through the
 * View methods here. Clicks go to the presenter, which calls back the navigate methods to open a
 * profile dialog, a viewers dialog or the report screen. Detaching dismisses those dialogs and the
 * report popup and unbinds the views.
 */
package com.obbevio.live.stream.play.replay.hud;

import android.graphics.Rect;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.activity.ReportAbuseActivity;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.common.OnStreamCloseListener;
import com.obbevio.live.stream.common.StreamPlayModel;
import com.obbevio.live.stream.profile.live.StreamPlayProfileView;
import com.obbevio.live.stream.viewers.StreamViewersView;
import com.obbevio.live.widget.LiveInfoView;
import com.obbevio.live.widget.ReportBroadcastPopup;
import com.obbevio.live.widget.ReportPopup;
import com.obbevio.report.ReportItem;
import com.obbevio.util.ActivityUtils;
import com.obbevio.util.DialogUtils;
import com.obbevio.util.MenuUtils;

@SuppressLint("ViewConstructor")
public class StreamReplayHudView extends MvpFrameLayout<StreamReplayHudMvp.View, StreamReplayHudMvp.Presenter> implements StreamReplayHudMvp.View {

    @BindView(R.id.live_info)
    public LiveInfoView mLiveInfoView;

    @BindView(R.id.live_options_menu)
    public ImageView mOptionsView;

    public final StreamPlayModel playModel;
    public final OnStreamCloseListener closeListener;
    public TaggedImageLoader imageLoader;
    public Unbinder unbinder;
    /**
     * Created once in the constructor and reused across attaches; its menu is dismissed and
     * cleared on detach.
     */
    public ReportBroadcastPopup reportBroadcastPopup;
    /**
     * Kept so repeated clicks reuse an open dialog instead of stacking a second one.
     */
    public Dialog viewersDialog;
    public MaterialDialog profileDialog;


    public StreamReplayHudView(Context context, StreamPlayModel playModel, OnStreamCloseListener closeListener) {
        super(context);
        this.playModel = playModel;
        this.closeListener = closeListener;
        // Looked up by a string service name, so the hosting context must provide it under exactly
        // this key.
        imageLoader = (TaggedImageLoader) getContext().getSystemService("com.obbevio.image.TaggedImageLoader");
        // Children are inflated only here, so re-attaching after a detach rebinds the same child
        // views.
        inflate(context, R.layout.stream_play_replay_hud_view, this);
        // The chosen report item is ignored, and the presenter is looked up only when the user
        // picks an entry, after it has been created.
        reportBroadcastPopup = new ReportBroadcastPopup(reportItem -> getPresenter().selectReportBroadcast());
    }

    @NonNull
    @Override
    public StreamReplayHudMvp.Presenter createPresenter() {
        // The presenter factory comes from the context, keyed by its canonical class name, and is
        // handed the shared play model.
        return ((StreamReplayHudMvp.Presenter.Factory) getContext()
            .getSystemService(StreamReplayHudMvp.Presenter.Factory.class.getCanonicalName()))
            .create(playModel);
    }

    /**
     * Pads the view clear of the system bars, by the flow view's window insets.
     */
    public void setInsets(Rect insets) {
        setPadding(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public void finish() {
        closeListener.onStreamClose();
    }

    @Override
    public void hideInfo() {
        mLiveInfoView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideStarsCounter() {
        mLiveInfoView.hideStars();
    }

    @Override
    public void navigateToMiniProfile(User user, String streamId, String analyticsSource) {
        ReportItem.Builder bldr = new ReportItem.Builder();
        bldr.source = "profile_miniview";
        bldr.userId = user.userId();
        bldr.streamId = streamId;
        bldr.displayName = user.displayName();

        ReportItem reportItem = bldr.build();

        // Skips opening while a profile dialog is already showing; the close callback dismisses
        // that same dialog.
        if (!DialogUtils.isShowing(profileDialog)) {
            profileDialog = StreamPlayProfileView.showDialog(getContext(), streamId, user.userId(), reportItem, () -> {
                DialogUtils.dismissIfShowing(profileDialog);
            });
        }
    }

    @Override
    public void navigateToReportBroadcast(Stream stream) {
        String userId = stream.userId();

        ReportAbuseActivity.Builder requestBuilder = ReportAbuseActivity.builder(getContext());
        requestBuilder.userId(userId);
        requestBuilder.contentId(stream.id());
        // The content type goes in as a raw extra on the builder's intent.
        requestBuilder.intent.putExtra("content_type", "stream");
        requestBuilder.userName(stream.broadcaster().displayName());

        Activity hostActivity = ActivityUtils.findActivity(getContext());
        // Started for a result, so the host activity rather than this view receives the report
        // outcome.
        hostActivity.startActivityForResult(requestBuilder.intent, 1005);
    }

    @Override
    public void navigateToViewers(String streamId, String analyticsFrom) {
        if (!DialogUtils.isShowing(viewersDialog)) {
            viewersDialog = StreamViewersView.showInDialog(getContext(), streamId, analyticsFrom);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Views are bound before super runs, so any view callback triggered during attach finds
        // them set.
        unbinder = ButterKnife.bind(this, this);
        super.onAttachedToWindow();

        // The photo and name area both open the broadcaster; the viewer count opens the viewers
        // list.
        mLiveInfoView.userPhoto.setOnClickListener(view -> getPresenter().broadcasterSelected());
        mLiveInfoView.userContainer.setOnClickListener(view -> getPresenter().broadcasterSelected());
        mLiveInfoView.viewerCount.setOnClickListener(view -> getPresenter().viewersSelected());

        // Stream info is requested again on every attach.
        getPresenter().loadStreamInfo();
    }

    @Override
    public void onDetachedFromWindow() {
        // Dialogs and the popup are dismissed and their references dropped so nothing outlives the
        // detached view; unbind runs last, after which the bound fields stay null until the next
        // attach.
        super.onDetachedFromWindow();

        DialogUtils.dismissIfShowing(viewersDialog);
        viewersDialog = null;

        DialogUtils.dismissIfShowing(profileDialog);
        profileDialog = null;

        ReportPopup popup = reportBroadcastPopup;
        MenuUtils.dismissPopup(popup.popupMenu);
        popup.popupMenu = null;

        unbinder.unbind();
    }

    @Override
    public void showInfo() {
        mLiveInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStarsCounter() {
        mLiveInfoView.showStars();
    }

    @Override
    public void updateStarsCount(long stars) {
        mLiveInfoView.stars.setText(String.valueOf(stars));
    }

    @Override
    public void updateUserName(String userName) {
        mLiveInfoView.userName.setText(userName);
    }

    @Override
    public void updateUserPhoto(String url) {
        imageLoader.loadUserPhoto(url, mLiveInfoView.userPhoto);
    }

    @Override
    public void updateViewersCount(long viewers) {
        mLiveInfoView.setViewers(viewers);
    }
}
