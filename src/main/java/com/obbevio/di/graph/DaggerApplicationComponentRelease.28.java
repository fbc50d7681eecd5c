package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;
import com.obbevio.activity.ActivityReference;
import com.obbevio.adapter.SectionTitlesAdapter;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.pool.AdCollection;
import com.obbevio.ads.pool.MrecPool;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.ActivityUserLocalComponent;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.live.text.formater.NumberFormatter;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.profile.photos.ads.hardblock.GalleryHardblockAdDialogFragment;
import com.obbevio.profile.photos.logic.PhotoDetailActivity;
import com.obbevio.profile.photos.logic.PhotoDetailComponent;
import com.obbevio.profile.photos.logic.PhotoDetailModule_ProvidePhotoDetailHelperFactory;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_MeetmeLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.contentguidelines.SnsContentGuidelinesTaggedActivity;
import com.obbevio.sns.levels.LevelViewerProgressTaggedActivity;
import com.obbevio.sns.levels.LevelsInfoTaggedActivity;
import com.obbevio.store.StoreActivityState;
import com.obbevio.store.StoreActivityUi_MembersInjector;
import com.obbevio.store.credits.CreditsStoreActivity;
import com.obbevio.store.credits.StoreCreditsInject;
import com.obbevio.store.credits.StoreCreditsInject_StoreCreditsModule_ProvidesCurrencyLoggerFactory;
import com.obbevio.store.credits.StoreCreditsInject_StoreCreditsModule_ProvidesParamsFactory;
import com.obbevio.store.credits.StoreCreditsInject_StoreCreditsModule_ProvidesSectionTitlesAdapterFactory;
import com.obbevio.store.credits.StoreCreditsInject_StoreCreditsModule_ProvidesSubtitleFormatterFactory;
import com.obbevio.store.gold.StoreGoldInject;
import com.obbevio.store.gold.StoreGoldInject_StoreGoldModule_ProvidesCurrencyLoggerFactory;
import com.obbevio.store.gold.StoreGoldInject_StoreGoldModule_ProvidesParamsFactory;
import com.obbevio.store.gold.StoreGoldInject_StoreGoldModule_ProvidesSectionTitlesAdapterFactory;
import com.obbevio.store.gold.StoreGoldInject_StoreGoldModule_ProvidesSubtitleFormatterFactory;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.TimeProvider;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;
import com.obbevio.util.sync.VipSync;
import com.obbevio.videocalling.VideoCallActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.tracker.SnsTracker;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Application-wide graph. The Provider fields below are read directly by the nested component
 * classes through their enclosing instance, so they must all be assigned before any nested
 * component is created.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
	/**
	 * The Application instance this graph was created with.
	 */
	public final Application application;

	public Provider<Application> applicationProvider;

	public Provider<Context> contextProvider;

	public Provider<Executor> executorProvider;

	public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

	public Provider<GlobalPreferences> globalPreferencesProvider;

	public Provider<AuthenticationManager> authenticationManagerProvider;

	public Provider<Endpoint> endpointProvider;

	public Provider<String> stringProvider;

	public Provider<NetworkManager> networkManagerProvider;

	public Provider<ExperimentsManager> experimentsManagerProvider;

	public Provider<AnalyticsManager> analyticsManagerProvider;

	public Provider<ActivityReference> activityReferenceProvider;

	public Provider<IMessagesService> messagesServiceProvider;

	public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;

	public Provider<BindingServiceModule_MeetmeLocalService.MeetmeLocalServiceSubcomponent.Factory> meetmeLocalServiceSubcomponentFactoryProvider;

	public Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

	public Provider<AppUpdateManager> appUpdateManagerProvider;

	public Provider<FacebookLogger> facebookLoggerProvider;

	public Provider<Set<SnsTracker>> snsTrackersProvider;

	public Provider<CleverTapTracker> cleverTapTrackerProvider;

	public Provider<AdjustLogger> adjustLoggerProvider;

	public Provider<VipSync> vipSyncProvider;

	public Provider<AdCollection> adCollectionProvider;

	public Provider<AdCollection> bannerAdsCollectionProvider;

	public Provider<PaymentLogger> paymentLoggerProvider;

	public Provider<TimeProvider> timeProviderProvider;

	/**
	 * Graph scoped to one signed-in account. As a non-static inner class it keeps the application
	 * component reachable and reads its providers directly.
	 */
	public final class UserComponentReleaseImpl implements UserComponentRelease {
		/**
		 * The account this component was created for.
		 */
		public final String accountId;

		public Provider<String> accountIdProvider;

		public Provider<ContractFacade> contractFacadeProvider;

		public Provider<UserPreferences> userPreferencesProvider;

		public Provider<UserFcmRegistrationIdPref> userFcmRegistrationIdPrefProvider;

		public Provider<UserFcmAppVersionPref> userFcmAppVersionPrefProvider;

		public Provider<FcmManager> fcmManagerProvider;

		public Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;

		public Provider<TaggedProviderComponent> taggedProviderComponentProvider;

		public Provider<TmgEconomyApi> tmgEconomyApiProvider;

		public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;

		public Provider<OverlayConfig> overlayConfigProvider;

		public Provider<UserValidationTimestampPref>
				userValidationTimestampPrefProvider;

		public Provider<AdIds> adIdsProvider;

		public Provider<AdSwitches> adSwitchesProvider;

		public Provider<MrecPool> mrecPoolProvider;

		public Provider<PetsRepository> petsRepositoryProvider;

		public Provider<LivePreviewManager> livePreviewManagerProvider;

		/**
		 * Graph scoped to one FragmentActivity. activityProvider and fragmentActivityProvider are
		 * read by the store components' constructors, so they must be set before those components
		 * are built.
		 */
		public final class ActivityUserComponentImpl implements ActivityUserComponent {
			/**
			 * The activity this component was created for.
			 */
			public final FragmentActivity fragmentActivity;

			public Provider<FragmentActivity> fragmentActivityProvider;

			public Provider<Navigator> navigatorProvider;

			public Provider<Activity> activityProvider;

			/**
			 * Injector for the individual activity classes. Each inject() call does a fresh get()
			 * on every provider, so whether two activities share an instance depends on how that
			 * provider was created.
			 */
			public final class ActivityUserLocalComponentImpl implements ActivityUserLocalComponent {
				public Provider<CasprAdapter> casprAdapter;

				@Override
				public void inject(LevelsInfoTaggedActivity activity) {
					// The same fifteen base fields are filled in the same order for every activity
					// handled here; a new base field has to be added to each inject() method,
					// including those of the nested components.
					activity.mCasprAdapter = casprAdapter.get();
					activity.mExperimentsManager = experimentsManagerProvider.get();
					activity.mAnalyticsManager = analyticsManagerProvider.get();
					activity.mAppUpdateManager = appUpdateManagerProvider.get();
					activity.mNetworkManager = networkManagerProvider.get();
					// The image loader comes from a static helper given the application component,
					// not from a provider field.
					activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
					activity.mAdActivity = activityReferenceProvider.get();
					activity.mFacebookLogger = facebookLoggerProvider.get();
					activity.mGlobalPreferences = globalPreferencesProvider.get();
					activity.mVipSync = vipSyncProvider.get();
					activity.mContract = contractFacadeProvider.get();
					activity.mAdIds = adIdsProvider.get();
					activity.mAdSwitches = adSwitchesProvider.get();
					activity.mFcmManager = fcmManagerProvider.get();
					activity.mCleverTapTracker = cleverTapTrackerProvider.get();
				}

				@Override
				public void inject(SnsContentGuidelinesTaggedActivity activity) {
					activity.mCasprAdapter = casprAdapter.get();
					activity.mExperimentsManager = experimentsManagerProvider.get();
					activity.mAnalyticsManager = analyticsManagerProvider.get();
					activity.mAppUpdateManager = appUpdateManagerProvider.get();
					activity.mNetworkManager = networkManagerProvider.get();
					activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
					activity.mAdActivity = activityReferenceProvider.get();
					activity.mFacebookLogger = facebookLoggerProvider.get();
					activity.mGlobalPreferences = globalPreferencesProvider.get();
					activity.mVipSync = vipSyncProvider.get();
					activity.mContract = contractFacadeProvider.get();
					activity.mAdIds = adIdsProvider.get();
					activity.mAdSwitches = adSwitchesProvider.get();
					activity.mFcmManager = fcmManagerProvider.get();
					activity.mCleverTapTracker = cleverTapTrackerProvider.get();
				}

				@Override
				public void inject(VideoCallActivity activity) {
					activity.mCasprAdapter = casprAdapter.get();
					activity.mExperimentsManager = experimentsManagerProvider.get();
					activity.mAnalyticsManager = analyticsManagerProvider.get();
					activity.mAppUpdateManager = appUpdateManagerProvider.get();
					activity.mNetworkManager = networkManagerProvider.get();
					activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
					activity.mAdActivity = activityReferenceProvider.get();
					activity.mFacebookLogger = facebookLoggerProvider.get();
					activity.mGlobalPreferences = globalPreferencesProvider.get();
					activity.mVipSync = vipSyncProvider.get();
					activity.mContract = contractFacadeProvider.get();
					activity.mAdIds = adIdsProvider.get();
					activity.mAdSwitches = adSwitchesProvider.get();
					activity.mFcmManager = fcmManagerProvider.get();
					activity.mCleverTapTracker = cleverTapTrackerProvider.get();
				}

				@Override
				public void inject(LevelViewerProgressTaggedActivity activity) {
					activity.mCasprAdapter = casprAdapter.get();
					activity.mExperimentsManager = experimentsManagerProvider.get();
					activity.mAnalyticsManager = analyticsManagerProvider.get();
					activity.mAppUpdateManager = appUpdateManagerProvider.get();
					activity.mNetworkManager = networkManagerProvider.get();
					activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
					activity.mAdActivity = activityReferenceProvider.get();
					activity.mFacebookLogger = facebookLoggerProvider.get();
					activity.mGlobalPreferences = globalPreferencesProvider.get();
					activity.mVipSync = vipSyncProvider.get();
					activity.mContract = contractFacadeProvider.get();
					activity.mAdIds = adIdsProvider.get();
					activity.mAdSwitches = adSwitchesProvider.get();
					activity.mFcmManager = fcmManagerProvider.get();
					activity.mCleverTapTracker = cleverTapTrackerProvider.get();
				}

				/**
				 * Per-activity component for a photo detail screen. It keeps the activity passed
				 * to its builder so the adapter helper can be bound to it.
				 */
				public final class PhotoDetailComponentImpl implements PhotoDetailComponent {
					public final PhotoDetailActivity photoDetailActivity;

					private PhotoDetailComponentImpl(PhotoDetailActivity photoDetailActivityParam) {
						photoDetailActivity = photoDetailActivityParam;
					}

					@Override
					public void inject(PhotoDetailActivity activity) {
						activity.mCasprAdapter = casprAdapter.get();
						activity.mExperimentsManager = experimentsManagerProvider.get();
						activity.mAnalyticsManager = analyticsManagerProvider.get();
						activity.mAppUpdateManager = appUpdateManagerProvider.get();
						activity.mNetworkManager = networkManagerProvider.get();
						activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
						activity.mAdActivity = activityReferenceProvider.get();
						activity.mFacebookLogger = facebookLoggerProvider.get();
						activity.mGlobalPreferences = globalPreferencesProvider.get();
						activity.mVipSync = vipSyncProvider.get();
						activity.mContract = contractFacadeProvider.get();
						activity.mAdIds = adIdsProvider.get();
						activity.mAdSwitches = adSwitchesProvider.get();
						activity.mFcmManager = fcmManagerProvider.get();
						activity.mCleverTapTracker = cleverTapTrackerProvider.get();
						activity.mPhotosService = photosService();
						// mContract and mContractFacade both come from contractFacadeProvider.
						activity.mContractFacade = contractFacadeProvider.get();
						// The helper is built from the activity handed to the builder, not from
						// the inject argument, so one component should serve only the activity it
						// was built for.
						activity.mAdapterHelper = PhotoDetailModule_ProvidePhotoDetailHelperFactory.providePhotoDetailHelper(photoDetailActivity, experimentsManagerProvider.get(), adSwitchesProvider.get(), adIdsProvider.get(), mrecPoolProvider.get());
					}

					/**
					 * The dialog fragment receives only the image loader, CASPR adapter,
					 * experiments, contract, ad ids and MREC pool, not the full activity set.
					 */
					@Override
					public void inject(GalleryHardblockAdDialogFragment fragment) {
						fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
						fragment.mCasprAdapter = casprAdapter.get();
						fragment.mExperimentsManager = experimentsManagerProvider.get();
						fragment.contractFacade = contractFacadeProvider.get();
						fragment.adIds = adIdsProvider.get();
						fragment.mrecPool = mrecPoolProvider.get();
					}
				}

				/**
				 * Builder for PhotoDetailComponent; activity() must be called with a non-null
				 * activity before build().
				 */
				public final class PhotoDetailComponentBuilder implements PhotoDetailComponent.Builder {
					public PhotoDetailActivity activity;

					private PhotoDetailComponentBuilder() {
					}

					@Override
					public PhotoDetailComponent.Builder activity(PhotoDetailActivity activity) {
						if (activity == null) {
							// Throwing NullPointerException at once rejects a null activity here
							// rather than later in build().
							throw null;
						}
						this.activity = activity;
						return this;
					}

					@Override
					public PhotoDetailComponent build() {
						// Throws if activity() was never called, so build() cannot produce a
						// component without its activity.
						Preconditions.checkBuilderRequirement(activity, PhotoDetailActivity.class);
						return new PhotoDetailComponentImpl(activity);
					}
				}

				/**
				 * Component for the credits store screen. Its four providers are memoized per
				 * instance, so a new component gives a fresh state, adapter, formatter and logger.
				 */
				public final class SCI_ComponentImpl implements StoreCreditsInject.Component {
					public Provider<NumberFormatter> numberFormatterProvider;

					public Provider<SectionTitlesAdapter> sectionTitlesAdapterProvider;

					public Provider<StoreActivityState> storeActivityStateProvider;

					public Provider<CurrencyLogger> currencyLoggerProvider;

					private SCI_ComponentImpl() {
						// DoubleCheck.provider memoizes: the first get() builds the value and
						// every later get() on this component returns that same instance, so one
						// store screen shares a single formatter, adapter, state and logger.
						this.numberFormatterProvider = DoubleCheck.provider(new StoreCreditsInject_StoreCreditsModule_ProvidesSubtitleFormatterFactory(activityProvider));
						this.sectionTitlesAdapterProvider = DoubleCheck.provider(new StoreCreditsInject_StoreCreditsModule_ProvidesSectionTitlesAdapterFactory(fragmentActivityProvider));
						this.storeActivityStateProvider = DoubleCheck.provider(new StoreCreditsInject_StoreCreditsModule_ProvidesParamsFactory(fragmentActivityProvider));
						// The logger factory holds storeActivityStateProvider, so that field must
						// be assigned before this line; moving it lower would pass null into the
						// factory.
						this.currencyLoggerProvider = DoubleCheck.provider(new StoreCreditsInject_StoreCreditsModule_ProvidesCurrencyLoggerFactory(storeActivityStateProvider, adjustLoggerProvider, paymentLoggerProvider, analyticsManagerProvider, appsFlyerLoggerProvider));
					}

					@Override
					public void inject(CreditsStoreActivity activity) {
						activity.mCasprAdapter = casprAdapter.get();
						activity.mExperimentsManager = experimentsManagerProvider.get();
						activity.mAnalyticsManager = analyticsManagerProvider.get();
						activity.mAppUpdateManager = appUpdateManagerProvider.get();
						activity.mNetworkManager = networkManagerProvider.get();
						activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
						activity.mAdActivity = activityReferenceProvider.get();
						activity.mFacebookLogger = facebookLoggerProvider.get();
						activity.mGlobalPreferences = globalPreferencesProvider.get();
						activity.mVipSync = vipSyncProvider.get();
						activity.mContract = contractFacadeProvider.get();
						activity.mAdIds = adIdsProvider.get();
						activity.mAdSwitches = adSwitchesProvider.get();
						activity.mFcmManager = fcmManagerProvider.get();
						activity.mCleverTapTracker = cleverTapTrackerProvider.get();
						// The title formatter goes through the members injector of StoreActivityUi
						// rather than a direct field write, and it comes from the memoized
						// per-component formatter.
						StoreActivityUi_MembersInjector.injectTitleFormatter(activity, numberFormatterProvider.get());
						// The provider itself is stored, not an adapter, so nothing is built until
						// the activity calls get(); repeated calls return the same memoized
						// adapter.
						activity.mAdapterProvider = sectionTitlesAdapterProvider;
						activity.mActivityState = storeActivityStateProvider.get();
						activity.mLogger = currencyLoggerProvider.get();
					}
				}

				/**
				 * Component built from StoreGoldInject. It sets up gold-store providers, and its
				 * inject() fills an SnsBroadcastActivity with the base fields plus economy, Adjust
				 * and ad-collection fields.
				 */
				public final class SGI_ComponentImpl implements StoreGoldInject.Component {
					public Provider<NumberFormatter> numberFormatterProvider;

					public Provider<StoreActivityState> storeActivityStateProvider;

					public Provider<SectionTitlesAdapter> sectionTitlesAdapterProvider;

					public Provider<CurrencyLogger> currencyLoggerProvider;

					/**
					 * The DoubleCheck wrappers create nothing until get() is called, so building
					 * this component only allocates the wrappers.
					 */
					private SGI_ComponentImpl() {
						this.numberFormatterProvider = DoubleCheck.provider(new StoreGoldInject_StoreGoldModule_ProvidesSubtitleFormatterFactory(activityProvider));
						this.storeActivityStateProvider = DoubleCheck.provider(new StoreGoldInject_StoreGoldModule_ProvidesParamsFactory(fragmentActivityProvider));
						// The gold adapter factory takes storeActivityStateProvider, unlike the
						// credits one, so here the state provider has to be assigned first.
						this.sectionTitlesAdapterProvider = DoubleCheck.provider(new StoreGoldInject_StoreGoldModule_ProvidesSectionTitlesAdapterFactory(fragmentActivityProvider, storeActivityStateProvider));
						// The logger and the adapter read the same memoized StoreActivityState, so
						// both see the state parsed once from the activity.
						this.currencyLoggerProvider = DoubleCheck.provider(new StoreGoldInject_StoreGoldModule_ProvidesCurrencyLoggerFactory(storeActivityStateProvider, adjustLoggerProvider, paymentLoggerProvider, analyticsManagerProvider, appsFlyerLoggerProvider));
					}

					@Override
					public void inject(SnsBroadcastActivity activity) {
						activity.mCasprAdapter = casprAdapter.get();
						activity.mExperimentsManager = experimentsManagerProvider.get();
						activity.mAnalyticsManager = analyticsManagerProvider.get();
						activity.mAppUpdateManager = appUpdateManagerProvider.get();
						activity.mNetworkManager = networkManagerProvider.get();
						activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
						activity.mAdActivity = activityReferenceProvider.get();
						activity.mFacebookLogger = facebookLoggerProvider.get();
						activity.mGlobalPreferences = globalPreferencesProvider.get();
						activity.mVipSync = vipSyncProvider.get();
						activity.mContract = contractFacadeProvider.get();
						activity.mAdIds = adIdsProvider.get();
						activity.mAdSwitches = adSwitchesProvider.get();
						activity.mFcmManager = fcmManagerProvider.get();
						activity.mCleverTapTracker = cleverTapTrackerProvider.get();
						// The economy manager comes from the user component, so it belongs to the
						// signed-in account rather than to this screen.
						activity.mEconomyManager = snsEconomyManagerProvider.get();
						activity.mAdjustLogger = adjustLoggerProvider.get();
						// Both ad fields have type AdCollection but come from two separate
						// providers; swapping them would still compile but give the MREC slot the
						// banner collection and the reverse.
						activity.mMrecAdsCollection = adCollectionProvider.get();
						activity.mBannerAdsCollection = bannerAdsCollectionProvider.get();
					}
				}
			}
		}
	}
}
