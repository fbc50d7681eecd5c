package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import com.obbevio.activity.ActivityReference;
import com.obbevio.adapter.SectionTitlesAdapter;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.FriendsRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.ActivityUserLocalComponent;
import com.obbevio.di.graph.user.module.UserNavigationModule;
import com.obbevio.di.graph.user.module.UserPreferenceModule;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fcm.FcmManager;
import com.obbevio.live.analytics.StreamBufferingLogger;
import com.obbevio.live.browse.view.StreamBrowseComponent;
import com.obbevio.live.stream.gifts.StreamGiftComponent;
import com.obbevio.live.stream.gifts.StreamGiftModule_ProvideStreamGiftMvpFactoryFactory;
import com.obbevio.live.stream.gifts.StreamGiftMvp;
import com.obbevio.live.stream.gifts.StreamGiftView;
import com.obbevio.live.stream.play.flow.StreamPlayFlowComponent;
import com.obbevio.live.stream.play.flow.StreamPlayFlowModule;
import com.obbevio.live.stream.play.flow.StreamPlayFlowMvp;
import com.obbevio.live.stream.play.flow.StreamPlayFlowView;
import com.obbevio.live.stream.play.live.hud.StreamLiveHudComponent;
import com.obbevio.live.stream.play.live.hud.StreamLiveHudModule;
import com.obbevio.live.stream.play.live.hud.StreamLiveHudMvp;
import com.obbevio.live.stream.play.live.hud.StreamLiveHudView;
import com.obbevio.live.stream.play.live.hud.StreamPriorityMessagesModel;
import com.obbevio.live.stream.play.live.player.StreamLivePlayerComponent;
import com.obbevio.live.stream.play.live.player.StreamLivePlayerView;
import com.obbevio.live.stream.play.live.summary.StreamLiveSummaryComponent;
import com.obbevio.live.stream.play.live.summary.StreamLiveSummaryModule;
import com.obbevio.live.stream.play.live.summary.StreamLiveSummaryMvp;
import com.obbevio.live.stream.play.live.summary.StreamLiveSummaryView;
import com.obbevio.live.stream.profile.StreamProfileComponent;
import com.obbevio.live.stream.profile.StreamProfileModule;
import com.obbevio.live.stream.profile.live.StreamPlayProfileMvp;
import com.obbevio.live.stream.profile.live.StreamPlayProfileView;
import com.obbevio.live.stream.profile.publish.StreamPublishProfileMvp;
import com.obbevio.live.stream.profile.publish.StreamPublishProfileView;
import com.obbevio.live.stream.publish.summary.StreamPublishSummaryComponent;
import com.obbevio.live.stream.publish.summary.StreamPublishSummaryModule;
import com.obbevio.live.stream.publish.summary.StreamPublishSummaryMvp;
import com.obbevio.live.stream.publish.summary.StreamPublishSummaryView;
import com.obbevio.live.stream.viewers.StreamViewersComponent;
import com.obbevio.live.stream.viewers.StreamViewersModule;
import com.obbevio.live.stream.viewers.StreamViewersMvp;
import com.obbevio.live.stream.viewers.StreamViewersView;
import com.obbevio.live.text.formater.NumberFormatter;
import com.obbevio.navigation.ConversationsNavigator;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserGiftOnboardingTimestampPref;
import com.obbevio.preferences.user.UserInterstitialAdEnablePref;
import com.obbevio.preferences.user.UserStreamerPriorityMessageOnboardedPref;
import com.obbevio.preferences.user.UserStreamerPriorityMessageStatePref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_BillingService;
import com.obbevio.service.BindingServiceModule_ExperimentsService;
import com.obbevio.service.BindingServiceModule_FriendRequestService;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.economy.SnsCreditsEconomy;
import com.obbevio.store.StoreActivityState;
import com.obbevio.store.StoreActivityUi_MembersInjector;
import com.obbevio.store.gold.StoreGoldActivity;
import com.obbevio.store.gold.StoreGoldInject;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.sync.VipSync;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.verification.zoom.model.ZoomUiCustomization;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.rewards.ironsource.IronsourceRewardProvider;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root of the component tree. Application-wide providers live here, and each nested inner class
 * holds a reference to its enclosing instance. A child component keeps every parent whose
 * providers it calls reachable for as long as the child itself is.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  public final Application application;

  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  public Provider<Executor> executorProvider;

  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public Provider<GlobalPreferences> globalPreferencesProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<String> stringProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<IExperimentsService> experimentsServiceProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<Loggers> loggersProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<TaggedApiLogger> taggedApiLoggerProvider;

  public Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public Provider<StreamExperiments> streamExperimentsProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<IMessagesService> messagesServiceProvider;

  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_BillingService.BillingServiceSubcomponent.Factory> billingServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_ExperimentsService.ExperimentsServiceSubcomponent.Factory> experimentsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_FriendRequestService.FriendRequestServiceSubcomponent.Factory> friendRequestServiceSubcomponentFactoryProvider;

  public Provider<RxScheduler> rxSchedulerProvider;

  public Provider<AppUpdateManager> appUpdateManagerProvider;

  public Provider<FacebookLogger> facebookLoggerProvider;

  public Provider<CleverTapTracker> cleverTapTrackerProvider;

  public Provider<VipSync> vipSyncProvider;

  public Provider<StreamBufferingLogger> streamBufferingLoggerProvider;

  /**
   * Built around one accountId. Its providers hold account-bound bindings (preferences, FCM,
   * economy, repos). As an inner class it reads application bindings through
   * DaggerApplicationComponentRelease.this.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    public final String accountId;

    public Provider<String> accountIdProvider;

    public Provider<ContractFacade> contractFacadeProvider;

    public Provider<UserPreferences> userPreferencesProvider;

    public Provider<UserFcmRegistrationIdPref> userFcmRegistrationIdPrefProvider;

    public Provider<UserFcmAppVersionPref> userFcmAppVersionPrefProvider;

    public Provider<FcmManager> fcmManagerProvider;

    public Provider<TaggedProviderComponent> taggedProviderComponentProvider;

    public Provider<TmgEconomyApi> tmgEconomyApiProvider;

    public Provider<SnsCreditsEconomy> snsCreditsEconomyProvider;

    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;

    public Provider<IronsourceRewardProvider> ironsourceRewardProvider;

    public Provider<OverlayConfig> overlayConfigProvider;

    public Provider<SnsFeatures> snsFeaturesProvider;

    public Provider<ZoomUiCustomization> zoomUiCustomizationProvider;

    public Provider<AppLogoutManager> appLogoutManagerProvider;

    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;

    public Provider<AdIds> adIdsProvider;

    public Provider<AdSwitches> adSwitchesProvider;

    public Provider<UsersRepo> usersRepoProvider;

    public Provider<StreamsRepo> streamsRepoProvider;

    public Provider<FriendsRepo> friendsRepoProvider;

    public Provider<GoldRepository> goldRepositoryProvider;

    public Provider<LivePreviewManager> livePreviewManagerProvider;

    /**
     * Built for one FragmentActivity inside a user component. Per-screen components nested here
     * can reach activity, user and application bindings.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      public final FragmentActivity fragmentActivity;

      public Provider<FragmentActivity> fragmentActivityProvider;

      public Provider<Navigator> navigatorProvider;

      public Provider<Activity> activityProvider;

      /**
       * Adds casprAdapter on top of the activity component. SGI_ComponentImpl reads it through
       * ActivityUserLocalComponentImpl.this.
       */
      public final class ActivityUserLocalComponentImpl implements ActivityUserLocalComponent {
        public Provider<CasprAdapter> casprAdapter;

        /**
         * Injects StoreGoldActivity. Its own providers cover the formatter, activity state,
         * section adapter and currency logger, while everything else is read from the enclosing
         * components.
         */
        public final class SGI_ComponentImpl implements StoreGoldInject.Component {
          public Provider<NumberFormatter> numberFormatterProvider;

          public Provider<StoreActivityState> storeActivityStateProvider;

          public Provider<SectionTitlesAdapter> sectionTitlesAdapterProvider;

          public Provider<CurrencyLogger> currencyLoggerProvider;

          @Override
          public void inject(StoreGoldActivity activity) {
            // Members come from four scopes: the local component (caspr adapter), the application
            // (managers, loggers, preferences, VIP sync), the user component (contract, ads, FCM)
            // and this component (formatter, state, adapter provider, logger).
            activity.mCasprAdapter = ActivityUserLocalComponentImpl.this.casprAdapter.get();
            activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
            activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            // The image loader comes from a static helper on the application component, called on
            // each inject, rather than from a stored provider field.
            activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
            activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
            activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
            // The title formatter is set through StoreActivityUi_MembersInjector instead of a
            // direct field write like the lines above.
            StoreActivityUi_MembersInjector.injectTitleFormatter(activity, numberFormatterProvider.get());
            // The Provider itself is stored rather than one instance, so the activity decides when
            // and how many times to call get().
            activity.mAdapterProvider = sectionTitlesAdapterProvider;
            activity.mActivityState = storeActivityStateProvider.get();
            activity.mLogger = currencyLoggerProvider.get();
          }
        }
      }

      /**
       * The builder takes no inputs. Each build() returns a new local component, so its
       * casprAdapter provider is not shared between builds.
       */
      public final class ActivityUserLocalComponentBuilder implements ActivityUserLocalComponent.Builder {
        public ActivityUserLocalComponentBuilder() {}

        @Override
        public ActivityUserLocalComponent build() {
          return new ActivityUserLocalComponentImpl();
        }
      }

      /**
       * Nothing is cached here. Each inject call builds a new presenter factory from the module,
       * so two views injected by one component get distinct factories.
       */
      public final class StreamProfileComponentImpl implements StreamProfileComponent {
        public StreamProfileComponentImpl() {}

        @Override
        public void inject(StreamPlayProfileView view) {
          UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
          // The accountId of the enclosing user component is passed directly, not through
          // accountIdProvider. The presenter always sees the account this user component was built
          // with.
          StreamPlayProfileMvp.Presenter.Factory factory = StreamProfileModule.providePlayPresenterFactory(userComponent.accountId,
              userComponent.friendsRepoProvider.get(),
              UserComponentReleaseImpl.this.usersRepoProvider.get(), UserComponentReleaseImpl.this.streamsRepoProvider.get(),
              DaggerApplicationComponentRelease.this.rxSchedulerProvider.get(),
              DaggerApplicationComponentRelease.this.experimentsManagerProvider.get());
          // Dagger's Preconditions.checkNotNull throws NullPointerException with this message. A
          // module method returning null therefore fails at injection time instead of leaving the
          // view with a null factory.
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
        }

        @Override
        public void inject(StreamPublishProfileView view) {
          UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
          StreamPublishProfileMvp.Presenter.Factory factory = StreamProfileModule.providePublishPresenterFactory(userComponent.accountId,
              userComponent.friendsRepoProvider.get(),
              UserComponentReleaseImpl.this.usersRepoProvider.get(), UserComponentReleaseImpl.this.streamsRepoProvider.get(),
              DaggerApplicationComponentRelease.this.rxSchedulerProvider.get(),
              DaggerApplicationComponentRelease.this.experimentsManagerProvider.get());
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
        }
      }

      public final class StreamViewersComponentImpl implements StreamViewersComponent {
        public StreamViewersComponentImpl() {}

        @Override
        public void inject(StreamViewersView view) {
          // The repos assigned to the view are separate get() calls from the friends repo handed
          // to the factory. Whether they are the same objects depends on each binding's scope.
          view.usersRepo = UserComponentReleaseImpl.this.usersRepoProvider.get();
          view.friendsRepo = UserComponentReleaseImpl.this.friendsRepoProvider.get();
          UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
          StreamViewersMvp.Presenter.Factory factory = StreamViewersModule.providePresenterFactory(userComponent.accountId,
              userComponent.friendsRepoProvider.get(),
              UserComponentReleaseImpl.this.streamsRepoProvider.get(), DaggerApplicationComponentRelease.this.rxSchedulerProvider.get());
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
        }
      }

      public final class StreamPublishSummaryComponentImpl implements StreamPublishSummaryComponent {
        public StreamPublishSummaryComponentImpl() {}

        @Override
        public void inject(StreamPublishSummaryView view) {
          UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
          StreamPublishSummaryMvp.Presenter.Factory factory = StreamPublishSummaryModule.providePresenterFactory(userComponent.accountId,
              userComponent.streamsRepoProvider.get(), DaggerApplicationComponentRelease.this.rxSchedulerProvider.get());
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
        }
      }

      public final class StreamLiveSummaryComponentImpl implements StreamLiveSummaryComponent {
        public StreamLiveSummaryComponentImpl() {}

        @Override
        public void inject(StreamLiveSummaryView view) {
          // The conversations navigator is derived from the activity component's navigator, so it
          // follows this activity's navigator binding.
          ConversationsNavigator navigator = UserNavigationModule.provideConversationsNavigator(ActivityUserComponentImpl.this.navigatorProvider.get());
          Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
          view.conversationsNavigator = navigator;
          // Unlike the other stream presenter factories here, this one receives no accountId.
          StreamLiveSummaryMvp.Presenter.Factory factory = StreamLiveSummaryModule.providePresenterFactory(UserComponentReleaseImpl.this.friendsRepoProvider.get(),
              UserComponentReleaseImpl.this.usersRepoProvider.get(), UserComponentReleaseImpl.this.streamsRepoProvider.get(),
              DaggerApplicationComponentRelease.this.rxSchedulerProvider.get());
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
        }
      }

      public final class StreamLivePlayerComponentImpl implements StreamLivePlayerComponent {
        public StreamLivePlayerComponentImpl() {}

        /**
         * StreamLivePlayerView receives no members, so this call does nothing.
         */
        @Override
        public void inject(StreamLivePlayerView view) {}
      }

      public final class StreamLiveHudComponentImpl implements StreamLiveHudComponent {
        public StreamLiveHudComponentImpl() {}

        @Override
        public void inject(StreamLiveHudView view) {
          view.browseNavigator = DaggerApplicationComponentRelease.deepLinkBrowseNavigator(DaggerApplicationComponentRelease.this);
          // Each user preference below comes from its own userPreferencesProvider.get() and is
          // null-checked at once. A null from any provide method stops injection before
          // presenterFactory is assigned, though browseNavigator is already set.
          UserGiftOnboardingTimestampPref giftOnboardingTimestampPref = UserPreferenceModule.provideUserGiftOnboardingTimestampPref(UserComponentReleaseImpl.this.userPreferencesProvider.get());
          Preconditions.checkNotNull(giftOnboardingTimestampPref, "Cannot return null from a non-@Nullable @Provides method");
          UserInterstitialAdEnablePref interstitialAdEnablePref = UserPreferenceModule.provideUserInterstitialAdEnablePref(UserComponentReleaseImpl.this.userPreferencesProvider.get());
          Preconditions.checkNotNull(interstitialAdEnablePref, "Cannot return null from a non-@Nullable @Provides method");
          StreamsRepo streamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
          FriendsRepo friendsRepo = UserComponentReleaseImpl.this.friendsRepoProvider.get();
          UsersRepo usersRepo = UserComponentReleaseImpl.this.usersRepoProvider.get();
          StreamExperiments streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
          RxScheduler rxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          // This is a second get() on the same provider as streamExperiments. Whether both names
          // hold one instance depends on that binding's scope.
          StreamExperiments priorityMessagesExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
          UserStreamerPriorityMessageStatePref priorityMessageStatePref = UserPreferenceModule.provideUserStreamerPriorityMessageStatePref(UserComponentReleaseImpl.this.userPreferencesProvider.get());
          Preconditions.checkNotNull(priorityMessageStatePref, "Cannot return null from a non-@Nullable @Provides method");
          UserStreamerPriorityMessageOnboardedPref priorityMessageOnboardedPref = UserPreferenceModule.provideUserStreamerPriorityMessageOnboardedPref(UserComponentReleaseImpl.this.userPreferencesProvider.get());
          Preconditions.checkNotNull(priorityMessageOnboardedPref, "Cannot return null from a non-@Nullable @Provides method");
          // The priority messages model must exist before the presenter factory, which takes it as
          // its last argument.
          StreamPriorityMessagesModel priorityMessagesModel = StreamLiveHudModule.provideStreamPriorityMessagesModel(priorityMessagesExperiments,
              priorityMessageStatePref, priorityMessageOnboardedPref);
          Preconditions.checkNotNull(priorityMessagesModel, "Cannot return null from a non-@Nullable @Provides method");
          StreamLiveHudMvp.Presenter.Factory factory = StreamLiveHudModule.providePresenterFactory(giftOnboardingTimestampPref,
              interstitialAdEnablePref, streamsRepo, friendsRepo, usersRepo,
              streamExperiments, rxScheduler, priorityMessagesModel);
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
          // These two fields are assigned after presenterFactory, so a failed null check above
          // leaves them unset as well.
          view.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          // A third get() on streamExperimentsProvider in this method; it is not taken from the
          // local used for the presenter factory.
          view.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
        }
      }

      public final class StreamPlayFlowComponentImpl implements StreamPlayFlowComponent {
        public StreamPlayFlowComponentImpl() {}

        @Override
        public void inject(StreamPlayFlowView view) {
          UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
          StreamPlayFlowMvp.Presenter.Factory factory = StreamPlayFlowModule.providePresenterFactory(userComponent.accountId,
              userComponent.streamsRepoProvider.get(),
              UserComponentReleaseImpl.this.usersRepoProvider.get(), DaggerApplicationComponentRelease.this.rxSchedulerProvider.get(),
              DaggerApplicationComponentRelease.this.streamBufferingLoggerProvider.get());
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
        }
      }

      public final class StreamGiftComponentImpl implements StreamGiftComponent {
        // Presenter factory is created once per component
        public Provider<StreamGiftMvp.Presenter.Factory> streamGiftMvpFactoryProvider;

        /**
         * Only Provider references are captured here. No repo, scheduler or experiments instance
         * is resolved until the first inject(), so creating this component does no lookup work.
         */
        public StreamGiftComponentImpl() {
          UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
          Provider<StreamsRepo> streamsRepoProvider = userComponent.streamsRepoProvider;
          Provider<UsersRepo> usersRepoProvider = userComponent.usersRepoProvider;
          DaggerApplicationComponentRelease applicationComponent = DaggerApplicationComponentRelease.this;
          Provider<RxScheduler> rxSchedulerProvider = applicationComponent.rxSchedulerProvider;
          Provider<StreamExperiments> streamExperimentsProvider = applicationComponent.streamExperimentsProvider;
          // DoubleCheck wraps the module factory, so the first get() builds the presenter factory
          // and every later get() on this component returns that same instance. Its lock makes
          // concurrent first calls agree on one instance.
          streamGiftMvpFactoryProvider = DoubleCheck.provider(new StreamGiftModule_ProvideStreamGiftMvpFactoryFactory(streamsRepoProvider,
              usersRepoProvider, rxSchedulerProvider, streamExperimentsProvider));
        }

        @Override
        public void inject(StreamGiftView view) {
          // Every StreamGiftView injected through one StreamGiftComponentImpl shares the cached
          // factory. A new component instance yields a new factory.
          view.presenterFactory = streamGiftMvpFactoryProvider.get();
          // Unlike the presenter factory, experiments are fetched from the application provider on
          // each inject and are not cached by this component.
          view.experiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
        }
      }

      /**
       * This component declares no inject method and supplies nothing to its views.
       */
      public final class StreamBrowseComponentImpl implements StreamBrowseComponent {
        public StreamBrowseComponentImpl() {}
      }
    }
  }
}
