/*
 * Routes the events of several reactive streams to unrelated screens, choosing the handling by the
 * integer mode and casting the shared target to the type that mode expects. Mode 0 shows or hides
 * the ethnicity filter row. Mode 1 fills the action bar boost view and, once the stream ends,
 * tears the helper down and runs its handler. Mode 2 binds a boost offer into the join view or
 * shows an empty or error state. Mode 3 animates the flying cash label and rebinds the pets
 * header, and mode 4 reports the purchase outcome.
 */
package com.obbevio.browse;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.paging.c0_2;

import com.android.billingclient.api.m0_2;
import com.obbevio.api.v1.model.Boost;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.browse.boost.countdown.ActionBarBoostView;
import com.obbevio.browse.boost.join.BoostJoinView;
import com.obbevio.pets.PetValueFormatter;
import com.obbevio.pets.PetsFlyingCash;
import com.obbevio.pets.PetsMainFragment;
import com.obbevio.util.FontType;
import com.obbevio.util.ViewUtils;

import com.obbevio.browse.ads.BrowseBoostProfileVariant;
import com.obbevio.view.loading.UiMode;
import com.obbevio.interfaces.ViewText;
import handlers.ActionHandler;
import app.core.AppHelper;
import com.obbevio.browse.boost.join.BoostJoinController;
import purchase.PurchaseFlow;
import reactive.BaseObserver;
import reactive.DataResult;
import threading.Handlers;

import java.math.BigInteger;

public final class BrowseDisposableSubscriber extends BaseObserver {
  // Selects which kind of target this subscriber serves and how its events are handled.
  public int mode;
  /**
   * Cast per mode: 0 to BrowseSearchFiltersFragment, 1 to AppHelper, 2 to c0_2, 3 to
   * PetsMainFragment, 4 to PurchaseFlow; pairing a mode with another type fails with
   * ClassCastException at the first event.
   */
  public final Object target;

  /**
   * Fixes mode 2, so this subscriber reads the holder's d, f and g_3 fields in onNext and onError.
   */
  public BrowseDisposableSubscriber(c0_2 statementHolder) {
    this((Object) statementHolder, 2);
  }

  /**
   * In mode 0 the Boolean toggles the ethnicity row and its delimiter together; in any other mode
   * it reports purchase success with no argument, which is how onNext's default branch (mode 4)
   * signals success.
   */
  public final void setFiltersVisible(Boolean isVisible) {
    int mode = this.mode;
    Object target = this.target;
    switch (mode) {
      case 0:
        {
          BrowseSearchFiltersFragment fragment = (BrowseSearchFiltersFragment) target;
          // Skips the update while the fragment has no view or before onViewCreated has bound
          // ethnicityView.
          if (fragment.getView() != null && fragment.ethnicityView != null) {
            ViewUtils.setVisible(fragment.ethnicityView, isVisible);
            ViewUtils.setVisible(fragment.relationshipEthnicityDelimiter, isVisible);
            return;
          }
          return;
        }
      default:
        ((PurchaseFlow) target).listener.onPurchaseSuccess(null);
        return;
    }
  }

  @Override
  public final void onComplete() {
    // Only mode 1 overrides completion; the helper is destroyed before its handler runs.
    switch (this.mode) {
      case 1:
        AppHelper appHelper = (AppHelper) this.target;
        appHelper.destroyAndHide();
        ((ActionHandler) appHelper.data).handle();
        break;
      default:
        super.onComplete();
        return;
    }
  }

  @Override
  public final void onError(Throwable error) {
    int mode = this.mode;
    Object target = this.target;
    // Modes 1 and 2 handle the error themselves without calling the base handler; mode 1 does the
    // same teardown as onComplete, so the handler runs however the stream ends.
    switch (mode) {
      case 1:
        AppHelper appHelper = (AppHelper) target;
        appHelper.destroyAndHide();
        ((ActionHandler) appHelper.data).handle();
        break;
      case 2:
        c0_2 statementHolder = (c0_2) target;
        ((UiMode.ContentLoading) statementHolder.d).showLoadingError();
        ((Dialog) statementHolder.g_3).dismiss();
        break;
      case 4:
        // Mode 4 lets the base class handle the error first, then tells the purchase listener it
        // failed.
        super.onError(error);
        ((PurchaseFlow) target).listener.onPurchaseFailed();
        break;
      default:
        super.onError(error);
        return;
    }
  }

  @Override
  public final void onNext(Object value) {
    int mode = this.mode;
    Object target = this.target;
    switch (mode) {
      case 0:
        setFiltersVisible((Boolean) value);
        return;
      case 1:
        String text = (String) value;
        AppHelper appHelper = (AppHelper) target;
        // The same extra object is cast to both ActionBarBoostView and ViewText; it is made
        // visible before its text is set.
        ActionBarBoostView actionBarBoostView = (ActionBarBoostView) appHelper.extra;
        ViewUtils.setVisible(actionBarBoostView, true);
        ((ViewText) appHelper.extra).setText(text);
        return;
      case 2:
        Boost boost = (Boost) value;
        // Reference comparison with the EMPTY sentinel; an empty boost shows the empty state and
        // dismisses the dialog without binding the join view.
        if (boost == Boost.EMPTY) {
          c0_2 statementHolder = (c0_2) target;
          ((UiMode.ContentLoading) statementHolder.d).showContentEmpty();
          ((Dialog) statementHolder.g_3).dismiss();
          return;
        }
        BoostJoinController boostJoinPresenter =
            (BoostJoinController) ((c0_2) target).f;
        BrowseBoostProfileVariant boostType = boostJoinPresenter.variant;
        // With variant OFF the view gets price and duration in seconds; otherwise the gold price
        // becomes the title and EXTENDED_DURATION replaces the boost's own duration with one day.
        boolean equals = boostType.equals(BrowseBoostProfileVariant.OFF);
        BoostJoinView boostJoinView = boostJoinPresenter.view;
        if (equals) {
          boostJoinView.setBoostPrice(boost.getGoldPrice());
          boostJoinView.setDurationInSec(boost.getDuration());
        } else {
          boostJoinView.setBoostTitle(boost.getGoldPrice());
          if (boostType.equals(BrowseBoostProfileVariant.EXTENDED_DURATION)) {
            boostJoinView.setDuration(BoostJoinController.ONE_DAY_SECONDS);
          } else {
            boostJoinView.setDuration(boost.getDuration());
          }
        }
        // The buy listener captures this presenter and boost; content is shown only after every
        // field is bound.
        boostJoinView.setOnBuyClickListener(
          new com.adsbynimbus.render.d_2(9, boostJoinPresenter, boost)
        );
        ((UiMode.ContentLoading) ((c0_2) target).d).showContent();
        return;
      case 3:
        DataResult result = (DataResult) value;
        // A result with no value is ignored completely, so the header is not rebound.
        if (result.hasValue()) {
          Pet pet = (Pet) result.value;
          PetsMainFragment petsMainFragment = (PetsMainFragment) target;
          View cashAmountView = petsMainFragment.header.getCashAmountView();
          int[] cashAmountLocation = new int[2];
          cashAmountView.getLocationOnScreen(cashAmountLocation);
          int[] flyingCashLocation = new int[2];
          // Translation is reset before measuring so the position read is the resting one; targetY
          // is the vertical gap, e.g. cash view at y=120 and flying cash at y=900 give -780.
          petsMainFragment.flyingCash.setTranslationX(0.0f);
          petsMainFragment.flyingCash.setTranslationY(0.0f);
          petsMainFragment.flyingCash.getLocationOnScreen(flyingCashLocation);
          PetsFlyingCash petsFlyingCash = petsMainFragment.flyingCash;
          int targetX = petsMainFragment.targetX;
          int targetY = cashAmountLocation[1] - flyingCashLocation[1];
          petsFlyingCash.targetX = targetX;
          petsFlyingCash.targetY = targetY;
          Animator animator = petsFlyingCash.animator;
          boolean cashKnown = false;
          // While an earlier animation is still running, the label is left untouched, but the
          // header below is still rebound.
          if (!(animator != null && animator.isRunning())) {
            petsFlyingCash.pet = pet;
            PetValueFormatter petValueFormatter =
                new PetValueFormatter(petsFlyingCash.getContext(), pet, pet);
            pet.goldBalance();
            // The first pet seen stores its cash and shows the full formatted amount; later pets
            // show only the change.
            if (petsFlyingCash.cash == null) {
              petsFlyingCash.cash = pet.cash();
            } else {
              cashKnown = true;
            }
            PetsFlyingCash cashLabel = petsFlyingCash.cashLabel;
            if (!cashKnown) {
              cashLabel.setText(petValueFormatter.format(pet.cash()));
            } else {
              BigInteger cash = pet.cash();
              if (cash == null) {
                cashLabel.setAlpha(0.0f);
              } else {
                BigInteger previousCash = petsFlyingCash.cash;
                if (previousCash == null) {
                  cashLabel.setAlpha(0.0f);
                } else if (cash.subtract(previousCash).abs().compareTo(BigInteger.ZERO) == 0) {
                  cashLabel.setAlpha(0.0f);
                } else {
                  Context context = petsFlyingCash.getContext();
                  Pet pet2 = petsFlyingCash.pet;
                  PetValueFormatter petValueFormatter2 = new PetValueFormatter(context, pet2, pet2);
                  cashLabel.setPivotX(cashLabel.getWidth());
                  cashLabel.setText(
                      petValueFormatter2.formatWithStyle(
                          cash.subtract(petsFlyingCash.cash), FontType.SEMIBOLD, true)
                  );
                  // Queued on the main handler 10 ms later with the flying view and the new cash
                  // amount.
                  Handlers.MAIN.postDelayed(new m0_2(petsFlyingCash, cash, 17), 10L);
                }
              }
            }
          }
          // Runs for every valued result, whether or not the animation started.
          petsMainFragment.header.bindPet(pet);
          // The promotion appears only for a pet not opted out whose lastPurchased is 0.
          if (!pet.isOptedOut() && pet.lastPurchased() == 0) {
            petsMainFragment.showPromotion();
            return;
          }
          return;
        }
        return;
      default:
        setFiltersVisible((Boolean) value);
        return;
    }
  }

  public BrowseDisposableSubscriber(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }
}
