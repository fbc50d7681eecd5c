/*
 * One injector class serves many fragment-level components, and id records which role an instance
 * plays. Each constructor fixes id from its argument types and stores a holder and a component
 * whose types depend on that id. Every constructor except the id 0 one then calls initProviders,
 * which builds firstProvider and viewModelFactoryProvider for that id. The inject methods cast
 * holder and component back to those types and wrap viewModelFactoryProvider in a new
 * ViewModelAssistedFactory to create the fragment's view model. The id 0 instance also hands out
 * feature subcomponents built from appComponent and itself, and an inject method called on an
 * instance of another id fails at its casts.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;
import com.selvetor.di.viewmodel.ViewModelFactoryProvider;
import com.selvetor.safety.SafetyPledgeComponent;

import components.BroadcastEndViewerAllViewersComponentImpl;

import io.wondrous.sns.broadcast.Broadcast;
import io.wondrous.sns.broadcast.contest.BroadcastContestPreview;
import io.wondrous.sns.bouncers.BouncersComponent;
import io.wondrous.sns.bouncers.BouncersViewModel;
import io.wondrous.sns.broadcast.contest.MultiViewModelFactory;
import io.wondrous.sns.broadcast.end.viewer.BroadcastEndViewer;
import io.wondrous.sns.broadcast.end.viewer.dialog.BroadcastEndViewerAllViewers;
import io.wondrous.sns.broadcast.guest.menu.GuestMenu;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsComponent;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.broadcast.guest.request.MultiGuestAddGuestFragment;
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager;
import io.wondrous.sns.claimcode.di.ClaimCode;
import io.wondrous.sns.economy.diamonddialog.DiamondDialog;
import io.wondrous.sns.inbox.di.InboxComponent;
import io.wondrous.sns.leaderboard.fragment.Leaderboard;
import io.wondrous.sns.leaderboard.main.LeaderboardMain;
import io.wondrous.sns.levels.grantxp.ViewerGrantedXp;
import io.wondrous.sns.levels.info.LevelsInfo;
import io.wondrous.sns.levels.info.viewer.ViewerLevelUpInfo;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgress;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgress;
import io.wondrous.sns.livebonus.LiveBonus;
import io.wondrous.sns.marquee.LiveMarqueeComponent;
import io.wondrous.sns.mysterywheel.MysteryWheelSpin;
import io.wondrous.sns.overlays.viewer.ViewerLevelUpService;
import io.wondrous.sns.payments.SnsRechargeAccount;
import io.wondrous.sns.payments.nativeimpl.SnsPayment;
import io.wondrous.sns.rewards.di.RewardMenuComponent;
import io.wondrous.sns.streamerprofile.StreamerProfile;
import io.wondrous.sns.ui.ChatMessagesComponent;
import io.wondrous.sns.ui.livetab.LiveTab;
import io.wondrous.sns.videocalling.SnsVideoCall;
import io.wondrous.sns.videocalling.incoming.IncomingVideoCall;
import io.wondrous.sns.levels.progress.viewer.ProviderAdapter;
import io.wondrous.sns.profile.modular.modules.aboutme.AboutMeViewModelProviders;
import io.wondrous.sns.profile.modular.modules.aboutme.SnsProfileAboutMeComponent;
import io.wondrous.sns.profile.modular.modules.aboutme.SnsProfileAboutMeFragment;
import io.wondrous.sns.profile.modular.modules.addfriend.AddFriendDependencyProvider;
import io.wondrous.sns.profile.modular.modules.addfriend.AddFriendViewModelProviders;
import io.wondrous.sns.profile.modular.modules.addfriend.SnsProfileAddFriendComponent;
import io.wondrous.sns.profile.modular.modules.addfriend.SnsProfileAddFriendFragment;
import io.wondrous.sns.profile.modular.modules.criminalcheck.SnsProfileCriminalCheckComponent;
import io.wondrous.sns.profile.modular.modules.criminalcheck.SnsProfileCriminalCheckFragment;
import io.wondrous.sns.profile.modular.modules.fixed.SnsProfileFixedComponent;
import io.wondrous.sns.profile.modular.modules.fixed.SnsProfileFixedFragment;
import io.wondrous.sns.profile.modular.modules.info.InfoModuleProviders;
import io.wondrous.sns.profile.modular.modules.info.SnsProfileBasicInfoComponent;
import io.wondrous.sns.profile.modular.modules.info.SnsProfileBasicInfoFragment;
import io.wondrous.sns.profile.modular.modules.interests.InterestsModuleProviders;
import io.wondrous.sns.profile.modular.modules.interests.SnsProfileInterestsComponent;
import io.wondrous.sns.profile.modular.modules.interests.SnsProfileInterestsFragment;
import io.wondrous.sns.profile.modular.modules.photo.single.SinglePhotoArgsProvider;
import io.wondrous.sns.profile.modular.modules.photo.single.SinglePhotoViewModelProvider;
import io.wondrous.sns.profile.modular.modules.photo.single.SnsProfilePhotoSingleComponent;
import io.wondrous.sns.profile.modular.modules.photo.single.SnsProfilePhotoSingleFragment;
import io.wondrous.sns.profile.modular.modules.photoall.PhotoViewMoreViewModelProvider;
import io.wondrous.sns.profile.modular.modules.photoall.SnsProfilePhotoViewMoreComponent;
import io.wondrous.sns.profile.modular.modules.photoall.SnsProfilePhotoViewMoreFragment;
import io.wondrous.sns.profile.modular.modules.privacy.FlaggedPrivateViewModelProvider;
import io.wondrous.sns.profile.modular.modules.privacy.PrivacyObjectFactory;
import io.wondrous.sns.profile.modular.modules.privacy.SnsProfileFlaggedPrivateComponent;
import io.wondrous.sns.profile.modular.modules.privacy.SnsProfileFlaggedPrivateFragment;
import io.wondrous.sns.streamer.effects.StreamerEffectsBottomSheetComponent;
import io.wondrous.sns.streamer.effects.StreamerEffectsBottomSheetFragment;
import io.wondrous.sns.streamer.effects.StreamerEffectsFaceUnityLoadFactory;
import io.wondrous.sns.streamer.effects.StreamerTouchUpBottomSheetFragment;
import io.wondrous.sns.streamer.settings.StreamerSettingBottomSheetFragment;
import io.wondrous.sns.streamer.settings.StreamerSettingsArgsProvider;
import io.wondrous.sns.streamer.settings.StreamerSettingsComponent;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.streamer.settings.StreamerSettingsViewModelFactory;
import io.wondrous.sns.verification.VerificationDependencyProvider;
import io.wondrous.sns.verification.VerificationFragmentHolder;
import io.wondrous.sns.verification.VerificationParentComponent;
import io.wondrous.sns.verification.VerificationRepositoryProvider;
import io.wondrous.sns.verification.VerificationTheme;
import io.wondrous.sns.verification.terms.TermsDependencyProvider;
import io.wondrous.sns.verification.terms.VerificationTermsActivity;
import io.wondrous.sns.verification.terms.VerificationTermsComponent;
import io.wondrous.sns.verification.terms.VerificationTermsFragment;
import io.wondrous.sns.verification.terms.VerificationTermsViewModel;

import javax.inject.Provider;

import profile.ProfileComponent;

import profiledata.ProfileDataProvider;

import sns.profile.view.formatter.SnsInterestFormatter;
import sns.vip.FragmentComponentImpl;
import sns.vip.VipComponentImpl;
import sns.vip.VipProviders;
import sns.vip.progress.ProgressPanelConfig;
import sns.vip.progress.ProgressPanelConfigHolder;
import sns.vip.progress.ProgressPanelProviders;
import sns.vip.progress.ProgressPanelTheme;
import sns.vip.progress.VipProgressPanelComponent;
import sns.vip.progress.panel.VipProgressPanelFragment;
import sns.vip.upsell.UpsellConfig;
import sns.vip.upsell.UpsellConfigHolder;
import sns.vip.upsell.UpsellProviders;
import sns.vip.upsell.UpsellTheme;
import sns.vip.upsell.VipUpsellComponent;
import sns.vip.upsell.VipUpsellDialogFragment;

/**
 * Shared implementation behind several fragment-level components; {@link #id} selects which one an
 * instance serves.
 */
public final class SnsFragmentComponentImpl implements BaseComponent, SnsFragmentComponent, StreamerSettingsComponent, SnsProfileAboutMeComponent, SnsProfileAddFriendComponent, SnsProfileBasicInfoComponent, SnsProfileCriminalCheckComponent, SnsProfileFixedComponent, SnsProfileFlaggedPrivateComponent, SnsProfileInterestsComponent, SnsProfilePhotoSingleComponent, SnsProfilePhotoViewMoreComponent, VerificationTermsComponent, VipProgressPanelComponent, VipUpsellComponent, StreamerEffectsBottomSheetComponent, GuestRequestsComponent {
  /**
   * Role selector: 0 for a graph built directly on a fragment, 1 for the streamer settings child,
   * 2 to 8 for the profile module variants, 9 and 10 for verification terms, 11 and 12 for the VIP
   * panel and upsell. initProviders and createTermsViewModel branch on it.
   */
  public int id;

  /**
   * For an id 1 instance this is the parent id 0 graph, and for every other id it is this
   * instance; streamer settings injection reads its component as the fragment.
   */
  public final SnsFragmentComponentImpl snsFragmentComponentImpl;

  /**
   * The app component for ids 0 and 1, a Provider yielding the module fragment for ids 2 to 8, a
   * VerificationParentComponent for id 9, a VerificationFragmentHolder for id 10, and the VIP
   * FragmentComponentImpl for ids 11 and 12.
   */
  public final Object holder;

  /**
   * The fragment for id 0, this instance for id 1, the ProfileComponent for ids 2 to 8, the
   * VerificationComponent for ids 9 and 10, and the VipComponentImpl for ids 11 and 12.
   */
  public final Object component;

  /**
   * For id 0 this is an InstanceFactory over the fragment, which an id 1 child wraps in its own
   * args provider. For the other ids it is whatever initProviders builds first, and every branch
   * also passes it into viewModelFactoryProvider.
   */
  public dagger.internal.Factory firstProvider;

  /**
   * The inject methods wrap this in a new ViewModelAssistedFactory on each call rather than
   * keeping one wrapper.
   */
  public dagger.internal.Factory viewModelFactoryProvider;

  /**
   * Set only by the id 0 and id 1 constructors: the names its users read for the app component
   * (holder), the fragment component (snsFragmentComponentImpl) and the fragment it was built for.
   */
  public SnsDiComponent appComponent, snsComponent, snsDiComponent, diComponent;

  /**
   * These point at this instance for id 0 and at the parent graph for id 1; the other constructors
   * leave them null.
   */
  public SnsFragmentComponentImpl fragmentComponentImpl, fragmentComponent, parentComponent;

  /**
   * For id 1 these are copied from the parent, so both graphs see the same fragment; ids 2 to 12
   * leave them null, and fragment() then returns null.
   */
  public Fragment fragment, source;

  public SnsFragmentComponentImpl(SnsDiComponent appComponent, Fragment fragment, int variant) {
    this(appComponent, fragment);
  }

  /**
   * Builds the id 0 graph, which never calls initProviders: both providers are made here,
   * firstProvider first because the view model factory provider takes it as input.
   */
  public SnsFragmentComponentImpl(SnsDiComponent appComponent, Fragment fragment) {
    id = 0;
    snsFragmentComponentImpl = this;
    holder = appComponent;
    component = fragment;
    this.appComponent = snsComponent = snsDiComponent = diComponent = appComponent;
    fragmentComponentImpl = fragmentComponent = parentComponent = this;
    this.fragment = source = fragment;
    firstProvider = dagger.internal.InstanceFactory.create(fragment);
    viewModelFactoryProvider = new ViewModelFactoryProvider((dagger.internal.InstanceFactory) firstProvider, 18);
  }

  public SnsFragmentComponentImpl(SnsDiComponent appComponent,
      SnsFragmentComponentImpl fragmentComponentImpl, int variant) {
    this(appComponent, fragmentComponentImpl);
  }

  /**
   * Builds the streamer settings child of an id 0 graph. The parent must already hold its fragment
   * InstanceFactory, since case 1 wraps it, and initProviders runs last because it reads holder
   * and snsFragmentComponentImpl.
   */
  public SnsFragmentComponentImpl(SnsDiComponent appComponent,
      SnsFragmentComponentImpl fragmentComponentImpl) {
    id = 1;
    component = this;
    holder = appComponent;
    snsFragmentComponentImpl = fragmentComponentImpl;
    this.appComponent = snsComponent = snsDiComponent = diComponent = appComponent;
    this.fragmentComponentImpl = fragmentComponent = parentComponent = fragmentComponentImpl;
    fragment = source = fragmentComponentImpl.fragment;
    initProviders();
  }

  /**
   * Profile overloads map the key's static type to an id: no key gives 2, an Object key gives 3,
   * and the specific key types give 4 to 8. The choice is made at compile time, so a
   * BasicInfoComponentKey held in an Object variable reaches id 3, not 4. An int literal matches
   * the int overload without boxing, so these calls never fall back onto the Object overload.
   */
  public SnsFragmentComponentImpl(ProfileComponent profile,
      dagger.internal.InstanceFactory profileHolder) {
    this(profile, profileHolder, 2);
  }

  public SnsFragmentComponentImpl(ProfileComponent profile,
      dagger.internal.InstanceFactory profileHolder, Object key) {
    this(profile, profileHolder, 3);
  }

  public SnsFragmentComponentImpl(ProfileComponent profile,
      dagger.internal.InstanceFactory profileHolder, BasicInfoComponentKey key) {
    this(profile, profileHolder, 4);
  }

  public SnsFragmentComponentImpl(ProfileComponent profile,
      dagger.internal.InstanceFactory profileHolder, FlaggedPrivateComponentKey key) {
    this(profile, profileHolder, 5);
  }

  public SnsFragmentComponentImpl(ProfileComponent profile,
      dagger.internal.InstanceFactory profileHolder, InterestsComponentKey key) {
    this(profile, profileHolder, 6);
  }

  public SnsFragmentComponentImpl(ProfileComponent profile,
      dagger.internal.InstanceFactory profileHolder, PhotoSingleComponentKey key) {
    this(profile, profileHolder, 7);
  }

  public SnsFragmentComponentImpl(ProfileComponent profile,
      dagger.internal.InstanceFactory profileHolder, PhotoViewMoreComponentKey key) {
    this(profile, profileHolder, 8);
  }

  /**
   * All profile overloads end here. holder and component must be assigned before initProviders,
   * which reads both. The profile holder is the module fragment's instance provider.
   */
  public SnsFragmentComponentImpl(ProfileComponent component,
      dagger.internal.InstanceFactory profileHolder, int variant) {
    id = variant;
    snsFragmentComponentImpl = this;
    this.component = component;
    holder = profileHolder;
    initProviders();
  }

  public SnsFragmentComponentImpl(VerificationComponent component,
      VerificationFragmentHolder holder, int variant) {
    this(component, holder);
  }

  /**
   * A VerificationFragmentHolder gives id 10; createTermsViewModel then takes the activity stored
   * on that holder.
   */
  public SnsFragmentComponentImpl(VerificationComponent component,
      VerificationFragmentHolder holder) {
    id = 10;
    snsFragmentComponentImpl = this;
    this.component = component;
    this.holder = holder;
    initProviders();
  }

  public SnsFragmentComponentImpl(VerificationComponent component,
      VerificationParentComponent holder, int variant) {
    this(component, holder);
  }

  /**
   * A VerificationParentComponent gives id 9; the terms view model's activity then comes from
   * VerificationParentComponent.activityOf.
   */
  public SnsFragmentComponentImpl(VerificationComponent component,
      VerificationParentComponent holder) {
    id = 9;
    snsFragmentComponentImpl = this;
    this.component = component;
    this.holder = holder;
    initProviders();
  }

  /**
   * VIP overloads: no key gives id 11, which case 11 of initProviders handles; an Object key gives
   * id 12, which falls to the default branch.
   */
  public SnsFragmentComponentImpl(VipComponentImpl vipComponent,
      FragmentComponentImpl fragmentComponentImpl) {
    this(vipComponent, fragmentComponentImpl, 11);
  }

  public SnsFragmentComponentImpl(VipComponentImpl vipComponent,
      FragmentComponentImpl fragmentComponentImpl, Object key) {
    this(vipComponent, fragmentComponentImpl, 12);
  }

  public SnsFragmentComponentImpl(VipComponentImpl component,
      FragmentComponentImpl fragmentComponentImpl, int variant) {
    id = variant;
    snsFragmentComponentImpl = this;
    this.component = component;
    holder = fragmentComponentImpl;
    initProviders();
  }

  /**
   * Needs an id 0 graph, whose component is the fragment. requireActivity throws
   * IllegalStateException while that fragment is not attached to an activity.
   */
  public static FragmentActivity activityOf(SnsFragmentComponentImpl holder) {
    FragmentActivity activity = ((Fragment) holder.component).requireActivity();
    dagger.internal.Preconditions.checkNotNullFromProvides(activity);
    return activity;
  }

  /**
   * Builds firstProvider and viewModelFactoryProvider for the current id from holder and
   * component, so constructors call it only after assigning all three. Each branch sets both
   * fields and returns. The default branch serves every id not listed, so only VIP graphs may
   * reach it; id 0 builds its providers in its constructor instead.
   */
  public final void initProviders() {
    Object holder = this.holder;
    Object component = this.component;
    switch (id) {
      case 1: {
        // Wraps the parent's fragment InstanceFactory, because an id 1 graph has no fragment
        // provider of its own.
        StreamerSettingsArgsProvider argsProvider = new StreamerSettingsArgsProvider(snsFragmentComponentImpl.firstProvider);
        firstProvider = argsProvider;
        // For id 1 the holder is the app component, so the settings repository comes from the app
        // graph.
        SnsRepositoryProvider settingsRepositoryProvider = ((SnsDiComponent) holder).settingsRepositoryProvider;
        viewModelFactoryProvider = new PrivacyObjectFactory(settingsRepositoryProvider, argsProvider, 9);
        return;
      }
      // Cases 2, 4, 6 and 8 share one shape: a ProviderAdapter over the module fragment's provider
      // plus a SwitchingProvider. Only the selector differs; for example, id 4 passes 26 and id 8
      // passes 29.
      case 2: {
        Provider profileProvider = (Provider) holder;
        ProviderAdapter adapter = new ProviderAdapter(profileProvider, 17);
        firstProvider = adapter;
        ProfileDataProvider profileDataProvider = ((ProfileComponent) component).profileDataProvider;
        viewModelFactoryProvider = new SwitchingProvider(adapter, profileDataProvider, 24);
        return;
      }
      case 3: {
        Provider profileProvider = (Provider) holder;
        // Id 3 reads its add-friend dependencies from the fragment provider. It passes the profile
        // data provider first, the reverse of the argument order used by the other
        // SwitchingProvider cases.
        AddFriendDependencyProvider addFriendProvider = new AddFriendDependencyProvider(profileProvider);
        firstProvider = addFriendProvider;
        ProfileDataProvider profileDataProvider = ((ProfileComponent) component).profileDataProvider;
        viewModelFactoryProvider = new SwitchingProvider(profileDataProvider, addFriendProvider, 25);
        return;
      }
      case 4: {
        Provider profileProvider = (Provider) holder;
        ProviderAdapter adapter = new ProviderAdapter(profileProvider, 17);
        firstProvider = adapter;
        ProfileDataProvider profileDataProvider = ((ProfileComponent) component).profileDataProvider;
        viewModelFactoryProvider = new SwitchingProvider(adapter, profileDataProvider, 26);
        return;
      }
      case 5: {
        Provider profileProvider = (Provider) holder;
        ProviderAdapter adapter = new ProviderAdapter(profileProvider, 17);
        firstProvider = adapter;
        ProfileDataProvider profileDataProvider = ((ProfileComponent) component).profileDataProvider;
        // Id 5 uses a PrivacyObjectFactory instead of a SwitchingProvider, with the same two
        // inputs as cases 2, 4, 6 and 8.
        viewModelFactoryProvider = new PrivacyObjectFactory(adapter, profileDataProvider, 0);
        return;
      }
      case 6: {
        Provider profileProvider = (Provider) holder;
        ProviderAdapter adapter = new ProviderAdapter(profileProvider, 17);
        firstProvider = adapter;
        ProfileDataProvider profileDataProvider = ((ProfileComponent) component).profileDataProvider;
        viewModelFactoryProvider = new SwitchingProvider(adapter, profileDataProvider, 27);
        return;
      }
      case 7: {
        Provider profileProvider = (Provider) holder;
        // Id 7 puts a SinglePhotoArgsProvider over the same fragment provider in place of the
        // adapter.
        SinglePhotoArgsProvider argsProvider = new SinglePhotoArgsProvider(profileProvider);
        firstProvider = argsProvider;
        ProfileDataProvider profileDataProvider = ((ProfileComponent) component).profileDataProvider;
        viewModelFactoryProvider = new SwitchingProvider(argsProvider, profileDataProvider, 28);
        return;
      }
      case 8: {
        Provider profileProvider = (Provider) holder;
        ProviderAdapter adapter = new ProviderAdapter(profileProvider, 17);
        firstProvider = adapter;
        ProfileDataProvider profileDataProvider = ((ProfileComponent) component).profileDataProvider;
        viewModelFactoryProvider = new SwitchingProvider(adapter, profileDataProvider, 29);
        return;
      }
      case 9: {
        // Cases 9 and 10 build the same factory and differ only in where the terms dependencies
        // come from: here the parent component's dependency provider, in case 10 the fragment
        // holder's instance provider.
        VerificationDependencyProvider dependencyProvider = ((VerificationParentComponent) holder).dependencyProvider;
        TermsDependencyProvider termsProvider = new TermsDependencyProvider(dependencyProvider);
        firstProvider = termsProvider;
        // Each graph gets its own VerificationRepositoryProvider over the verification component.
        VerificationRepositoryProvider repositoryProvider = new VerificationRepositoryProvider((VerificationComponent) component);
        viewModelFactoryProvider = new PrivacyObjectFactory(repositoryProvider, termsProvider, 14);
        return;
      }
      case 10: {
        dagger.internal.InstanceFactory instanceProvider = ((VerificationFragmentHolder) holder).instanceProvider;
        TermsDependencyProvider termsProvider = new TermsDependencyProvider(instanceProvider);
        firstProvider = termsProvider;
        VerificationRepositoryProvider repositoryProvider = new VerificationRepositoryProvider((VerificationComponent) component);
        viewModelFactoryProvider = new PrivacyObjectFactory(repositoryProvider, termsProvider, 14);
        return;
      }
      case 11: {
        // Cases 11 and the default build the same factory provider; they differ only in the config,
        // whose view type tells the panel from the upsell screen.
        VipComponentImpl vipComponent = (VipComponentImpl) component;
        SnsDataRepositoryProvider vipRepositoryProvider = vipComponent.vipRepositoryProvider;
        // The same feature provider instance becomes firstProvider and is also handed to the view
        // model factory.
        FeatureProvider factoryProvider = new FeatureProvider(vipRepositoryProvider, 25);
        firstProvider = factoryProvider;
        SnsDataRepositoryProvider configProvider = vipComponent.configProvider;
        sns.vip.SnsClockProvider settings = VipProviders.clockProvider;
        ProgressPanelConfig progressConfig = ProgressPanelConfigHolder.instance;
        viewModelFactoryProvider = new MultiViewModelFactory(configProvider, vipRepositoryProvider, factoryProvider, settings, progressConfig, vipComponent.hostProvider, 16);
        return;
      }
      // Serves id 12 and every id not matched above, so component must be a VipComponentImpl here.
      default: {
        VipComponentImpl vipComponent = (VipComponentImpl) component;
        SnsDataRepositoryProvider vipRepositoryProvider = vipComponent.vipRepositoryProvider;
        FeatureProvider factoryProvider = new FeatureProvider(vipRepositoryProvider, 25);
        firstProvider = factoryProvider;
        SnsDataRepositoryProvider configProvider = vipComponent.configProvider;
        sns.vip.SnsClockProvider settings = VipProviders.clockProvider;
        UpsellConfig upsellConfig = UpsellConfigHolder.instance;
        dagger.internal.InstanceFactory hostProvider = vipComponent.hostProvider;
        viewModelFactoryProvider = new MultiViewModelFactory(configProvider, vipRepositoryProvider, factoryProvider, settings, upsellConfig, hostProvider, 16);
        return;
      }
    }
  }

  /**
   * Sets the theme, then builds the view model; createTermsViewModel picks the activity by id, so
   * only ids 9 and 10 can use this.
   */
  public final void injectTermsFragment(VerificationTermsFragment instance) {
    instance.snsTheme = VerificationTheme.theme();
    instance.viewModel = createTermsViewModel();
  }

  /**
   * The view model is created against the host activity, not the fragment. Id 9 asks the parent
   * component for that activity, and any other id reads it off the VerificationFragmentHolder, so
   * the cast fails for an id outside 9 and 10.
   */
  public final VerificationTermsViewModel createTermsViewModel() {
    FragmentActivity activity;
    if (id == 9) {
      activity = VerificationParentComponent.activityOf((VerificationParentComponent) holder);
    } else {
      activity = ((VerificationFragmentHolder) holder).activity;
    }
    VerificationTermsViewModel model = VerificationTermsComponent.TermsModule.providesVerificationTermsViewModel(activity, new ViewModelAssistedFactory(viewModelFactoryProvider));
    // Dagger's check throws NullPointerException if the module method returns null, so the
    // fragment never receives a null view model.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }

  @Override
  public final void inject(VipProgressPanelFragment instance) {
    // Valid for ids 11 and 12 only. The view model is built against the holder's fragment, not
    // against the panel instance passed in.
    Fragment fragment = ((FragmentComponentImpl) holder).fragment;
    instance.viewModel = ProgressPanelProviders.createViewModel(fragment, new ViewModelAssistedFactory(viewModelFactoryProvider));
    instance.internalTheme = ProgressPanelTheme.theme();
  }

  @Override
  public final void inject(VipUpsellDialogFragment instance) {
    // The economy manager comes from the VIP component, while the view model is built against the
    // holder's fragment, as for the panel.
    instance.economyManager = ((VipComponentImpl) component).economyManager;
    Fragment fragment = ((FragmentComponentImpl) holder).fragment;
    instance.viewModel = UpsellProviders.createViewModel(fragment, new ViewModelAssistedFactory(viewModelFactoryProvider));
    instance.internalTheme = UpsellTheme.theme();
  }

  @Override
  public final void inject(SnsProfileAboutMeFragment instance) {
    ProfileComponent profile = (ProfileComponent) component;
    instance.snsTheme = profile.theme();
    // For the profile ids the holder is the module fragment's provider, and its get() yields the
    // fragment the view model is created against.
    Fragment fragment = (Fragment) ((Provider) holder).get();
    instance.viewModel = AboutMeViewModelProviders.createViewModel(fragment, new ViewModelAssistedFactory(viewModelFactoryProvider));
  }

  @Override
  public final void inject(VerificationTermsFragment instance) {
    injectTermsFragment(instance);
  }

  @Override
  public final void inject(SnsProfileBasicInfoFragment instance) {
    ProfileComponent profile = (ProfileComponent) component;
    instance.snsTheme = profile.theme();
    Provider profileHolder = (Provider) holder;
    Fragment fragment = (Fragment) profileHolder.get();
    instance.viewModel = InfoModuleProviders.createViewModel(fragment, new ViewModelAssistedFactory(viewModelFactoryProvider));
    // The provider is asked a second time for the tag converter; both calls reach the same
    // InstanceFactory, which hands back the instance it holds.
    instance.tagConverter = InfoModuleProviders.createTagConverter((Fragment) profileHolder.get(), profile.formatters);
  }

  @Override
  public final void inject(SnsProfilePhotoSingleFragment instance) {
    ProfileComponent profile = (ProfileComponent) component;
    instance.snsTheme = profile.theme();
    Provider profileHolder = (Provider) holder;
    Fragment fragment = (Fragment) profileHolder.get();
    instance.viewModel = SinglePhotoViewModelProvider.createViewModel(fragment, new ViewModelAssistedFactory(viewModelFactoryProvider));
    instance.imageLoader = profile.imageLoader;
    // Args are read straight from the module fragment, the same source the id 7
    // SinglePhotoArgsProvider draws on.
    instance.args = SinglePhotoArgsProvider.createArgs((Fragment) profileHolder.get());
    // Photo navigation is taken from the profile component, the same way the view-more fragment
    // gets its navigator.
    instance.photoNavigator = ProfileComponent.photoNavigator(profile);
  }

  @Override
  public final void inject(SnsProfilePhotoViewMoreFragment instance) {
    ProfileComponent profile = (ProfileComponent) component;
    instance.snsTheme = profile.theme();
    Fragment fragment = (Fragment) ((Provider) holder).get();
    instance.viewModel = PhotoViewMoreViewModelProvider.createViewModel(fragment, new ViewModelAssistedFactory(viewModelFactoryProvider));
    instance.photosNavigator = ProfileComponent.photoNavigator(profile);
  }

  @Override
  public final void inject(SnsProfileFlaggedPrivateFragment instance) {
    ProfileComponent profile = (ProfileComponent) component;
    instance.snsTheme = profile.theme();
    Fragment fragment = (Fragment) ((Provider) holder).get();
    instance.viewModel = FlaggedPrivateViewModelProvider.createViewModel(fragment, new ViewModelAssistedFactory(viewModelFactoryProvider));
  }

  @Override
  public final void inject(SnsProfileInterestsFragment instance) {
    ProfileComponent profile = (ProfileComponent) component;
    instance.snsTheme = profile.theme();
    Fragment fragment = (Fragment) ((Provider) holder).get();
    instance.viewModel = InterestsModuleProviders.createViewModel(fragment, new ViewModelAssistedFactory(viewModelFactoryProvider));
    SnsInterestFormatter formatter = profile.formatters.interestFormatter();
    // Throws NullPointerException before the field is set if the profile's formatters give no
    // interest formatter.
    dagger.internal.Preconditions.checkNotNullFromComponent(formatter);
    instance.interestsFormatter = formatter;
  }

  @Override
  public final void inject(SnsProfileAddFriendFragment instance) {
    ProfileComponent profile = (ProfileComponent) component;
    instance.snsTheme = profile.theme();
    Fragment fragment = (Fragment) ((Provider) holder).get();
    instance.viewModel = AddFriendViewModelProviders.createViewModel(fragment, new ViewModelAssistedFactory(viewModelFactoryProvider));
  }

  /**
   * The fixed and criminal check modules have only the profile's theme to inject (ids 2 to 8).
   */
  @Override
  public final void inject(SnsProfileFixedFragment instance) {
    instance.snsTheme = ((ProfileComponent) component).theme();
  }

  @Override
  public final void inject(SnsProfileCriminalCheckFragment instance) {
    instance.snsTheme = ((ProfileComponent) component).theme();
  }

  @Override
  public final void inject(StreamerSettingBottomSheetFragment instance) {
    // Streamer settings run on id 1: snsFragmentComponentImpl is then the parent id 0 graph, whose
    // component is the fragment, and holder is the app component that supplies the tracker set.
    Fragment fragment = (Fragment) snsFragmentComponentImpl.component;
    instance.viewModel = StreamerSettingsViewModelFactory.provideViewModel(fragment, new ViewModelAssistedFactory(viewModelFactoryProvider));
    instance.tracker = ((SnsDiComponent) holder).getTrackerSet();
  }

  @Override
  public final void inject(VerificationTermsActivity instance) {
    // Only the theme is set here; the terms view model goes to the fragment through
    // injectTermsFragment.
    instance.snsTheme = VerificationTheme.theme();
  }

  // SnsFragmentComponent: the id 0 instance is the fragment graph that snsFragmentComponent() hands out.

  @Override
  public final Fragment fragment() {
    // Returns null on ids 2 to 12, whose constructors never set fragment.
    return fragment;
  }

  @Override
  public final BroadcastEndViewerAllViewers.Component broadcastEndViewerAllViewersComponent() {
    // The factories below pass appComponent, which only ids 0 and 1 set, together with this graph
    // as the parent, and each call builds a new component rather than reusing one.
    return new BroadcastEndViewerAllViewersComponentImpl(appComponent, this);
  }

  /**
   * The pledge dialog has no injected members, so its component has nothing to fill.
   */
  @Override
  public final SafetyPledgeComponent safetyPledgeComponent() {
    return fragment -> { };
  }

  @Override
  public final Broadcast.Component broadcastComponent() {
    return new BroadcastFragmentComponent(appComponent, this);
  }

  @Override
  public final BroadcastContestPreview.Component broadcastContestPreviewComponent() {
    // Throws on every call, with a message naming the feature, as do the other factories below
    // that use missingSubcomponent.
    throw missingSubcomponent("BroadcastContestPreview");
  }

  @Override
  public final BroadcastEndViewer.Component broadcastEndViewerComponent() {
    return new BroadcastEndViewerComponentImpl(appComponent, this);
  }

  @Override
  public final GuestMenu.Component guestMenuComponent() {
    return new GuestMenuComponentImpl(appComponent, this);
  }

  @Override
  public final InboxComponent inboxComponent() {
    throw missingSubcomponent("Inbox");
  }

  @Override
  public final LeaderboardMain.Component leaderboardMainComponent() {
    // The main leaderboard component gets only the app component, not this graph.
    return new LeaderboardMainComponentImpl(appComponent);
  }

  @Override
  public final LevelsInfo.Component levelsInfoComponent() {
    throw missingSubcomponent("LevelsInfo");
  }

  @Override
  public final LevelViewerProgress.Component levelViewerProgressComponent() {
    return new LevelProgressComponentImpl(appComponent, this);
  }

  /**
   * Viewer and streamer progress share LevelProgressComponentImpl, but each call makes a separate
   * instance.
   */
  @Override
  public final LevelStreamerProgress.Component levelStreamerProgressComponent() {
    return new LevelProgressComponentImpl(appComponent, this);
  }

  @Override
  public final LiveBonus.Component liveBonusComponent() {
    throw missingSubcomponent("LiveBonus");
  }

  @Override
  public final LiveTab.Component liveTabComponent() {
    throw missingSubcomponent("LiveTab");
  }

  @Override
  public final ViewerGrantedXp.Component viewerGrantedXpComponent() {
    throw missingSubcomponent("ViewerGrantedXp");
  }

  @Override
  public final ViewerLevelUpInfo.Component viewerLevelUpInfoComponent() {
    throw missingSubcomponent("ViewerLevelUpInfo");
  }

  @Override
  public final Leaderboard.Component leaderboardComponent() {
    return new LeaderboardComponentImpl(appComponent, this);
  }

  @Override
  public final MysteryWheelSpin.Component mysteryWheelSpinComponent() {
    throw missingSubcomponent("MysteryWheelSpin");
  }

  @Override
  public final SnsRechargeAccount.Component rechargeComponent() {
    throw missingSubcomponent("SnsRechargeAccount");
  }

  @Override
  public final SnsPayment.Component paymentComponent() {
    throw missingSubcomponent("SnsPayment");
  }

  @Override
  public final SnsVideoCall.Component videoCallComponent() {
    return new SnsVideoCallComponentImpl(appComponent, this);
  }

  @Override
  public final RewardMenuComponent rewardMenuComponent() {
    return new RewardMenuComponentImpl(appComponent, this);
  }

  @Override
  public final StreamerProfile.Component streamerProfileComponent() {
    return new injection.StreamerProfileComponentImpl(appComponent, this, null);
  }

  @Override
  public final LiveMarqueeComponent marqueeComponent() {
    return new LiveMarqueeComponentImpl(appComponent, this);
  }

  @Override
  public final IncomingVideoCall.Component incomingVideoCallComponent() {
    return new IncomingVideoCallComponentImpl(appComponent, this);
  }

  @Override
  public final ClaimCode.Component claimCodeComponent() {
    throw missingSubcomponent("ClaimCode");
  }

  @Override
  public final DiamondDialog.Component diamondDialogComponent() {
    return new DiamondDialogComponentImpl(appComponent, this);
  }

  @Override
  public final ViewerLevelUpService.Component viewerLevelUp() {
    return new ViewerLevelUpServiceComponentImpl(appComponent, this);
  }

  /**
   * The chat messages list's members: the graph's view model factory (its chat view model is made
   * from it in onCreate), the tracker and the host app's image loader.
   */
  @Override
  public final ChatMessagesComponent chatMessagesComponent() {
    // The lambda reads appComponent when the list is injected, not when this component is made,
    // and it calls viewModelFactoryProvider.get() on every inject.
    return instance -> {
      instance.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get();
      instance.tracker = appComponent.getTrackerSet();
      instance.imageLoader = ((SnsAppModule) appComponent.appModule).imageLoader;
    };
  }

  /**
   * The feature subcomponents above that have no generated implementation in this graph yet; asking for
   * one fails loudly instead of leaving the fragment's injected fields unset.
   */
  /**
   * The bouncers list's members: the host app's specifics and image loader, the mini profile
   * builder, the navigation factory, and the fragment's own view model over the bouncer, profile,
   * follow and config repositories.
   */
  @Override
  public final BouncersComponent bouncersComponent() {
    // The view model provider uses the bouncers fragment's own ViewModelStore, and the factory map
    // knows only BouncersViewModel. ViewModelProvider.get calls the factory only while the store
    // holds no BouncersViewModel, so the supplier runs only then, together with its rxSchedulers
    // and tracker lookups.
    return instance -> {
      SnsAppModule module = (SnsAppModule) appComponent.appModule;
      SnsDataComponent data = appComponent.dataComponent;
      instance.appSpecifics = module.appSpecifics;
      instance.imageLoader = module.imageLoader;
      instance.miniProfileViewManager = appComponent.getMiniProfileManager();
      instance.navFactory = appComponent.navFactory.get();
      instance.viewModel = new ViewModelProvider(instance, new ViewModelFactory(java.util.Collections.singletonMap(BouncersViewModel.class,
          () -> new BouncersViewModel(data.bouncer(), data.parseProfile(), data.follow(), data.config(), appComponent.rxSchedulers.get(),
              appComponent.getTrackerSet(), module.appSpecifics)))).get(BouncersViewModel.class);
    };
  }

  /**
   * The effects sheet and the touch-up sheet are filled by this graph itself.
   */
  @Override
  public final StreamerEffectsBottomSheetComponent streamerEffectsComponent() {
    // Returns this graph itself, so the effects sheet injection below reads this instance's
    // appComponent and needs an id 0 or 1 graph.
    return this;
  }

  /**
   * The effects sheet's face effects loader, kept in the sheet's own ViewModelStore.
   */
  @Override
  public final void inject(StreamerEffectsBottomSheetFragment instance) {
    // The factory wrapped here is the app graph's safetyFactory.
    instance.faceUnityLoadViewModel = StreamerEffectsFaceUnityLoadFactory.provideFaceUnityLoadViewModel(instance,
        new ViewModelAssistedFactory(appComponent.safetyFactory));
  }

  /**
   * The touch-up sheet has no injected members.
   */
  @Override
  public final void inject(StreamerTouchUpBottomSheetFragment instance) {
  }

  /**
   * The guest requests sheet's members: the video, config and profile repositories, the host app's
   * image loader and the mini profile manager.
   */
  @Override
  public final void inject(GuestRequestsFragment instance) {
    // Each repository is fetched from the app graph's data component on every inject.
    SnsDataComponent data = appComponent.dataComponent;
    instance.videoRepository = data.video();
    instance.configRepository = data.config();
    instance.profileRepository = data.parseProfile();
    instance.imageLoader = ((SnsAppModule) appComponent.appModule).imageLoader;
    // The mini profile manager here is one static shared instance, whereas the bouncers list asks
    // the app component for its manager.
    instance.miniProfileViewManager = ConfigurableMiniProfileFragmentManager.instance;
  }

  /**
   * The add-guest sheet's image loader.
   */
  @Override
  public final void inject(MultiGuestAddGuestFragment instance) {
    instance.imageLoader = ((SnsAppModule) appComponent.appModule).imageLoader;
  }

  /**
   * Returns the exception instead of throwing it, so callers can write throw
   * missingSubcomponent(...) and the compiler accepts those factory methods without a return
   * value.
   */
  private static UnsupportedOperationException missingSubcomponent(String name) {
    return new UnsupportedOperationException("No " + name + " subcomponent is wired into the fragment graph");
  }
}
