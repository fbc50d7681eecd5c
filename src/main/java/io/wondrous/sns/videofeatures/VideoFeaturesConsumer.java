/*
 * One RxJava Consumer class shared by many separate features: video feature state, bitmap
 * blurring, favourite gifts, product loading and billing, payment offers, profile editing screens,
 * loading indicators and reward providers. The integer kind, fixed at construction, chooses which
 * static handler receives each emitted value along with the stored Kotlin function, so an instance
 * calls the same handler every time. The number is the only link between a creation site and the
 * behaviour it gets, so callers must pass the kind that matches the handler they mean.
 */
package io.wondrous.sns.videofeatures;

import io.wondrous.sns.views.blur.BitmapBlurRenderer;

import kotlin.jvm.functions.Function1;

import sns.live.gifts.favorite.FavoriteGiftsPanelViewModel;
import sns.payments.data.google.internal.LoadProductsPageUseCase;
import sns.payments.data.google.internal.LoadProductsUseCase;
import sns.payments.google.billing6.internal.rx.BillingClientObservable6;
import sns.payments.offers.push.PaymentOfferPushActivity;
import sns.profile.edit.SnsProfileEditFragment;
import sns.profile.edit.page.content.ProfilePageMainViewModel;
import sns.profile.edit.page.module.education.ProfileEditEducationModuleFragment;
import sns.profile.edit.page.module.ethnicity.ProfileEditEthnicityModuleFragment;
import sns.profile.edit.page.module.gender.ProfileEditGenderViewModel;
import sns.profile.edit.page.module.language.ProfileEditLanguageModuleFragment;
import sns.profile.edit.page.module.location.ProfileEditLocationModuleFragment;
import sns.profile.edit.page.module.location.ProfileEditLocationViewModel;
import sns.profile.edit.page.module.searchGender.ProfileEditSearchGenderViewModel;
import sns.profile.edit.page.util.LoadingTransformer;
import sns.rewards.PrivacyAwareRewardProvider;
import sns.rewards.video.nimbus.NimbusRewardProvider;

import io.reactivex.functions.Consumer;

public final class VideoFeaturesConsumer implements Consumer {

  // Selects which callback this instance runs.
  public final int kind;
  /**
   * The Kotlin function handed to the chosen handler with every value. This class only stores and
   * forwards it and never invokes it itself.
   */
  public final Function1 function;

  /**
   * The kind is not checked here; an out-of-range value only shows up in which handler later runs.
   */
  public VideoFeaturesConsumer(int kind, Function1 function) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public void accept(Object value) {
    int kind = this.kind;
    Function1 function = this.function;
    // Cases 0 through 28 each name one handler. Any other kind, including negatives and values
    // above 28, reaches the default reward handler. A new case therefore has to go before default,
    // and existing numbers must stay the same because creation sites depend on them.
    switch (kind) {
      case 0: VideoFeaturesViewModel.acceptFeatureState(value, function);break;
      case 1: VideoFeaturesViewModel.acceptFeatureError(value, function);break;
      case 2: BitmapBlurRenderer.acceptBitmap(value, function);break;
      case 3: BitmapBlurRenderer.acceptBlurError(value, function);break;
      case 4: FavoriteGiftsPanelViewModel.acceptFavoriteGifts(value, function);break;
      case 5: FavoriteGiftsPanelViewModel.acceptFavoriteGiftsError(value, function);break;
      case 6: LoadProductsPageUseCase.invokeConsumer(value, function);break;
      case 7: LoadProductsPageUseCase.invokeOnNext(value, function);break;
      case 8: LoadProductsUseCase.invokeSubscribeAction(value, function);break;
      case 9: BillingClientObservable6.Companion.runConsumer(value, function);break;
      case 10: PaymentOfferPushActivity.acceptPaymentOffer(value, function);break;
      case 11: SnsProfileEditFragment.acceptProfileEditState(value, function);break;
      case 12: ProfilePageMainViewModel.acceptProfilePage(value, function);break;
      case 13: ProfileEditEducationModuleFragment.acceptEducation(value, function);break;
      case 14: ProfileEditEthnicityModuleFragment.acceptEthnicity(value, function);break;
      // Kinds 15 and 16 both target ProfileEditGenderViewModel, but through two different
      // handlers.
      case 15: ProfileEditGenderViewModel.subscribeSelectedGender(value, function);break;
      case 16: ProfileEditGenderViewModel.subscribeSelectedSearchGender(value, function);break;
      case 17: ProfileEditLanguageModuleFragment.acceptLanguages(value, function);break;
      case 18: ProfileEditLocationModuleFragment.acceptLocation(value, function);break;
      case 19: ProfileEditLocationViewModel.acceptUserSelectedLocation(value, function);break;
      case 20: ProfileEditLocationViewModel.acceptOnlyShowCountryUserSelected(value, function);break;
      case 21: ProfileEditSearchGenderViewModel.acceptSearchGender(value, function);break;
      // Kinds 22 and 23 form a pair on LoadingTransformer, one for the start of loading and one
      // for its end.
      case 22: LoadingTransformer.acceptLoadingStart(value, function);break;
      case 23: LoadingTransformer.acceptLoadingEnd(value, function);break;
      // Kinds 24 through 28 all route to PrivacyAwareRewardProvider, each to a separate handler.
      case 24: PrivacyAwareRewardProvider.acceptConsent(value, function);break;
      case 25: PrivacyAwareRewardProvider.acceptReward(value, function);break;
      case 26: PrivacyAwareRewardProvider.acceptRewardError(value, function);break;
      case 27: PrivacyAwareRewardProvider.acceptPrivacyState(value, function);break;
      case 28: PrivacyAwareRewardProvider.acceptProviderReady(value, function);break;
      default: NimbusRewardProvider.acceptNimbusReward(value, function);
    }
  }
}
