/*
 * Carries out the presenter's display requests on a host fragment. It wires the super-like button
 * and badge when the view attaches, and opens dialogs through the fragment's child fragment
 * manager. It shows or hides one promo tooltip anchored to the button and hides the badge while
 * the tooltip is up. viewAttached and setPresenter must run before the UI methods, because those
 * use the button, badge and presenter fields.
 */
package com.obbevio.meetme.game.buttons.superlike.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.fragment.dialog.UploadPrimaryPhotoDialog;
import com.obbevio.meetme.game.buttons.superlike.dialog.MeetmeBundlePackDialogFragment;
import com.obbevio.meetme.game.buttons.superlike.dialog.MeetmeSuperLikeGetMoreDialogFragment;
import com.obbevio.meetme.game.buttons.superlike.onboarding.MeetmeSuperLikeOnboardingFragment;
import com.obbevio.util.ToastUtils;
import com.obbevio.view.tooltip.TaggedTooltipBuilder;

public class MeetmeSuperLikeView implements MeetmeSuperLikeContract.View {

  public final Fragment fragment;
  public MeetmeSuperLikeContract.Presenter presenter;
  public View superLikeButton;
  public TextView badgeText;
  /**
   * Records which message the current tooltip shows, so a repeat request for the same text can be
   * skipped.
   */
  public int shownPromoResId;
  public TaggedTooltipBuilder tooltipBuilder;

  public MeetmeSuperLikeView(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void setSuperLikesCount(int superLikesCount) {
    badgeText.setText(String.valueOf(superLikesCount));
  }

  @Override
  public void showBuySuperLikeDialog(String playerImage) {
    MeetmeSuperLikeGetMoreDialogFragment dialog = new MeetmeSuperLikeGetMoreDialogFragment();
    dialog.setCancelable(true);
    dialog.setStyle(1, R.style.SuperLikeInstantMessageDialogStyle);
    Bundle args = new Bundle();
    // The dialog reads the player photo from the "photo_url" argument.
    args.putString("photo_url", playerImage);
    dialog.setArguments(args);
    dialog.show(fragment.getChildFragmentManager(), MeetmeSuperLikeGetMoreDialogFragment.TAG);
  }

  @Override
  public void showBundlePackDialog() {
    MeetmeBundlePackDialogFragment dialog = new MeetmeBundlePackDialogFragment();
    dialog.setStyle(1, R.style.SuperLikeInstantMessageDialogStyle);
    dialog.show(fragment.getChildFragmentManager(), MeetmeBundlePackDialogFragment.TAG);
  }

  @Override
  public void showPurchaseError(Throwable throwable) {
    // Error code 105 from a TaggedError gets the gold-on-hold message; every other failure gets
    // the general purchase error.
    if (throwable instanceof TaggedError
        && ((TaggedError) throwable).getCode() == 105) {
      ToastUtils.showToastLongFromAppResource(R.string.super_like_purchase_gold_on_hold);
      return;
    }
    ToastUtils.showToastLongFromAppResource(R.string.super_like_purchase_error);
  }

  @Override
  public void showOnBoardingSuperLike() {
    MeetmeSuperLikeOnboardingFragment.showSuperLikeOnboarding(fragment.getActivity(), android.R.id.content);
  }

  @Override
  public void showUploadPrimaryPhotoDialog() {
    UploadPrimaryPhotoDialog.show(fragment.getChildFragmentManager(), R.string.meetme_upload_photo);
  }

  @Override
  public void setPresenter(Object presenter) {
    // Any object passed in must implement the contract's Presenter, or the cast throws
    // ClassCastException.
    this.presenter = (MeetmeSuperLikeContract.Presenter) presenter;
  }

  @Override
  public void viewAttached(View view) {
    superLikeButton = view.findViewById(R.id.superLike_button);
    // Button taps go to the presenter field as it is when the tap happens, so setPresenter may run
    // after attaching.
    superLikeButton.setOnClickListener(v -> presenter.onSuperLikeButtonClicked());
    badgeText = (TextView) view.findViewById(R.id.superLike_badge);
  }

  @Override
  public void viewDetached() {
    // Drops the view references and dismisses any tooltip, so it does not outlive the layout it is
    // anchored to.
    superLikeButton = badgeText = null;
    if (tooltipBuilder != null) {
      tooltipBuilder.dismiss();
      tooltipBuilder = null;
    }
  }

  @Override
  public void showSuperLikeTooltip(int tipResId) {
    // A showing tooltip with the same text is left alone. A different message, or a tooltip no
    // longer showing, is replaced.
    if (tooltipBuilder != null && tooltipBuilder.tooltip.isShowing() && shownPromoResId == tipResId) {
      return;
    }
    if (tooltipBuilder != null) {
      tooltipBuilder.dismiss();
    }
    shownPromoResId = tipResId;
    TaggedTooltipBuilder builder = new TaggedTooltipBuilder(superLikeButton);
    builder.textResId = tipResId;
    builder.clickListener = tooltip -> presenter.onSuperLikePromoClicked();
    // The badge is hidden while the tooltip covers the button and shown again when the tooltip is
    // dismissed, unless the view has detached by then.
    builder.dismissListener = tooltip -> {
      if (badgeText != null) {
        badgeText.setVisibility(View.VISIBLE);
      }
    };
    builder.buildTooltip();
    builder.showAndTrackAnchor();
    tooltipBuilder = builder;
    badgeText.setVisibility(View.INVISIBLE);
  }

  @Override
  public void hideSuperLikePromoTooltip() {
    // With no tooltip built yet there is nothing to dismiss.
    if (tooltipBuilder == null) {
      return;
    }
    tooltipBuilder.dismiss();
  }
}
