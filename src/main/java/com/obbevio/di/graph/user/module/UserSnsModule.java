package com.obbevio.di.graph.user.module;

import android.content.Context;
import java.util.EnumSet;

import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsTaggedImageLoader;
import com.obbevio.service.interfaces.IAuthService;
import com.selvetor.interstitials.TmgInterstitials;
import com.selvetor.sns.features.ProdSnsFeatures;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.verification.api.VerificationHostApi;
import com.selvetor.verification.api.VerificationHostApiImpl;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.SnsLive;
import io.wondrous.sns.api.parse.SnsParseApi;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.data.media.TmgMediaRepository;
import io.wondrous.sns.data.parse.di.ParseDataComponent;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.VerificationComponent;
import io.wondrous.sns.live.SnsLiveHelper;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.tracker.SnsTracker;

/**
 * The live-video library's repositories for the signed-in user, taken from its data component.
 */
@Module
public class UserSnsModule {

  @Provides
  public static ConfigRepository providesConfigRepository(SnsDataComponent dataComponent) {
    return dataComponent.config();
  }

  @Provides
  public static GiftsRepository providesGiftsRepository(SnsDataComponent dataComponent) {
    return dataComponent.gifts();
  }

  @Provides
  public static RewardRepository providesRewardRepository(SnsDataComponent dataComponent) {
    return dataComponent.rewards();
  }

  @Provides
  public static VideoCallRepository providesVideoCallRepository(SnsDataComponent dataComponent) {
    return dataComponent.videoCall();
  }

  @Provides
  public static VerificationHostApi providesVerificationHostApi(IAuthService authService) {
    return new VerificationHostApiImpl();
  }

  @Provides
  public static TmgInterstitials provideTmgInterstitials(SnsLive snsLive) {
    return snsLive.component.interstitials();
  }

  @Provides
  public static SnsDataComponent providesDataComponent(TmgDataComponent tmgDataComponent,
      ParseDataComponent parseDataComponent, MediaRepository mediaRepository) {
    // No tags data source serves the app (the parse layer has none), so the tags come from none.
    return SnsLiveHelper.createDataComponentBuilder(parseDataComponent, tmgDataComponent)
        .media(mediaRepository)
        .tagsDataSource(java.util.Collections.emptyMap())
        .build();
  }

  @Provides
  public static MediaRepository providesMediaRepository(Context context) {
    return new TmgMediaRepository(context);
  }

  /**
   * On logout the Parse client forgets the user's session token.
   */
  @Provides
  @IntoSet
  public static AppLogoutManager.LogoutCallback provideParseLogoutCallback(SnsParseApi snsParseApi) {
    return () -> snsParseApi.client().logout();
  }

  /**
   * The live library for the signed-in user, built once over the user's data and verification
   * components; its upcoming shows list reads the Parse component's repository, the one layer
   * that serves it.
   */
  @Provides
  public static SnsLive providesSnsLive(Context context, SnsTracker tracker, SnsAppSpecificsTagged appSpecifics,
      SnsImageLoader imageLoader, SnsDataComponent dataComponent, SnsFeatures features,
      VerificationComponent verificationComponent, ParseDataComponent parseDataComponent) {
    SnsLive.Builder builder = SnsLive.newBuilder(context);
    builder.tracker = tracker;
    builder.appSpecifics = appSpecifics;
    builder.imageLoader = imageLoader;
    builder.dataComponent = dataComponent;
    builder.features = features;
    builder.verificationComponent = verificationComponent;
    SnsLive snsLive = builder.build();
    ((SnsDiComponent) snsLive.component).upcomingShowsRepositoryProvider = parseDataComponent::upcomingShowsRepo;
    ((SnsDiComponent) snsLive.component).announcementsRepositoryProvider = parseDataComponent::announcementsRepo;
    return snsLive;
  }

  @Provides
  public static LivePreviewManager providesLiveManager(SnsLive snsLive) {
    return snsLive.component.livePreviewManager();
  }

  /**
   * The live features this app offers (those its own screens check: next date's settings, the send
   * bar's video calls and the drawer's levels); the live config still switches each on.
   */
  @Provides
  public static SnsFeatures providesSnsFeatures() {
    return new ProdSnsFeatures(EnumSet.of(SnsFeature.NEXT_DATE, SnsFeature.VIDEO_CALL, SnsFeature.LEVELS));
  }

  /**
   * Images of the live library load through the app's own image loader.
   */
  @Provides
  public static SnsImageLoader providesSnsImageLoader(Context context, TaggedImageLoader imageLoader) {
    return new SnsTaggedImageLoader(context, imageLoader.initWith(context));
  }

  /**
   * A live broadcast reports every minute that it is still on, a minute at a time.
   */
  @Provides
  public static HeartbeatConfig providesHeartbeatConfig() {
    return new HeartbeatConfig() {
      @Override
      public int getRateInSeconds() {
        return 60;
      }

      @Override
      public int getIncrementInSeconds() {
        return 60;
      }

      @Override
      public boolean isEnabled() {
        return true;
      }
    };
  }

  /**
   * The level-up overlay may show over any screen.
   */
  @Provides
  public static OverlayConfig providesLevelUpOverlayConfig() {
    return activity -> true;
  }
}
