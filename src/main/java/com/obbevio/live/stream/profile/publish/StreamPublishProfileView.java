/*
 * Shows a streamer's profile card inside a MaterialDialog built by createDialog, and acts as the
 * presenter's view. The constructor injects presenterFactory through Dagger, takes an image loader
 * from the context's system services and builds a popup menu whose report, mute and block actions
 * call the presenter. Attaching to a window binds the block button, wires it and asks the
 * presenter to load the user; the presenter then calls the show, hide and update methods here.
 * finish only asks the listener to close, and detaching unbinds views and dismisses any popup or
 * dialog still open.
 */
package com.obbevio.live.stream.profile.publish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.di.Dagger2Base;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.profile.StreamProfileListener;
import com.obbevio.live.stream.profile.StreamProfileView;
import com.obbevio.live.text.formater.GiftCountFormatter;
import com.obbevio.live.widget.BlockButton;
import com.obbevio.live.widget.StreamBroadcasterPopupMenu;
import com.obbevio.live.widget.StreamBroadcasterPopupMenu.ItemClickListener;
import com.obbevio.report.ReportItem;
import com.obbevio.util.DialogUtils;
import com.obbevio.util.FontType;
import com.obbevio.util.MenuUtils;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.TypefaceUtil;
import com.obbevio.view.TaggedDialogBuilder;

import javax.inject.Inject;

/**
 * The view is only built in code with its extra arguments, so the standard view constructors are
 * not provided.
 */
@SuppressLint("ViewConstructor")
public class StreamPublishProfileView extends StreamProfileView
        implements StreamPublishProfileMvp.View {

    /**
     * userId and streamId are handed to presenterFactory in createPresenter.
     */
    public String userId;
    public String streamId;

    public StreamProfileListener listener;

    @BindView(R.id.profileBlockButton) public BlockButton mBlockButton;
    public Unbinder unbinder;

    /**
     * Filled by the Dagger inject call in the constructor; createPresenter depends on it.
     */
    @Inject public StreamPublishProfileMvp.Presenter.Factory presenterFactory;

    public TaggedImageLoader imageLoader;
    public StreamBroadcasterPopupMenu popupMenu;
    /**
     * The most recent block confirmation dialog, kept so onDetachedFromWindow can dismiss it; null
     * until showBlockDialog runs.
     */
    public MaterialDialog dialog;
    /**
     * Gift figures are fixed at construction and read only by showGiftWorth.
     */
    public final int giftCount;
    public final long giftWorth;
    public ReportItem reportItem;

    public StreamPublishProfileView(@NonNull Context context, String streamId, String userId,
            int giftCount, long giftWorth, ReportItem reportItem, @NonNull StreamProfileListener listener) {
        super(context);
        // Injection runs first, so presenterFactory is set before any presenter is created.
        Dagger2Base.viewUserComponent(this).streamProfileComponent().inject(this);

        this.userId = userId;
        this.streamId = streamId;
        // The image loader is looked up as a custom system service of the given context, and the
        // cast expects that context to supply one under this name.
        this.imageLoader = (TaggedImageLoader) context.getSystemService("com.obbevio.image.TaggedImageLoader");
        this.reportItem = reportItem;
        // A null listener is rejected because finish always calls it.
        if (listener == null) {
            throw new NullPointerException();
        }
        this.listener = listener;
        this.giftCount = giftCount;
        this.giftWorth = giftWorth;
        // Each action resolves the presenter only when it is invoked, so the menu can be built
        // before a presenter exists.
        this.popupMenu = new StreamBroadcasterPopupMenu(
                R.menu.stream_broadcaster_popup_menu,
                () -> ((StreamPublishProfileMvp.Presenter) getPresenter()).reportUser(),
                () -> ((StreamPublishProfileMvp.Presenter) getPresenter()).handleMutingUnMuting(),
                () -> ((StreamPublishProfileMvp.Presenter) getPresenter()).selectedBlock()
        );
    }

    public static MaterialDialog createDialog(Context context,
            String streamId,
            String userId,
            int giftCount,
            long giftWorth,
            ReportItem reportItem,
            StreamProfileListener listener) {
        // Wraps a new profile view as the dialog's custom view, with false so it is not placed in
        // a scroll view, then shows the dialog and returns it.
        MaterialDialog.Builder builder =
                new TaggedDialogBuilder(context)
                        .customView(
                                new StreamPublishProfileView(context, streamId, userId, giftCount, giftWorth, reportItem, listener),
                                false
                        );

        return builder.show();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return presenterFactory.create(userId, streamId);
    }

    @Override
    public void onAcceptFriend() {
        ((StreamPublishProfileMvp.Presenter) getPresenter()).acceptFriend();
    }

    @Override
    public void onAddFriend() {
        ((StreamPublishProfileMvp.Presenter) getPresenter()).addFriend();
    }

    @Override
    public void finish() {
        // Closing is left to the listener; this view does not dismiss its own dialog here.
        listener.onClose();
    }

    @Override
    public void onIgnoreFriend() {
        ((StreamPublishProfileMvp.Presenter) getPresenter()).ignoreFriend();
    }

    @Override
    public void hideBlockButton() {
        mBlockButton.setVisibility(View.GONE);
    }

    @Override
    public void hideFriendButton() {
        setFriendButtonVisible(false);
    }

    @Override
    public void hideLive() {
        setLiveVisible(false);
    }

    @Override
    public void hideLoading() {
        // Reverses showLoading, which only made the content INVISIBLE so the layout keeps its size
        // while loading.
        contentView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
    }

    @Override
    public void hideReportButton() {
        setReportButtonVisible(false);
    }

    @Override
    public void onMoreClicked() {
        ((StreamPublishProfileMvp.Presenter) getPresenter()).onMenuClicked();
    }

    @Override
    public void navigateToReportUser() {
        reportAbuse(reportItem);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Binding must come before setBlockStateListener because mBlockButton is null until
        // ButterKnife fills it. loadUser is called last so its results reach bound views.
        unbinder = ButterKnife.bind(this, this);
        // Both block and unblock go to the same presenter method, which picks the action from the
        // model's current state.
        mBlockButton.setBlockStateListener(new BlockButton.OnBlockStateListener() {
            @Override
            public void block() {
                ((StreamPublishProfileMvp.Presenter) getPresenter()).handleBlockUnblock();
            }

            @Override
            public void unblock() {
                ((StreamPublishProfileMvp.Presenter) getPresenter()).handleBlockUnblock();
            }
        });

        ((StreamPublishProfileMvp.Presenter) getPresenter()).loadUser();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unbinding clears mBlockButton. The popup is dismissed and dropped so showMenuOptions
        // starts fresh, and any open block dialog is dismissed too.
        unbinder.unbind();
        StreamBroadcasterPopupMenu menu = popupMenu;
        MenuUtils.dismissPopup(menu.popup);
        menu.popup = null;
        DialogUtils.dismiss(dialog);
    }

    @Override
    public void showBlockButton() {
        // Shows the container with only its block child visible; showUnblockButton is the mirror
        // of this.
        this.mBlockButton.setVisibility(View.VISIBLE);
        this.mBlockButton.unblockButton.setVisibility(View.GONE);
        this.mBlockButton.blockButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBlockDialog(boolean isBlocked, String blockName) {
        // The message and positive label switch on isBlocked: a blocked user is offered unblock,
        // anyone else block.
        MaterialDialog.Builder builder =
                new TaggedDialogBuilder(getContext())
                        .content(getContext().getString(
                                isBlocked ? R.string.unblock_user_confirmation : R.string.block_user_confirmation,
                                blockName))
                        .contentColorRes(com.obbevio.live.R.color.dark_gray)
                        .positiveText(isBlocked ? R.string.unblock : R.string.block)
                        .negativeText(R.string.cancel);

        builder.onPositive((dialog, which) -> ((StreamPublishProfileMvp.Presenter) getPresenter()).handleBlockUnblock());

        // Cancel closes the whole profile, not just the dialog.
        builder.onNegative((dialog, which) -> finish());

        dialog = builder.build();

        // The window can be null, so dimming is applied only when it exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.8f);
        }

        dialog.show();
    }

    @Override
    public void showError(ErrorMessage error) {
        ToastUtils.showToast(getContext(), error.resolveMessage(getContext()));
    }

    @Override
    public void showFriendButton() {
        setFriendButtonVisible(true);
    }

    @Override
    public void showGiftWorth() {
        // A zero gift count hides the line, though the text is still set below.
        giftWorthView.setVisibility(giftCount == 0 ? GONE: VISIBLE);
        GiftCountFormatter formatter = new GiftCountFormatter(getContext(), giftCount);
        Phrase phrase = Phrase.from(formatter.pattern);
        // The raw number fills the gift_worth placeholder of the formatter's pattern, e.g. 1500 is
        // inserted as "1500" with no grouping.
        phrase.put("gift_worth", String.valueOf(giftWorth));
        CharSequence giftWorthText = phrase.format();
        giftWorthView.setText(giftWorthText);
    }

    @Override
    public void showLive() {
        setLiveVisible(true);
    }

    @Override
    public void showLoading() {
        contentView.setVisibility(INVISIBLE);
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void showMenuOptions(boolean isUserMuted, boolean isBlocked) {
        StreamBroadcasterPopupMenu menu = popupMenu;
        View anchor = moreButton;
        // Any earlier popup is dismissed before a new one replaces it in menu.popup.
        MenuUtils.dismissPopup(menu.popup);
        // 8388629 = Gravity.END | Gravity.CENTER_VERTICAL
        (menu.popup = new PopupMenu(anchor.getContext(), anchor, 8388629)).getMenuInflater()
                .inflate(menu.menuRes, menu.popup.getMenu());
        TypefaceUtil.applyFontToMenu(anchor.getContext(), menu.popup.getMenu(), FontType.REGULAR);
        Menu options = menu.popup.getMenu();
        MenuItem muteItem = options.findItem(R.id.menu_mute_user);
        MenuItem blockItem = options.findItem(R.id.menu_block_user);
        // Titles follow state: a muted user gets the unmute label, and a blocked user the unblock
        // label.
        muteItem.setTitle(isUserMuted ? R.string.unmute_user : R.string.mute_user);
        blockItem.setTitle(isBlocked ? R.string.unblock : R.string.block);
        // The click listener is built on the same menu object that was given the report, mute and
        // block actions in the constructor.
        menu.popup.setOnMenuItemClickListener(new ItemClickListener(menu));
        menu.popup.show();
    }

    @Override
    public void showMuteConfirmation(boolean mute, String username) {
        // Toasts through the application context, then closes the profile.
        String confirmation = mute ? String.format(getContext().getString(R.string.mute_confirmed), username)
                : String.format(getContext().getString(R.string.unmute_confirmed), username);

        ToastUtils.showToast(ToastUtils.appContext, confirmation);

        finish();
    }

    @Override
    public void showMuteError() {
        // The error toast also comes from the app context, and the profile then closes, as it does
        // on success.
        ToastUtils.showToastFromAppContext(R.string.mute_error);
        finish();
    }

    @Override
    public void showMuteProgress(boolean mute, String username) {
        // mute selects the progress text, true for muting and false for unmuting; the profile
        // stays open until the result arrives.
        String confirmation = mute ? String.format(getContext().getString(R.string.mute_progress), username)
                : String.format(getContext().getString(R.string.unmute_progress), username);

        ToastUtils.showToast(ToastUtils.appContext, confirmation);
    }

    @Override
    public void showReportButton() {
        setReportButtonVisible(true);
    }

    @Override
    public void showUnblockButton() {
        this.mBlockButton.setVisibility(View.VISIBLE);
        this.mBlockButton.unblockButton.setVisibility(View.VISIBLE);
        this.mBlockButton.blockButton.setVisibility(View.GONE);
    }

    @Override
    public void updateApplauseCount(long applauseCount) {
        setApplauseCount(applauseCount);
    }

    @Override
    public void updateFriendStatus(int friendBadge) {
        // The code is passed through unchanged from the presenter, e.g. 3 after acceptFriend.
        setFriendStatus(friendBadge);
    }

    @Override
    public void updateFriendsCount(int friendCount) {
        setFriendsCount(friendCount);
    }

    @Override
    public void updateStreamsCount(int streamCount) {
        setStreamsCount(streamCount);
    }

    @Override
    public void updateTopTalent(boolean isTopTalent) {
        setTopTalent(isTopTalent);
    }

    @Override
    public void updateViewersCount(int viewerCount) {
        setViewersCount(viewerCount);
    }

    @Override
    public void updateUserName(String username) {
        setUserName(username);
    }

    @Override
    public void updateUserPhoto(String userPhotoUrl) {
        // Loads the photo template URL into userPhotoView through the loader obtained in the
        // constructor.
        imageLoader.loadUserPhoto(userPhotoUrl, userPhotoView);
    }

    /**
     * Layout the base class inflates for this view.
     */
    @Override public int getLayoutId() {
        return R.layout.stream_publish_profile_view;
    }
}
