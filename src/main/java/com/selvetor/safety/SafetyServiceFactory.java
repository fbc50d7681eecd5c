/*
 * Builds one of many unrelated objects for dependency injection, picked by an int kind that is
 * fixed when the factory is made. get() switches on kind, takes one value from each of two
 * providers, casts them and passes them to a constructor or to a static SnsAppProvidesModule
 * method. Kinds 19 to 21 go through createOverlayServices, which returns zero or one overlay
 * service depending on a feature flag. The providers are asked again on every get() call, so each
 * constructor case returns a new object each time.
 */
package com.selvetor.safety;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.battles.start.BattlesStartViewModel;
import io.wondrous.sns.battles.tags.BattlesTagViewModel;
import io.wondrous.sns.botw.BotwModalShowPreference;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastContestViewModel;
import io.wondrous.sns.broadcast.BroadcastFragmentViewModel;
import io.wondrous.sns.broadcast.BroadcastNotificationsUseCase;
import io.wondrous.sns.broadcast.BroadcastUserRoleViewModel;
import io.wondrous.sns.broadcast.ReportBroadcasterUseCase;
import io.wondrous.sns.broadcast.ads.VideoAdCompletedTimePreference;
import io.wondrous.sns.broadcast.ads.VideoAdsTracker;
import io.wondrous.sns.broadcast.end.viewer.dialog.BroadcastEndViewerAllViewersViewModel;
import io.wondrous.sns.broadcast.settingsMenu.StreamerEffectsMenuUseCase;
import io.wondrous.sns.challenges.main.data.UserInfo;
import io.wondrous.sns.challenges.realtime.overlayservice.ChallengesDefaultOverlayConfig;
import io.wondrous.sns.challenges.realtime.overlayservice.ChallengesOverlayService;
import io.wondrous.sns.challenges.usecase.ChallengesUserUseCase;
import io.wondrous.sns.chat.data.tmg.TmgSendMessageUseCase;
import io.wondrous.sns.consumables.key.ConsumablesKeyArgs;
import io.wondrous.sns.consumables.key.ConsumablesKeyViewModel;
import io.wondrous.sns.conversation.GiftChatMessageViewModel;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.SharedChatRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.customizable.CustomizableGiftDataSource;
import io.wondrous.sns.di.SnsAppInitializer;
import io.wondrous.sns.di.SnsAppProvidesModule;
import io.wondrous.sns.economy.UnlockablesDownloadManager;
import io.wondrous.sns.nextdate.viewer.JoinTooltipPreference;
import io.wondrous.sns.overlays.OverlayCompositeConfig;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.overlays.videocall.VideoCallDefaultOverlayConfig;
import io.wondrous.sns.overlays.videocall.VideoCallOverlayService;
import io.wondrous.sns.overlays.viewer.ViewerDefaultOverlayConfig;
import io.wondrous.sns.overlays.viewer.ViewerLevelUpOverlayService;
import io.wondrous.sns.rewards.RewardMenuTooltipPreference;
import io.wondrous.sns.streamer.effects.StreamerTouchUpSelectedPreference;
import io.wondrous.sns.ui.LoFiAnimationMessagePreferenceHelper;
import io.wondrous.sns.util.SnsFaceUnityAIDownloadManager;
import sns.file.loader.FileLoader;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sns.live.broadcast.SnsPluginBroadcastUserRole;
import sns.plugins.SnsPluginRegistry;
import sns.premium.data.model.SnsPremiumSubscriptionDefinition;
import io.wondrous.sns.tracker.SnsTracker;
import com.meetme.util.time.SnsClock;

/**
 * One class serves about thirty bindings, so the meaning of both providers depends entirely on
 * kind; a provider of the wrong type fails with ClassCastException only when get() casts its
 * value.
 */
public final class SafetyServiceFactory implements Factory {
	/**
	 * Selects the switch branch in both get() and createOverlayServices; values 0 to 28 have their
	 * own cases, and any other value, negative ones included, takes the default branch.
	 */
	public final int kind;
	/**
	 * Always supplies the first argument passed to the built object or module method.
	 */
	public final Provider primaryProvider;
	public final Provider secondaryProvider;

	/**
	 * The parameter order differs from the field layout: the first provider becomes primary, the
	 * second becomes secondary, and the int comes last; swapping the providers would feed
	 * arguments to the wrong parameters.
	 */
	public SafetyServiceFactory(Provider provider, Provider provider2, int i) {
		this.kind = i;
		this.primaryProvider = provider;
		this.secondaryProvider = provider2;
	}

	// Overlay services for kinds 19 to 21; empty when the matching feature is off.
	public final Set createOverlayServices() {
		Set set;
		int i = this.kind;
		Provider provider = this.secondaryProvider;
		Provider provider2 = this.primaryProvider;
		// Any kind other than 19 or 20 reaches the levels branch, including kinds outside 19 to 21
		// if this public method is called directly.
		switch (i) {
			case 19:
				SnsFeatures snsFeatures = (SnsFeatures) provider2.get();
				SnsAppSpecifics snsAppSpecifics = (SnsAppSpecifics) provider.get();
				// Both providers are resolved before the flag is checked, so the app specifics are
				// fetched even when the feature is off.
				if (snsFeatures.isActive(SnsFeature.CHALLENGES)) {
					// The app-supplied challenges config goes first and the default config second;
					// Collections.singleton yields an immutable one-element set.
					set = Collections.singleton(new ChallengesOverlayService(new OverlayCompositeConfig(snsAppSpecifics.challengesOverlayConfig(), new ChallengesDefaultOverlayConfig())));
				} else {
					// The empty set lets a multibinding that collects these sets receive nothing
					// for a disabled feature instead of null.
					set = Collections.emptySet();
				}
				Preconditions.checkNotNull(set);
				return set;
			case 20:
				SnsFeatures snsFeatures2 = (SnsFeatures) provider2.get();
				SnsAppSpecifics appSpecifics = (SnsAppSpecifics) provider.get();
				// Same shape as the challenges case, but gated on the video call feature and using
				// the answer overlay config.
				if (snsFeatures2.isActive(SnsFeature.VIDEO_CALL)) {
					set = Collections.singleton(new VideoCallOverlayService(new OverlayCompositeConfig(appSpecifics.videoCallAnswerOverlayConfig(), new VideoCallDefaultOverlayConfig())));
				} else {
					set = Collections.emptySet();
				}
				Preconditions.checkNotNull(set);
				return set;
			default:
				SnsFeatures snsFeatures3 = (SnsFeatures) provider2.get();
				SnsAppSpecifics appSpecifics2 = (SnsAppSpecifics) provider.get();
				// Gated on the levels feature, with the viewer level-up config from the app
				// specifics.
				if (snsFeatures3.isActive(SnsFeature.LEVELS)) {
					set = Collections.singleton(new ViewerLevelUpOverlayService(new OverlayCompositeConfig(appSpecifics2.viewerLevelUpOverlayConfig(), new ViewerDefaultOverlayConfig())));
				} else {
					set = Collections.emptySet();
				}
				Preconditions.checkNotNull(set);
				return set;
		}
	}

	@Override // dagger.internal.Factory, javax.inject.Provider
	public final Object get() {
		Object obj;
		int i = this.kind;
		Provider provider = this.secondaryProvider;
		Provider provider2 = this.primaryProvider;
		// In each case the primary provider's get() runs before the secondary's, because Java
		// evaluates constructor arguments left to right.
		switch (i) {
			case 0:
				// Kinds 0, 4 and 11 each build a preference from shared preferences plus an
				// SnsClock.
				return new SafetyPledgeSeenPreference((SharedPreferences) provider2.get(), (SnsClock) provider.get());
			case 1:
				return new SafetyPledgeViewModel((SafetyPledgeInterstitial) provider2.get(), (ConfigRepository) provider.get());
			case 2:
				return new BattlesStartViewModel((BattlesRepository) provider2.get(), (ConfigRepository) provider.get());
			case 3:
				return new BattlesTagViewModel((BattlesRepository) provider2.get(), (ConfigRepository) provider.get());
			case 4:
				return new BotwModalShowPreference((SharedPreferences) provider2.get(), (SnsClock) provider.get());
			case 5:
				return new BroadcastAnimationsViewModel((ConfigRepository) provider2.get(), (LoFiAnimationMessagePreferenceHelper) provider.get());
			case 6:
				return new BroadcastContestViewModel((SnsFeatures) provider2.get(), (ConfigRepository) provider.get());
			case 7:
				// Needs a BroadcastContestViewModel from the primary provider, which kind 6 of
				// this same class can supply.
				return new BroadcastFragmentViewModel((BroadcastContestViewModel) provider2.get(), (SnsProfileRepository) provider.get());
			case 8:
				return new BroadcastNotificationsUseCase((ConfigRepository) provider2.get(), (SnsPluginBroadcastUserRole) provider.get());
			case 9:
				return new BroadcastUserRoleViewModel((InventoryRepository) provider2.get(), (ConfigRepository) provider.get());
			case 10:
				return new ReportBroadcasterUseCase((ConfigRepository) provider2.get(), (VideoRepository) provider.get());
			case 11:
				return new VideoAdCompletedTimePreference((SharedPreferences) provider2.get(), (SnsClock) provider.get());
			case 12:
				// Takes a VideoAdCompletedTimePreference from the secondary provider, the type
				// kind 11 builds.
				return new VideoAdsTracker((SnsTracker) provider2.get(), (VideoAdCompletedTimePreference) provider.get());
			case 13:
				// Both arguments are plain strings, so only the provider order tells them apart.
				return new BroadcastEndViewerAllViewersViewModel((String) provider2.get(), (String) provider.get());
			case 14:
				return new StreamerEffectsMenuUseCase((ConfigRepository) provider2.get(), (StreamerTouchUpSelectedPreference) provider.get());
			case 15:
				return new ChallengesUserUseCase((SnsProfileRepository) provider2.get(), (UserInfo) provider.get());
			case 16:
				return new TmgSendMessageUseCase((SharedChatRepository) provider2.get(), (ConfigRepository) provider.get());
			case 17:
				return new ConsumablesKeyViewModel((ConsumablesKeyArgs) provider2.get(), (GiftsRepository) provider.get());
			case 18:
				return new GiftChatMessageViewModel((GiftsRepository) provider2.get(), (ImageLoader) provider.get());
			// The three kinds share one call; createOverlayServices switches on kind again to pick
			// the feature and service.
			case 19:
			case 20:
			case 21:
				return createOverlayServices();
			case 22:
				// The secondary provider is passed itself, not its value, so it is not resolved
				// here and the initializer decides when to call it.
				return new SnsAppInitializer((Application) provider2.get(), provider);
			case 23:
				// Kinds 23 to 28 and the default delegate to static module methods; checkNotNull
				// throws NullPointerException if a method returns null, rather than letting null
				// reach the injected class.
				obj = SnsAppProvidesModule.customizableGiftDataSource((MetadataRepository) provider2.get(), (ChatRepository) provider.get());
				Preconditions.checkNotNull(obj);
				return obj;
			case 24:
				obj = SnsAppProvidesModule.faceUnityDownloadManager((FileLoader) provider2.get(), (Context) provider.get());
				Preconditions.checkNotNull(obj);
				return obj;
			case 25:
				// Kinds 25 and 27 cast to ui.Clock, a different type from the SnsClock used by
				// kinds 0, 4 and 11, so the secondary provider must match the kind.
				obj = SnsAppProvidesModule.joinTooltipPreference((Context) provider2.get(), (ui.Clock) provider.get());
				Preconditions.checkNotNull(obj);
				return obj;
			case 26:
				// Receives a subscription definition from the secondary provider and returns
				// whatever the module derives from it and the context.
				obj = SnsAppProvidesModule.premiumSubscriptionDefinition((Context) provider2.get(), (SnsPremiumSubscriptionDefinition) provider.get());
				Preconditions.checkNotNull(obj);
				return obj;
			case 27:
				obj = SnsAppProvidesModule.rewardMenuTooltipPreference((SharedPreferences) provider2.get(), (ui.Clock) provider.get());
				Preconditions.checkNotNull(obj);
				return obj;
			case 28:
				obj = SnsAppProvidesModule.unlockablesDownloadManager((FileLoader) provider2.get(), (Context) provider.get());
				Preconditions.checkNotNull(obj);
				return obj;
			default:
				// Every kind without its own case, for example 29, ends here and returns the
				// module's SnsFeatures built from an injected SnsFeatures and the plugin registry.
				obj = SnsAppProvidesModule.snsFeatures((SnsFeatures) provider2.get(), (SnsPluginRegistry) provider.get());
				Preconditions.checkNotNull(obj);
				return obj;
		}
	}
}
