/*
 * Dagger module for per-user settings. provideUserPreferences obtains the user's preferences from
 * SharedPreferencesFactory by user id, and every other binding here wraps that UserPreferences in
 * a typed pref or alert object. AlertCounts sits one level higher and combines the friend-request,
 * match and like alerts, each of which is itself built from the same kind of preferences. Each
 * method constructs a new wrapper on every call.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.model.alerts.AlertCounts;
import com.obbevio.model.alerts.FriendRequestAlert;
import com.obbevio.model.alerts.MeetmeLikesAlert;
import com.obbevio.model.alerts.MeetmeMatchesAlert;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserAdInterstitialLastShowMsPref;
import com.obbevio.preferences.user.UserAlertForceRefreshTimestampPref;
import com.obbevio.preferences.user.UserBoostExpiringInSecPref;
import com.obbevio.preferences.user.UserMeetMeUndoPlayerPref;
import com.obbevio.preferences.user.UserCountryCodePref;
import com.obbevio.preferences.user.UserCustomMessagePref;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserGiftOnboardingTimestampPref;
import com.obbevio.preferences.user.UserGpsReportedTimestampPref;
import com.obbevio.preferences.user.UserInterstitialAdEnablePref;
import com.obbevio.preferences.user.UserLivePreviewPreference;
import com.obbevio.preferences.user.UserMeetMeSuperLikeOnBoardingPref;
import com.obbevio.preferences.user.UserMeetMeUndoOnboardPref;
import com.obbevio.preferences.user.UserMeetmeJoinVipHeadsupTimestampPref;
import com.obbevio.preferences.user.UserPhotoUploadReminderPref;
import com.obbevio.preferences.user.UserStreamerPriorityMessageOnboardedPref;
import com.obbevio.preferences.user.UserStreamerPriorityMessageStatePref;
import com.obbevio.preferences.user.UserSuperLikeCountPref;
import com.obbevio.preferences.user.UserSuperLikeTimePref;
import com.obbevio.preferences.user.UserTmgInterstitialTimeStampPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.preferences.user.UserVipLikesYouViewCountPref;
import com.obbevio.preferences.user.UserVipViewersViewCountPref;

import dagger.Module;
import dagger.Provides;

/**
 * The preferences of the signed-in user and the single preferences read from them.
 */
@Module
public class UserPreferenceModule {

  @Provides
  public static UserPreferences provideUserPreferences(SharedPreferencesFactory factory,
      String userId) {
    // The user id is passed to the factory to choose which user's preferences come back; every
    // pref and alert binding below depends on this result.
    return factory.getUserSharedPreferences(userId);
  }

  @Provides
  public static UserCountryCodePref provideCountryCodePreference(UserPreferences preferences) {
    return new UserCountryCodePref(preferences);
  }

  @Provides
  public static UserCustomMessagePref provideCustomMessage(UserPreferences preferences) {
    return new UserCustomMessagePref(preferences);
  }

  @Provides
  public static UserFcmAppVersionPref provideFcmAppVersionPref(UserPreferences preferences) {
    // This pref and the registration-id pref below are the two that UserModule.provideFcmManager
    // takes.
    return new UserFcmAppVersionPref(preferences);
  }

  @Provides
  public static UserFcmRegistrationIdPref provideFcmRegistrationIdPref(UserPreferences preferences) {
    return new UserFcmRegistrationIdPref(preferences);
  }

  @Provides
  public static UserSuperLikeTimePref provideMeetMeSuperLikeAlarm(Context context,
      UserPreferences preferences) {
    // Only the preferences are handed to the pref; the same holds for the other methods here that
    // also accept a Context.
    return new UserSuperLikeTimePref(preferences);
  }

  @Provides
  public static UserSuperLikeCountPref provideMeetMeSuperLike(UserPreferences preferences) {
    return new UserSuperLikeCountPref(preferences);
  }

  @Provides
  public static UserMeetMeSuperLikeOnBoardingPref provideMeetMeSuperLikeOnBoardingPref(
      UserPreferences preferences) {
    return new UserMeetMeSuperLikeOnBoardingPref(preferences);
  }

  @Provides
  public static UserAdInterstitialLastShowMsPref provideUserAdInterstitialHoldout(
      UserPreferences preferences, ExperimentsManager experimentsManager) {
    // The returned type is the interstitial's last-shown time in milliseconds, built from the
    // preferences alone.
    return new UserAdInterstitialLastShowMsPref(preferences);
  }

  @Provides
  public static UserValidationTimestampPref provideValidationTimestamp(Context context,
      UserPreferences preferences) {
    // The validation timestamp pref is built from the preferences alone.
    return new UserValidationTimestampPref(preferences);
  }

  @Provides
  public static UserAlertForceRefreshTimestampPref provideAlertForceRefreshTimestampPref(
      UserPreferences preferences) {
    return new UserAlertForceRefreshTimestampPref(preferences);
  }

  @Provides
  public static UserMeetMeUndoOnboardPref provideMeetMeUndoOnboardPref(
      Context context, UserPreferences preferences) {
    return new UserMeetMeUndoOnboardPref(preferences);
  }

  @Provides
  public static UserBoostExpiringInSecPref provideBoostExpiringPref(UserPreferences preferences) {
    return new UserBoostExpiringInSecPref(preferences);
  }

  @Provides
  public static UserLivePreviewPreference livePreviewPreference(UserPreferences preferences) {
    // The live-preview pref wraps the same user preferences as every other pref here.
    return new UserLivePreviewPreference(preferences);
  }

  @Provides
  public static UserTmgInterstitialTimeStampPref provideTmgInterstitialTimeStampPref(
      UserPreferences preferences) {
    return new UserTmgInterstitialTimeStampPref(preferences);
  }

  @Provides
  public static UserVipViewersViewCountPref vipViewersViewCountPref(UserPreferences preferences) {
    // This view-count pref and the likes-you one below are separate wrappers, each built on the
    // user's preferences.
    return new UserVipViewersViewCountPref(preferences);
  }

  @Provides
  public static UserVipLikesYouViewCountPref userVipLikesYouViewCountPref(
      UserPreferences preferences) {
    return new UserVipLikesYouViewCountPref(preferences);
  }

  @Provides
  public static UserMeetmeJoinVipHeadsupTimestampPref userMeetmeJoinVipHeadsupTimestampPref(
      Context context, UserPreferences preferences) {
    return new UserMeetmeJoinVipHeadsupTimestampPref(preferences);
  }

  @Provides
  public static UserPhotoUploadReminderPref providePhotoUploadReminderPref(
      UserPreferences preferences) {
    return new UserPhotoUploadReminderPref(preferences);
  }

  @Provides
  public static UserGiftOnboardingTimestampPref provideUserGiftOnboardingTimestampPref(
      UserPreferences preferences) {
    return new UserGiftOnboardingTimestampPref(preferences);
  }

  @Provides
  public static UserInterstitialAdEnablePref provideUserInterstitialAdEnablePref(
      UserPreferences preferences) {
    // The interstitial enable flag is its own pref, separate from the last-shown time above.
    return new UserInterstitialAdEnablePref(preferences);
  }

  @Provides
  public static UserStreamerPriorityMessageOnboardedPref provideUserStreamerPriorityMessageOnboardedPref(
      UserPreferences preferences) {
    return new UserStreamerPriorityMessageOnboardedPref(preferences);
  }

  @Provides
  public static UserStreamerPriorityMessageStatePref provideUserStreamerPriorityMessageStatePref(
      UserPreferences preferences) {
    // The priority-message state pref is separate from the onboarded pref above, though both wrap
    // the same kind of preferences.
    return new UserStreamerPriorityMessageStatePref(preferences);
  }

  @Provides
  public static UserGpsReportedTimestampPref provideGpsReportedTimestampPref(
      UserPreferences preferences) {
    return new UserGpsReportedTimestampPref(preferences);
  }

  @Provides
  public static UserPetConfigPreference providePetConfigPreference(UserPreferences preferences,
      TaggedApiConverter converter) {
    // Unlike most prefs here, this one also takes the API converter, as UserMeetMeUndoPlayerPref
    // below does; UserDataModule passes the result to PetsRepository.
    return new UserPetConfigPreference(preferences, converter);
  }

  @Provides
  public static FriendRequestAlert provideFriendRequestAlert(Context context,
      UserPreferences preferences) {
    // The friend-request alert is built from the preferences alone and is one of AlertCounts'
    // three inputs.
    return new FriendRequestAlert(preferences);
  }

  @Provides
  public static AlertCounts provideAlertCounts(FriendRequestAlert friendRequest,
      MeetmeMatchesAlert meetmeMatches, MeetmeLikesAlert meetmeLikes) {
    // AlertCounts is assembled from the three alert bindings in this module, so it rests on the
    // same per-user preferences that they wrap.
    return new AlertCounts(friendRequest, meetmeMatches, meetmeLikes);
  }

  @Provides
  public static UserMeetMeUndoPlayerPref provideMeetMeUndoPlayerPref(Context context,
      UserPreferences preferences, TaggedApiConverter converter) {
    // Built from the preferences together with the API converter, like the pet config pref.
    return new UserMeetMeUndoPlayerPref(preferences, converter);
  }

  @Provides
  public static MeetmeLikesAlert provideMeetmeLikesAlert(Context context,
      UserPreferences preferences) {
    // The likes alert, one of AlertCounts' inputs, is built from the preferences alone.
    return new MeetmeLikesAlert(preferences);
  }

  @Provides
  public static MeetmeMatchesAlert provideMeetmeMatchesAlert(Context context,
      UserPreferences preferences) {
    // The matches alert, the third of AlertCounts' inputs, is built from the preferences alone.
    return new MeetmeMatchesAlert(preferences);
  }
}
