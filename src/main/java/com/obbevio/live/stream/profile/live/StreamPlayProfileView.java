/*
 * Shows the viewer-side profile card inside a dialog. showDialog builds the view and wraps it as
 * the dialog's custom view. The constructor injects the presenter factory and stores the ids, the
 * report item and a required close listener. createPresenter builds the presenter from the user
 * and viewer ids. Each attach starts loadUser, and the presenter calls back into the View methods,
 * which mostly delegate to the base-class setters. The more button opens a popup whose report
 * entry returns through the presenter to reportAbuse. Detaching dismisses any open popup.
 */
package com.obbevio.live.stream.profile.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.di.Dagger2Base;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.profile.StreamProfileListener;
import com.obbevio.live.stream.profile.StreamProfileView;
import com.obbevio.live.widget.StreamViewerPopupMenu;
import com.obbevio.report.ReportItem;
import com.obbevio.util.FontType;
import com.obbevio.util.MenuUtils;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.TypefaceUtil;
import com.obbevio.view.TaggedDialogBuilder;

import javax.inject.Inject;

@SuppressLint({"ViewConstructor"})
public class StreamPlayProfileView
        extends StreamProfileView<StreamPlayProfileMvp.View, StreamPlayProfileMvp.Presenter>
        implements StreamPlayProfileMvp.View {
  @Inject
  public StreamPlayProfileMvp.Presenter.Factory presenterFactory;
  public String userId;
  public String viewerId;
  public TaggedImageLoader imageLoader;
  public ReportItem reportItem;
  public StreamViewerPopupMenu popupMenu;
  public StreamProfileListener listener;

  public StreamPlayProfileView(Context context, String viewerId, String userId, ReportItem reportItem, StreamProfileListener listener) {
    super(context);
    // presenterFactory stays null until this inject call runs, and createPresenter depends on it.
    Dagger2Base.viewUserComponent(this).streamProfileComponent().inject(this);

    this.userId = userId;
    this.viewerId = viewerId;
    // The context must serve this service name. updateUserPhoto uses the loader it returns.
    imageLoader = (TaggedImageLoader) context.getSystemService("com.obbevio.image.TaggedImageLoader");
    this.reportItem = reportItem;
    // A null listener fails at construction, so finish can call it without a check.
    if (listener == null) {
      throw new NullPointerException();
    }
    this.listener = listener;

    // Picking the report entry calls presenter.reportUser, which comes back as
    // navigateToReportUser and then reportAbuse.
    popupMenu = new StreamViewerPopupMenu(R.menu.stream_user_popup_menu, () -> getPresenter().reportUser());
  }

  @Override
  @NonNull
  public StreamPlayProfileMvp.Presenter createPresenter() {
    // The factory takes the user id first and the viewer id second.
    return presenterFactory.create(userId, viewerId);
  }

  @Override
  public int getLayoutId() {
    return R.layout.stream_live_profile_view;
  }

  @Override
  public void onAcceptFriend() {
    getPresenter().acceptFriend();
  }

  @Override
  public void onAddFriend() {
    getPresenter().addFriend();
  }

  @Override
  public void finish() {
    // The presenter calls this after a load error, and the listener decides how to close the card.
    listener.onClose();
  }

  @Override
  public void onIgnoreFriend() {
    getPresenter().ignoreFriend();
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
    // While loading, the content view is made INVISIBLE rather than GONE, so it keeps its measured
    // size.
    contentView.setVisibility(View.VISIBLE);
    loadingView.setVisibility(View.GONE);
  }

  @Override
  public void hideReportButton() {
    setReportButtonVisible(false);
  }

  @Override
  public void onMoreClicked() {
    getPresenter().onMenuClicked();
  }

  @Override
  public void navigateToReportUser() {
    reportAbuse(reportItem);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Each attach reloads the profile, after the base class has wired the friend-button and
    // more-button listeners.
    getPresenter().loadUser();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Clearing the reference after dismissal means the next showMenuOptions starts with no stale
    // popup.
    MenuUtils.dismissPopup(popupMenu.popupMenu);
    popupMenu.popupMenu = null;
  }

  @Override
  public void showError(ErrorMessage message) {
    ToastUtils.showToast(getContext(), message.resolveMessage(getContext()));
  }

  @Override
  public void showFriendButton() {
    setFriendButtonVisible(true);
  }

  @Override
  public void showLive() {
    setLiveVisible(true);
  }

  @Override
  public void showLoading() {
    contentView.setVisibility(View.INVISIBLE);
    loadingView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showMenuOptions() {
    // Any earlier popup is dismissed first, so at most one menu is open at a time.
    MenuUtils.dismissPopup(popupMenu.popupMenu);
    // 8388629 = Gravity.END | Gravity.CENTER_VERTICAL
    popupMenu.popupMenu = new PopupMenu(moreButton.getContext(), moreButton, 8388629);
    popupMenu.popupMenu.getMenuInflater().inflate(popupMenu.menuRes, popupMenu.popupMenu.getMenu());
    TypefaceUtil.applyFontToMenu(moreButton.getContext(), popupMenu.popupMenu.getMenu(), FontType.REGULAR);
    // Item clicks go to StreamViewerPopupMenu, which runs the report callback given in the
    // constructor.
    popupMenu.popupMenu.setOnMenuItemClickListener(item -> popupMenu.handleMenuItem(item));
    popupMenu.popupMenu.show();
  }

  @Override
  public void showReportButton() {
    setReportButtonVisible(true);
  }

  @Override
  public void updateApplauseCount(long applauseCount) {
    setApplauseCount(applauseCount);
  }

  @Override
  public void updateFriendStatus(int status) {
    setFriendStatus(status);
  }

  @Override
  public void updateFriendsCount(int count) {
    setFriendsCount(count);
  }

  @Override
  public void updateStreamsCount(int count) {
    setStreamsCount(count);
  }

  @Override
  public void updateTopTalent(boolean isTopTalent) {
    setTopTalent(isTopTalent);
  }

  @Override
  public void updateUserName(String userName) {
    setUserName(userName);
  }

  @Override
  public void updateUserPhoto(String url) {
    imageLoader.loadUserPhoto(url, userPhotoView);
  }

  @Override
  public void updateViewersCount(int viewersCount) {
    setViewersCount(viewersCount);
  }

  // Passing false to customView means MaterialDialog does not wrap the view in a scroll view. The
  // card closes through the listener's onClose.
  public static MaterialDialog showDialog(Context context, String viewerId, String userId, ReportItem reportItem, StreamProfileListener listener) {
    StreamPlayProfileView streamProfileView = new StreamPlayProfileView(context, viewerId, userId, reportItem, listener);

    MaterialDialog.Builder builder = new TaggedDialogBuilder(context);
    builder.customView(streamProfileView, false);

    return builder.show();
  }
}
