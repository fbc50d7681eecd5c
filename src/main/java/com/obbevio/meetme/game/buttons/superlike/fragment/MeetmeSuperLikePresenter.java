/*
 * Runs the super-like button's flow: it reads and changes the model, opens dialogs and tooltips
 * through the view, and logs analytics events. A tap passes gates in order: onboarding first, then
 * the profile-photo check, then a free-grant check, and last either spending a super-like or
 * offering a purchase. After a purchase it taps again for the user, so the new super-like is spent
 * on the current player. The callback tells the host when a tap happens and when the player is
 * super-liked.
 */
package com.obbevio.meetme.game.buttons.superlike.fragment;

import com.obbevio.R;
import com.obbevio.experiments.variant.BundlePackGoldVariant;
import com.obbevio.experiments.variant.SuperLikePromoVariant;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.tagged.LogAction;
import com.obbevio.util.analytics.tagged.builders.MobileActivityBuilder;

import rx.Subscription;

public class MeetmeSuperLikePresenter implements MeetmeSuperLikeContract.Presenter {

  public final AnalyticsManager analytics;
  public final SuperLikePresenterCallback callback;
  public final MeetmeSuperLikeContract.View view;
  public final MeetmeSuperLikeContract.Model model;

  public MeetmeSuperLikePresenter(
      MeetmeSuperLikeContract.Model model,
      MeetmeSuperLikeContract.View view,
      AnalyticsManager analytics,
      SuperLikePresenterCallback callback) {
    this.model = model;
    this.view = view;
    this.analytics = analytics;
    this.callback = callback;
  }

  @Override
  public void checkIfWeCanGetFreeSuperLike() {
    // Grants one free super-like and sets the timestamp to 0, so no new free one comes until a
    // later spend restarts the wait.
    if (model.timePassedToGetFreeSuperLike()) {
      model.addSuperLike();
      model.markAsNotEligibleForFree();
      updateSuperLikeBadgeCount();
    }
  }

  @Override
  public void logEvent(SuperLikeEvent event, String targetUserId) {
    MobileActivityBuilder activity =
        new MobileActivityBuilder().event(event.analyticsName(), LogAction.CLICK);

    activity.targetUserId(targetUserId);

    analytics.logTagged(activity);
  }

  @Override
  public void onSuperLikeButtonClicked() {
    callback.onSuperLikeTapped();
    logEvent(SuperLikeEvent.CLICK, model.playerId());
    // The first tap only shows onboarding and ends the flow, even when super-likes are available.
    if (model.notOnboarded()) {
      view.showOnBoardingSuperLike();
      model.markOnboarded();
      return;
    }

    if (!model.isSuperLikeAllowed()) {
      view.showUploadPrimaryPhotoDialog();
      return;
    }

    // Runs before the count check, so a free super-like that has just become due can be spent on
    // this same tap.
    checkIfWeCanGetFreeSuperLike();

    if (model.getSuperLikes() <= 0) {
      BundlePackGoldVariant variant = model.getGoldBundlePackVariant();
      logEvent(SuperLikeEvent.NOT_ENOUGH, model.playerId());

      // The bundle pack is offered only to non-VIP users when the variant allows buying; everyone
      // else gets the plain buy dialog.
      if (variant.canBuy() && !model.isVip()) {
        view.showBundlePackDialog();
      } else {
        view.showBuySuperLikeDialog(model.playerPhotoUrl());
      }
    } else {
      logEvent(SuperLikeEvent.LIKED, model.playerId());
      model.decSuperLike();
      // Spending restarts the free-super-like wait from now.
      model.setEligibilityTimeNow();
      updateSuperLikeBadgeCount();
      callback.superLikeCurrentPlayer();
    }
  }

  @Override
  public void onSuperLikePromoClicked() {
    // A promo tap counts as a button tap unless the promo variant is off.
    if (!model.getSuperLikePromoVariant().isOff()) {
      onSuperLikeButtonClicked();
    }
  }

  @Override
  public void showSuperlikePromo() {
    if (model.getSuperLikes() == 0) {
      SuperLikePromoVariant variant = model.getSuperLikePromoVariant();
      if (!variant.isOff()) {
        view.showSuperLikeTooltip(promoMessageResId(variant));
      }
    }
  }

  @Override
  public Subscription purchaseSuperLikeWithGold() {
    logEvent(SuperLikeEvent.PURCHASE, model.playerId());
    // The caller gets the subscription so it can cancel it. On success the purchase is added and
    // the badge refreshed before the tap is replayed; any error goes to the view's error toast.
    return model
        .getSuperLikeBuyObservable()
        .subscribe(
            buyResponse -> {
              model.addPurchasedSuperlikes();
              updateSuperLikeBadgeCount();
              onSuperLikeButtonClicked();
            },
            view::showPurchaseError);
  }

  @Override
  public void updateSuperLikeBadgeCount() {
    // Clamps first, so a negative saved count shows as 0 and still triggers the promo tooltip.
    model.validatesCount();
    int superLikes = model.getSuperLikes();
    view.setSuperLikesCount(superLikes);
    SuperLikePromoVariant variant = model.getSuperLikePromoVariant();
    if (!variant.isOff()) {
      if (superLikes == 0) {
        view.showSuperLikeTooltip(promoMessageResId(variant));
      } else {
        view.hideSuperLikePromoTooltip();
      }
    }
  }

  /**
   * The get-more message wins when the variant reports both states. The result is 0 when it
   * reports neither.
   */
  public final int promoMessageResId(SuperLikePromoVariant variant) {
    if (variant.isShowGetMore()) {
      return R.string.superlike_promo_get_more;
    }
    if (variant.isOnSale()) {
      return R.string.superlike_promo_on_sale;
    }
    return 0;
  }

  public interface SuperLikePresenterCallback {
    void superLikeCurrentPlayer();

    void onSuperLikeTapped();
  }
}
