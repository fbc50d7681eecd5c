/*
 * Each method declares a dagger-android injector for one service. Each method yields a module,
 * such as BindingServiceModule_AlertsService, with a subcomponent for that service, and binds its
 * factory into the Service injector map under the service's class. The services come from this
 * package and a few feature packages. Each one has its @Inject fields filled through its own
 * subcomponent instead of by hand.
 */
package com.obbevio.service;

import com.obbevio.authentication.AuthenticatorService;
import com.obbevio.fcm.FcmMessagingService;
import com.obbevio.giphy.service.GiphyService;
import com.obbevio.meetme.MeetmeLocalService;
import com.obbevio.meetme.MeetmeService;
import com.obbevio.pets.PetsService;
import com.obbevio.profile.ProfileService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The services that get their own injector; each BindingServiceModule_<Name> is the module made
 * from the method of that name.
 */
@Module
public abstract class BindingServiceModule {

  @ContributesAndroidInjector
  public abstract AlertsService alertsService();

  @ContributesAndroidInjector
  public abstract AnnouncementsService announcementsService();

  @ContributesAndroidInjector
  public abstract AuthService authService();

  @ContributesAndroidInjector
  public abstract AuthenticatorService authenticatorService();

  @ContributesAndroidInjector
  public abstract BillingService billingService();

  @ContributesAndroidInjector
  public abstract BrowseService browseService();

  @ContributesAndroidInjector
  public abstract ConversationService conversationService();

  @ContributesAndroidInjector
  public abstract ExperimentsService experimentsService();

  /**
   * The method name differs from the returned type, FcmMessagingService, and the module made from
   * it is named after the method, not the type.
   */
  @ContributesAndroidInjector
  public abstract FcmMessagingService fcmIntentService();

  @ContributesAndroidInjector
  public abstract FriendRequestService friendRequestService();

  @ContributesAndroidInjector
  public abstract FriendsService friendsService();

  @ContributesAndroidInjector
  public abstract GiphyService giphyService();

  @ContributesAndroidInjector
  public abstract LocationService locationService();

  @ContributesAndroidInjector
  public abstract LoggerService loggerService();

  @ContributesAndroidInjector
  public abstract LuvService luvService();

  @ContributesAndroidInjector
  public abstract MeetmeLocalService meetmeLocalService();

  @ContributesAndroidInjector
  public abstract MeetmeService meetmeService();

  @ContributesAndroidInjector
  public abstract MessagesLocalService messagesLocalService();

  @ContributesAndroidInjector
  public abstract MessagesService messagesService();

  @ContributesAndroidInjector
  public abstract NewsfeedService newsfeedService();

  @ContributesAndroidInjector
  public abstract PetsService petsService();

  @ContributesAndroidInjector
  public abstract PhotoUploadService photoUploadService();

  @ContributesAndroidInjector
  public abstract PhotosService photosService();

  @ContributesAndroidInjector
  public abstract ProfileService profileService();

  @ContributesAndroidInjector
  public abstract ReportService reportService();

  @ContributesAndroidInjector
  public abstract SettingsService settingsService();

  @ContributesAndroidInjector
  public abstract StartupService startupService();

  @ContributesAndroidInjector
  public abstract StoreService storeService();

  /**
   * The order of the methods does not matter, since each adds one map entry keyed by its class;
   * two methods for the same class would clash on that key.
   */
  @ContributesAndroidInjector
  public abstract VipService vipService();
}
