/*
 * Binds each background-service interface to a proxy made by CasprAdapter. Code that injects, say,
 * IAlertsService gets adapter.create(IAlertsService.class, AlertsService.class) rather than an
 * AlertsService. The methods are static and unscoped, so every injection point gets a new proxy,
 * while the adapter comes from the graph that includes this module. In FragmentLocalComponent that
 * is FragmentLocalModule's fragment-local adapter, so all proxies in one fragment graph share the
 * one adapter built on that fragment's context.
 */
package com.obbevio.di.graph;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.giphy.service.GiphyService;
import com.obbevio.giphy.service.IGiphyService;
import com.obbevio.meetme.IMeetmeLocalService;
import com.obbevio.meetme.IMeetmeService;
import com.obbevio.meetme.MeetmeLocalService;
import com.obbevio.meetme.MeetmeService;
import com.obbevio.pets.IPetsService;
import com.obbevio.pets.PetsService;
import com.obbevio.profile.IProfileService;
import com.obbevio.profile.ProfileService;
import com.obbevio.service.AlertsService;
import com.obbevio.service.AnnouncementsService;
import com.obbevio.service.AuthService;
import com.obbevio.service.BillingService;
import com.obbevio.service.BrowseService;
import com.obbevio.service.ConversationService;
import com.obbevio.service.ExperimentsService;
import com.obbevio.service.FriendRequestService;
import com.obbevio.service.FriendsService;
import com.obbevio.service.LuvService;
import com.obbevio.service.MessagesLocalService;
import com.obbevio.service.MessagesService;
import com.obbevio.service.NewsfeedService;
import com.obbevio.service.PhotoUploadService;
import com.obbevio.service.PhotosService;
import com.obbevio.service.ReportService;
import com.obbevio.service.SettingsService;
import com.obbevio.service.StartupService;
import com.obbevio.service.StoreService;
import com.obbevio.service.VipService;
import com.obbevio.service.interfaces.IAlertsService;
import com.obbevio.service.interfaces.IAnnouncementsService;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IBrowseService;
import com.obbevio.service.interfaces.IConversationService;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IFriendsService;
import com.obbevio.service.interfaces.ILuvService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.INewsfeedService;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.service.interfaces.IStartupService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.service.interfaces.IVipService;

import dagger.Module;
import dagger.Provides;

/**
 * The client side of each background service: a proxy built on the caller's CasprAdapter that runs
 * every call in the service's own class.
 */
@Module
public class CasprModule {

  /**
   * Dagger binds by return type, not by method name, so each interface may have only one provider
   * in a graph. A second IAlertsService binding would fail at compile time as a duplicate.
   */
  @Provides
  public static IAlertsService provideAlertsService(CasprAdapter adapter) {
    // The first class fixes the type the proxy presents to callers; the second names the service
    // class the adapter pairs with it.
    return adapter.create(IAlertsService.class, AlertsService.class);
  }

  @Provides
  public static IAnnouncementsService provideAnnouncementsService(CasprAdapter adapter) {
    return adapter.create(IAnnouncementsService.class, AnnouncementsService.class);
  }

  @Provides
  public static IAuthService provideAuthService(CasprAdapter adapter) {
    return adapter.create(IAuthService.class, AuthService.class);
  }

  @Provides
  public static IBillingService provideBillingService(CasprAdapter adapter) {
    return adapter.create(IBillingService.class, BillingService.class);
  }

  @Provides
  public static IBrowseService provideBrowseService(CasprAdapter adapter) {
    return adapter.create(IBrowseService.class, BrowseService.class);
  }

  @Provides
  public static IConversationService provideConversationService(CasprAdapter adapter) {
    return adapter.create(IConversationService.class, ConversationService.class);
  }

  @Provides
  public static IExperimentsService provideExperimentsService(CasprAdapter adapter) {
    return adapter.create(IExperimentsService.class, ExperimentsService.class);
  }

  @Provides
  public static IFriendRequestService provideFriendRequestService(CasprAdapter adapter) {
    return adapter.create(IFriendRequestService.class, FriendRequestService.class);
  }

  @Provides
  public static IFriendsService provideFriendsService(CasprAdapter adapter) {
    return adapter.create(IFriendsService.class, FriendsService.class);
  }

  /**
   * The provides prefix, unlike its neighbours' provide, makes no difference to Dagger; renaming
   * it changes nothing for the code that injects IGiphyService.
   */
  @Provides
  public static IGiphyService providesGiphyService(CasprAdapter adapter) {
    return adapter.create(IGiphyService.class, GiphyService.class);
  }

  @Provides
  public static ILuvService provideLuvService(CasprAdapter adapter) {
    return adapter.create(ILuvService.class, LuvService.class);
  }

  /**
   * IMeetmeLocalService and IMeetmeService are separate bindings, each with its own service class,
   * so injecting one never yields the other.
   */
  @Provides
  public static IMeetmeLocalService providesMeetmeLocalService(CasprAdapter adapter) {
    return adapter.create(IMeetmeLocalService.class, MeetmeLocalService.class);
  }

  @Provides
  public static IMeetmeService provideMeetmeService(CasprAdapter adapter) {
    return adapter.create(IMeetmeService.class, MeetmeService.class);
  }

  /**
   * The same holds for messages: the local and the plain interface each get their own proxy and
   * their own service class.
   */
  @Provides
  public static IMessagesLocalService provideMessagesLocalService(CasprAdapter adapter) {
    return adapter.create(IMessagesLocalService.class, MessagesLocalService.class);
  }

  @Provides
  public static IMessagesService provideMessagesService(CasprAdapter adapter) {
    return adapter.create(IMessagesService.class, MessagesService.class);
  }

  @Provides
  public static INewsfeedService provideNewsfeedService(CasprAdapter adapter) {
    return adapter.create(INewsfeedService.class, NewsfeedService.class);
  }

  /**
   * Interfaces outside com.obbevio.service.interfaces, such as pets, giphy, meetme and profile,
   * are bound here in exactly the same way.
   */
  @Provides
  public static IPetsService providePetsService(CasprAdapter adapter) {
    return adapter.create(IPetsService.class, PetsService.class);
  }

  @Provides
  public static IPhotoUploadService providePhotoUploadService(CasprAdapter adapter) {
    return adapter.create(IPhotoUploadService.class, PhotoUploadService.class);
  }

  @Provides
  public static IPhotosService providePhotosService(CasprAdapter adapter) {
    return adapter.create(IPhotosService.class, PhotosService.class);
  }

  @Provides
  public static IProfileService provideProfileService(CasprAdapter adapter) {
    return adapter.create(IProfileService.class, ProfileService.class);
  }

  @Provides
  public static IReportService provideReportService(CasprAdapter adapter) {
    return adapter.create(IReportService.class, ReportService.class);
  }

  @Provides
  public static ISettingsService provideSettingsService(CasprAdapter adapter) {
    return adapter.create(ISettingsService.class, SettingsService.class);
  }

  @Provides
  public static IStartupService provideStartupService(CasprAdapter adapter) {
    return adapter.create(IStartupService.class, StartupService.class);
  }

  @Provides
  public static IStoreService provideStoreService(CasprAdapter adapter) {
    return adapter.create(IStoreService.class, StoreService.class);
  }

  @Provides
  public static IVipService provideVipService(CasprAdapter adapter) {
    // Because nothing is scoped, two IVipService fields in one target get two proxies, both over
    // the same fragment-local adapter.
    return adapter.create(IVipService.class, VipService.class);
  }
}
