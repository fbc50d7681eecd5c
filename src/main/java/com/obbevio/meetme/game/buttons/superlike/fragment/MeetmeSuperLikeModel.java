/*
 * Holds the state behind the super-like button and persists most of it in user preferences: the
 * spendable count, the onboarding flag and the timestamp that starts the free super-like wait. The
 * visible count adds an in-memory stored amount on top of the saved one. Price and pack size come
 * from experiment variants, and the buy observable uses that price. The presenter drives it: it
 * checks eligibility, spends or adds super-likes, then resets or restarts the timer.
 */
package com.obbevio.meetme.game.buttons.superlike.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.api.v1.model.Pinch;
import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.api.v1.response.BuyResponse;
import com.obbevio.di.Lazy;
import com.obbevio.experiments.variant.BundlePackGoldVariant;
import com.obbevio.experiments.variant.SuperLikePromoVariant;
import com.obbevio.meetme.game.buttons.superlike.SuperLikeAmountVariant;
import com.obbevio.model.api.factory.BuyFactory;
import com.obbevio.preferences.user.UserMeetMeSuperLikeOnBoardingPref;
import com.obbevio.preferences.user.UserSuperLikeCountPref;
import com.obbevio.preferences.user.UserSuperLikeTimePref;
import com.obbevio.rx.RxUtils;
import com.obbevio.util.sync.VipSync;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class MeetmeSuperLikeModel implements MeetmeSuperLikeContract.Model {

  /** 12 hours */
  public static final long FREE_SUPER_LIKE_PERIOD = TimeUnit.HOURS.toMillis(12);

  public final UserMeetMeSuperLikeOnBoardingPref onboardingPref;
  public final UserSuperLikeCountPref superLikeCountPref;
  /**
   * Holds the wall-clock millis at which the free super-like wait started; 0 means no wait is
   * running, and timePassedToGetFreeSuperLike then stays false.
   */
  public final UserSuperLikeTimePref eligibilityTimePref;
  public final BuyFactory buyFactory;
  public final VipSync vipSync;
  public final Lazy<SuperLikeAmountVariant> amountVariant;
  public final Lazy<SuperLikePromoVariant> promoVariant;
  public final Lazy<BundlePackGoldVariant> bundlePackVariant;

  /**
   * Stays null until setPlayer is called; until then the player accessors return empty strings.
   */
  @Nullable public MeetmePlayer player;
  /**
   * An in-memory count added to the saved count in getSuperLikes; while it is nonzero,
   * decSuperLike leaves the saved count untouched.
   */
  public int storedSuperLikes;

  public MeetmeSuperLikeModel(
      UserMeetMeSuperLikeOnBoardingPref onboardingPref,
      UserSuperLikeTimePref eligibilityTimePref,
      UserSuperLikeCountPref superLikeCountPref,
      BuyFactory buyFactory,
      Lazy<SuperLikeAmountVariant> amountVariant,
      Lazy<SuperLikePromoVariant> promoVariant,
      Lazy<BundlePackGoldVariant> bundlePackVariant,
      VipSync vipSync) {
    this.onboardingPref = onboardingPref;
    this.eligibilityTimePref = eligibilityTimePref;
    this.superLikeCountPref = superLikeCountPref;
    this.buyFactory = buyFactory;
    this.amountVariant = amountVariant;
    this.promoVariant = promoVariant;
    this.bundlePackVariant = bundlePackVariant;
    this.vipSync = vipSync;
  }

  @Override
  public boolean isVip() {
    return vipSync.isVip();
  }

  @Override
  public SuperLikePromoVariant getSuperLikePromoVariant() {
    return promoVariant.get();
  }

  @Override
  public BundlePackGoldVariant getGoldBundlePackVariant() {
    return bundlePackVariant.get();
  }

  @Override
  public Observable<BuyResponse> getSuperLikeBuyObservable() {
    // Charges the price from superLikePurchasePrice, so a sale variant changes the price sent;
    // RxUtils' transformer sets the threads the result arrives on.
    return buyFactory
        .buyProduct(superLikePurchasePrice(), BuyFactory.Product.SUPERLIKE)
        .compose(RxUtils.schedulersTransformer());
  }

  @Override
  public boolean isSuperLikeAllowed() {
    // Super-likes are refused only while the MEETME_YES pinchpoint carries a PROFILE_PHOTO pinch.
    return !Pinchpoint.MEETME_YES.hasPinch(Pinch.PROFILE_PHOTO);
  }

  @Override
  public String playerPhotoUrl() {
    return player == null ? "" : player.photoTemplateUrl();
  }

  @Override
  public String playerId() {
    return player == null ? "" : player.userId();
  }

  @Override
  public String displayName() {
    return player == null ? "" : player.displayName();
  }

  @Override
  public void setPlayer(@NonNull MeetmePlayer player) {
    this.player = player;
  }

  @Override
  public boolean timePassedToGetFreeSuperLike() {
    // All three must hold: no saved super-likes left, a wait that has started, and more than the
    // period gone. Example: count 0 and a timestamp from 13 hours ago gives true; from 11 hours
    // ago, or a timestamp of 0, gives false.
    return superLikeCountPref.get() <= 0
        && eligibilityTimePref.get() != 0L
        && System.currentTimeMillis() - eligibilityTimePref.get() > FREE_SUPER_LIKE_PERIOD;
  }

  @Override
  public void markAsNotEligibleForFree() {
    eligibilityTimePref.set(0L);
  }

  @Override
  public boolean notOnboarded() {
    return !onboardingPref.get();
  }

  @Override
  public void setEligibilityTimeNow() {
    eligibilityTimePref.set(System.currentTimeMillis());
  }

  @Override
  public void markOnboarded() {
    onboardingPref.set(true);
  }

  @Override
  public int getSuperLikes() {
    return superLikeCountPref.get() + storedSuperLikes;
  }

  @Override
  public int superLikePurchasePrice() {
    if (promoVariant.get().isOnSale()) {
      // A sale replaces the experiment's price with the fixed amount3Price475 constant;
      // superLikesPurchaseAmount makes the same switch, so the price charged and the count granted
      // come from one variant.
      return SuperLikeAmountVariant.amount3Price475.mPrice;
    }
    return amountVariant.get().mPrice;
  }

  @Override
  public int superLikesPurchaseAmount() {
    if (promoVariant.get().isOnSale()) {
      return SuperLikeAmountVariant.amount3Price475.mAmount;
    }
    return amountVariant.get().mAmount;
  }

  @Override
  public long remainingTimeForFreeSuperLike() {
    // Example: a wait that started 10 hours ago leaves 2 hours. Once more than 12 hours have
    // passed the result goes negative. With no wait started it reports the full period.
    if (eligibilityTimePref.get() > 0) {
      long timeDiff = System.currentTimeMillis() - eligibilityTimePref.get();
      return FREE_SUPER_LIKE_PERIOD - timeDiff;
    }
    return FREE_SUPER_LIKE_PERIOD;
  }

  @Override
  public void addPurchasedSuperlikes() {
    // Replaces the saved count with the pack size rather than adding to it.
    superLikeCountPref.set(superLikesPurchaseAmount());
  }

  @Override
  public void validatesCount() {
    // Pulls negative saved counts back to 0 before the presenter reads and shows them.
    if (superLikeCountPref.get() <= 0) {
      superLikeCountPref.set(0);
    }
  }

  @Override
  public void addSuperLike() {
    superLikeCountPref.inc();
  }

  @Override
  public void decSuperLike() {
    // The stored count is never lowered here; only the saved count drops, and only when no stored
    // super-likes exist.
    if (storedSuperLikes == 0) {
      superLikeCountPref.dec();
    }
  }

  @Override
  public int getStoredSuperLikes() {
    return storedSuperLikes;
  }

  @Override
  public void setStoredSuperLike(int size) {
    storedSuperLikes = size;
  }
}
