package com.obbevio.di.graph;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesExploreApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesPetsApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesStreamerApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesVipApiFactory;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.graph.module.BindingContentProviderModule_TaggedProvider;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pets.PetsService;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.profile.ProfileService;
import com.obbevio.provider.TaggedProvider;
import com.obbevio.service.BindingServiceModule_PetsService;
import com.obbevio.service.BindingServiceModule_PhotoUploadService;
import com.obbevio.service.BindingServiceModule_PhotosService;
import com.obbevio.service.BindingServiceModule_ProfileService;
import com.obbevio.service.BindingServiceModule_ReportService;
import com.obbevio.service.BindingServiceModule_SettingsService;
import com.obbevio.service.BindingServiceModule_StartupService;
import com.obbevio.service.BindingServiceModule_StoreService;
import com.obbevio.service.BindingServiceModule_VipService;
import com.obbevio.service.BrowseService;
import com.obbevio.service.FriendsService;
import com.obbevio.service.PhotoUploadService;
import com.obbevio.service.PhotosService;
import com.obbevio.service.ReportService;
import com.obbevio.service.SettingsService;
import com.obbevio.service.StartupService;
import com.obbevio.service.StoreService;
import com.obbevio.service.VipService;
import com.obbevio.util.UploadManager;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;
import com.obbevio.util.sync.VipSync;

import dagger.android.AndroidInjector;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Field injector for the Android-created objects bound here: a content provider and a set of
 * services. The system builds those objects itself, so nothing can pass their dependencies through
 * a constructor. Each nested subcomponent writes the dependencies straight into the object's
 * fields. Every provider below must be assigned before any inject method runs, because calling
 * get() on a null field throws a NullPointerException.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  public Provider<Context> contextProvider;

  public Provider<Application> applicationProvider;

  public Provider<Executor> executorProvider;

  public Provider<GlobalPreferences> globalPreferencesProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<Endpoint> endpointProvider;

  /**
   * Same type as deviceId, so the two are told apart only by field name. Swapping them would still
   * compile but would hand out the wrong string.
   */
  public Provider<String> stringProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<CasprAdapter> casprAdapterProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  /**
   * Feeds StartupService.mDeviceAppId. It is a separate binding from stringProvider even though
   * both are Provider<String>.
   */
  public Provider<String> deviceId;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<TaggedApiComponent> taggedApiComponentProvider;

  public Provider<PinchpointsSync> pinchpointsSyncProvider;

  public Provider<UserComponent.Factory> userComponentFactoryProvider;

  public Provider<RegFlowLogger> regFlowLoggerProvider;

  public Provider<CleverTapTracker> cleverTapTrackerProvider;

  public Provider<AdjustLogger> adjustLoggerProvider;

  public Provider<VipSync> vipSyncProvider;

  public Provider<ContentResolver> contentResolverProvider;

  public Provider<TaggedApiConverter> taggedApiConverterProvider;

  public Provider<UserApi> userApiProvider;

  public Provider<BatchCall.Factory> batchCallFactoryProvider;

  public Provider<UploadManager> uploadManager;

  /**
   * Non-static so that inject can read the outer component's providers directly.
   */
  public final class TaggedProviderSubcomponentImpl
      implements BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent {
    /**
     * The seed instance is not kept. The same object arrives again through inject, which does all
     * the work.
     */
    public TaggedProviderSubcomponentImpl(TaggedProvider provider) {
    }

    /**
     * A content provider can be created by the platform before Application.onCreate. This inject
     * therefore depends on authenticationManagerProvider and userComponentFactoryProvider already
     * being set when the provider asks for injection.
     */
    @Override
    public void inject(TaggedProvider provider) {
      provider.mAuthenticationManager = authenticationManagerProvider.get();
      provider.mUserFactory = userComponentFactoryProvider.get();
    }
  }

  public final class TaggedProviderSubcomponentFactory
      implements BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent.Factory {
    public TaggedProviderSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<TaggedProvider> create(TaggedProvider seedInstance) {
      return new TaggedProviderSubcomponentImpl(seedInstance);
    }
  }

  public final class VipServiceSubcomponentImpl implements BindingServiceModule_VipService.VipServiceSubcomponent {
    public VipServiceSubcomponentImpl(VipService service) {
    }

    /**
     * Sets the five fields that every service in this component receives first, then the
     * VIP-specific ones.
     */
    @Override
    public void inject(VipService service) {
      service.mContentResolver = contentResolverProvider.get();
      // taggedApi and the other API helpers are static and take this component explicitly, so each
      // call resolves against this outer instance.
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      // The VIP API is derived from taggedApiComponentProvider on every inject rather than being
      // held as a field of its own.
      service.mVipApi = Api1CompatModule_ProvidesVipApiFactory.providesVipApi(taggedApiComponentProvider.get());
      service.mVipSync = vipSyncProvider.get();
    }
  }

  public final class VipServiceSubcomponentFactory
      implements BindingServiceModule_VipService.VipServiceSubcomponent.Factory {
    public VipServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<VipService> create(VipService seedInstance) {
      return new VipServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class StartupServiceSubcomponentImpl
      implements BindingServiceModule_StartupService.StartupServiceSubcomponent {
    public StartupServiceSubcomponentImpl(StartupService service) {
    }

    /**
     * Besides injecting StartupService itself, this builds its helper services with plain
     * constructors. Each helper receives the same fields that its own subcomponent's inject would
     * set. If a helper's inject gains or loses a field, the matching block here must change too.
     * Otherwise the copy held by StartupService ends up with that field still null.
     */
    @Override
    public void inject(StartupService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      // A fresh FriendsService for this StartupService only. It is never passed through a
      // subcomponent, so only the assignments below populate it.
      FriendsService friendsService = new FriendsService();
      friendsService.mContentResolver = contentResolverProvider.get();
      friendsService.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      friendsService.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      friendsService.mAnalyticsManager = analyticsManagerProvider.get();
      friendsService.mUserFactory = userComponentFactoryProvider.get();
      friendsService.mFriendsApi = DaggerApplicationComponentRelease.friendsApi(DaggerApplicationComponentRelease.this);
      service.mFriendsService = friendsService;
      // Must match the field list in PetsServiceSubcomponentImpl.inject.
      PetsService petsService = new PetsService();
      petsService.mContentResolver = contentResolverProvider.get();
      petsService.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      petsService.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      petsService.mAnalyticsManager = analyticsManagerProvider.get();
      petsService.mUserFactory = userComponentFactoryProvider.get();
      petsService.mPetsApi = Api1CompatModule_ProvidesPetsApiFactory.providesPetsApi(taggedApiComponentProvider.get());
      petsService.mApiConverter = taggedApiConverterProvider.get();
      petsService.mCleverTapTracker = cleverTapTrackerProvider.get();
      service.mPetsService = petsService;
      // Must match the field list in SettingsServiceSubcomponentImpl.inject.
      SettingsService settingsService = new SettingsService();
      settingsService.mContentResolver = contentResolverProvider.get();
      settingsService.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      settingsService.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      settingsService.mAnalyticsManager = analyticsManagerProvider.get();
      settingsService.mUserFactory = userComponentFactoryProvider.get();
      settingsService.mAccountApi = DaggerApplicationComponentRelease.accountApi(DaggerApplicationComponentRelease.this);
      service.mSettingsService = settingsService;
      // Must match the field list in ProfileServiceSubcomponentImpl.inject.
      ProfileService profileService = new ProfileService();
      profileService.mContentResolver = contentResolverProvider.get();
      profileService.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      profileService.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      profileService.mAnalyticsManager = analyticsManagerProvider.get();
      profileService.mUserFactory = userComponentFactoryProvider.get();
      profileService.mProfileApi = DaggerApplicationComponentRelease.profileApi(DaggerApplicationComponentRelease.this);
      profileService.mUserApi = userApiProvider.get();
      profileService.mStreamerApi = Api1CompatModule_ProvidesStreamerApiFactory.providesStreamerApi(taggedApiComponentProvider.get());
      profileService.mBatchFactory = batchCallFactoryProvider.get();
      service.mProfileService = profileService;
      // BrowseService has no subcomponent in this component, so this block is the only place its
      // fields are set.
      BrowseService browseService = new BrowseService();
      browseService.mContentResolver = contentResolverProvider.get();
      browseService.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      browseService.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      browseService.mAnalyticsManager = analyticsManagerProvider.get();
      browseService.mUserFactory = userComponentFactoryProvider.get();
      browseService.mExploreApi = Api1CompatModule_ProvidesExploreApiFactory.providesExploreApi(taggedApiComponentProvider.get());
      browseService.mBrowseApi = DaggerApplicationComponentRelease.browseApi(DaggerApplicationComponentRelease.this);
      browseService.mApiConverter = taggedApiConverterProvider.get();
      browseService.mExperimentsManager = experimentsManagerProvider.get();
      service.mBrowseService = browseService;
      // StartupService's own remaining fields are set only after all five helpers are attached.
      // Each line still depends only on the component's providers, so the order is not required
      // for correctness.
      service.mPinchpointsSync = pinchpointsSyncProvider.get();
      service.mPhotosApi = DaggerApplicationComponentRelease.photosApi(DaggerApplicationComponentRelease.this);
      service.mApiConverter = taggedApiConverterProvider.get();
      // Reads the deviceId binding, not stringProvider.
      service.mDeviceAppId = deviceId.get();
    }
  }

  public final class StartupServiceSubcomponentFactory
      implements BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory {
    public StartupServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<StartupService> create(StartupService seedInstance) {
      return new StartupServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class SettingsServiceSubcomponentImpl
      implements BindingServiceModule_SettingsService.SettingsServiceSubcomponent {
    public SettingsServiceSubcomponentImpl(SettingsService service) {
    }

    /**
     * Base service fields plus the account API.
     */
    @Override
    public void inject(SettingsService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      service.mAccountApi = DaggerApplicationComponentRelease.accountApi(DaggerApplicationComponentRelease.this);
    }
  }

  public final class SettingsServiceSubcomponentFactory
      implements BindingServiceModule_SettingsService.SettingsServiceSubcomponent.Factory {
    public SettingsServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<SettingsService> create(SettingsService seedInstance) {
      return new SettingsServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class StoreServiceSubcomponentImpl
      implements BindingServiceModule_StoreService.StoreServiceSubcomponent {
    public StoreServiceSubcomponentImpl(StoreService service) {
    }

    /**
     * Base service fields plus the store API.
     */
    @Override
    public void inject(StoreService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      service.mStoreApi = DaggerApplicationComponentRelease.storeApi(DaggerApplicationComponentRelease.this);
    }
  }

  public final class StoreServiceSubcomponentFactory
      implements BindingServiceModule_StoreService.StoreServiceSubcomponent.Factory {
    public StoreServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<StoreService> create(StoreService seedInstance) {
      return new StoreServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class ProfileServiceSubcomponentImpl
      implements BindingServiceModule_ProfileService.ProfileServiceSubcomponent {
    public ProfileServiceSubcomponentImpl(ProfileService service) {
    }

    /**
     * Base service fields plus the profile, user, streamer and batch-call dependencies. The same
     * set is repeated for the ProfileService that StartupService builds.
     */
    @Override
    public void inject(ProfileService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      service.mProfileApi = DaggerApplicationComponentRelease.profileApi(DaggerApplicationComponentRelease.this);
      service.mUserApi = userApiProvider.get();
      service.mStreamerApi = Api1CompatModule_ProvidesStreamerApiFactory.providesStreamerApi(taggedApiComponentProvider.get());
      service.mBatchFactory = batchCallFactoryProvider.get();
    }
  }

  public final class ProfileServiceSubcomponentFactory
      implements BindingServiceModule_ProfileService.ProfileServiceSubcomponent.Factory {
    public ProfileServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<ProfileService> create(ProfileService seedInstance) {
      return new ProfileServiceSubcomponentImpl(seedInstance);
    }
  }

  /**
   * ReportService combines the account and profile APIs with the user API and batch factory.
   * Unlike ProfileService, it gets no streamer API.
   */
  public final class ReportServiceSubcomponentImpl
      implements BindingServiceModule_ReportService.ReportServiceSubcomponent {
    public ReportServiceSubcomponentImpl(ReportService service) {
    }

    @Override
    public void inject(ReportService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      service.mAccountApi = DaggerApplicationComponentRelease.accountApi(DaggerApplicationComponentRelease.this);
      service.mProfileApi = DaggerApplicationComponentRelease.profileApi(DaggerApplicationComponentRelease.this);
      service.mUserApi = userApiProvider.get();
      service.mBatchFactory = batchCallFactoryProvider.get();
    }
  }

  public final class ReportServiceSubcomponentFactory
      implements BindingServiceModule_ReportService.ReportServiceSubcomponent.Factory {
    public ReportServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<ReportService> create(ReportService seedInstance) {
      return new ReportServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class PhotosServiceSubcomponentImpl
      implements BindingServiceModule_PhotosService.PhotosServiceSubcomponent {
    public PhotosServiceSubcomponentImpl(PhotosService service) {
    }

    /**
     * Photo listing needs pinchpoints sync and the profile-side APIs in addition to the photos
     * API.
     */
    @Override
    public void inject(PhotosService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      service.mPhotosApi = DaggerApplicationComponentRelease.photosApi(DaggerApplicationComponentRelease.this);
      service.mPinchpointsSync = pinchpointsSyncProvider.get();
      service.mProfileApi = DaggerApplicationComponentRelease.profileApi(DaggerApplicationComponentRelease.this);
      service.mUserApi = userApiProvider.get();
      service.mBatchFactory = batchCallFactoryProvider.get();
    }
  }

  public final class PhotosServiceSubcomponentFactory
      implements BindingServiceModule_PhotosService.PhotosServiceSubcomponent.Factory {
    public PhotosServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<PhotosService> create(PhotosService seedInstance) {
      return new PhotosServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class PhotoUploadServiceSubcomponentImpl
      implements BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent {
    public PhotoUploadServiceSubcomponentImpl(PhotoUploadService service) {
    }

    /**
     * This has the widest field set of any service here: upload manager, image loader, and three
     * analytics loggers (registration flow, Adjust, CleverTap) on top of the photo and profile
     * APIs.
     */
    @Override
    public void inject(PhotoUploadService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      service.mPhotosApi = DaggerApplicationComponentRelease.photosApi(DaggerApplicationComponentRelease.this);
      service.mUploadManager = uploadManager.get();
      service.mPinchpointsSync = pinchpointsSyncProvider.get();
      // The image loader comes from a static helper on the component, not from a stored provider,
      // so it is resolved on each inject.
      service.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
      service.mProfileApi = DaggerApplicationComponentRelease.profileApi(DaggerApplicationComponentRelease.this);
      service.mUserApi = userApiProvider.get();
      service.mBatchFactory = batchCallFactoryProvider.get();
      service.mRegFlowLogger = regFlowLoggerProvider.get();
      service.mAdjustLogger = adjustLoggerProvider.get();
      service.mCleverTapTracker = cleverTapTrackerProvider.get();
    }
  }

  public final class PhotoUploadServiceSubcomponentFactory
      implements BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent.Factory {
    public PhotoUploadServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<PhotoUploadService> create(PhotoUploadService seedInstance) {
      return new PhotoUploadServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class PetsServiceSubcomponentImpl implements BindingServiceModule_PetsService.PetsServiceSubcomponent {
    public PetsServiceSubcomponentImpl(PetsService service) {
    }

    /**
     * Must stay in step with the PetsService block in StartupServiceSubcomponentImpl.inject, which
     * sets the same fields on its own instance.
     */
    @Override
    public void inject(PetsService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      service.mPetsApi = Api1CompatModule_ProvidesPetsApiFactory.providesPetsApi(taggedApiComponentProvider.get());
      service.mApiConverter = taggedApiConverterProvider.get();
      service.mCleverTapTracker = cleverTapTrackerProvider.get();
    }
  }

  public final class PetsServiceSubcomponentFactory
      implements BindingServiceModule_PetsService.PetsServiceSubcomponent.Factory {
    public PetsServiceSubcomponentFactory() {
    }
  }
}
