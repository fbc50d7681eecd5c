/*
 * Builds one of twenty-three kinds of object behind a single Dagger Factory, choosing which by an
 * integer fixed at construction. The constructor stores four javax.inject Providers and that
 * index. Each get() call switches on the index, draws one value from every provider in order,
 * casts each value to the type that case expects, and passes them on in the same order. Most cases
 * call a constructor, so they return a new object on every call; cases 11 and 12 return whatever a
 * static SnsAppProvidesModule method gives. Nothing is cached between calls, so the index and the
 * provider order chosen by the caller decide everything get() produces.
 */
package com.selvetor.safety;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.verification.VerificationRepository;
import com.selvetor.verification.api.VerificationHostApi;
import com.selvetor.verification.model.VerificationFlowType;
import com.selvetor.verification.web.repository.WebVerificationRepository;
import com.selvetor.verification.web.viewmodel.VerificationWebViewModel;

import io.wondrous.sns.EconomyManager;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.announcements.GetAnnouncementUseCase;
import io.wondrous.sns.announcements.show.ShowAnnouncementViewModel;
import io.wondrous.sns.api.tmg.notifications.TmgNotificationsApi;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.api.tmg.verification.TmgVerificationApi;
import io.wondrous.sns.battles.challenges.BattlesChallengesViewModel;
import io.wondrous.sns.broadcast.guest.menu.GuestMenuArgs;
import io.wondrous.sns.broadcast.guest.menu.GuestMenuViewModel;
import io.wondrous.sns.broadcast.newgifterbonus.NewGifterBonusArgs;
import io.wondrous.sns.broadcast.newgifterbonus.NewGifterBonusOverlayPreference;
import io.wondrous.sns.broadcast.newgifterbonus.NewGifterBonusViewModel;
import io.wondrous.sns.broadcast.unsupported.SourceFactory;
import io.wondrous.sns.chat.GiftMessageUseCase;
import io.wondrous.sns.chat.data.SnsSendMessageUseCase;
import io.wondrous.sns.consumables.mysterybox.ConsumablesMysteryBoxUseArgs;
import io.wondrous.sns.consumables.mysterybox.ConsumablesUseMysteryBoxViewModel;
import io.wondrous.sns.consumables.usespotlight.ConsumablesUseSpotlightViewModel;
import io.wondrous.sns.consumables.usespotlight.data.UseSpotlightArgs;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.SpotlightsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.di.SnsAppProvidesModule;
import io.wondrous.sns.economy.GesturesPreferenceHelper;
import io.wondrous.sns.economy.UnlockablesDiskCacheCleaner;
import io.wondrous.sns.economy.diamonddialog.DiamondDialogViewModel;
import io.wondrous.sns.economy.reaction.ReactionGiftsPanelViewModel;
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerFirstGiftCooldownUseCase;
import io.wondrous.sns.livetools.LiveToolsViewModel;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterPreference;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterViewModel;
import io.wondrous.sns.oauth.OAuthInterceptor;
import io.wondrous.sns.profile.modular.logger.SnsProfileLogger;
import io.wondrous.sns.profile.modular.main.SnsProfileArgs;
import io.wondrous.sns.profile.modular.main.SnsProfileViewModel;
import io.wondrous.sns.profile.source.SnsProfileDataSource;
import io.wondrous.sns.push.notification.SnsNotificationDecorator;
import io.wondrous.sns.push.notification.SnsNotificationPresenter;
import io.wondrous.sns.push.notification.SnsNotificationReceivedReporter;
import io.wondrous.sns.push.tmg.TmgPushTokenRegistry;
import io.wondrous.sns.push.token.DeviceIdSource;
import io.wondrous.sns.streamersearch.PreviousSearchResultsHelper;
import io.wondrous.sns.streamersearch.UserSearchViewModel;

import javax.inject.Provider;

import sns.economy.usecase.GetBalanceUseCase;
import sns.live.subs.data.SubscriptionsRepository;
import sns.live.subs.intro.StreamerSubIntroCooldownUseCase;
import sns.live.subs.intro.trigger.StreamerSubIntroTriggerViewModel;
import sns.payments.recharge.RechargeFlowComponent;

import com.meetme.util.time.SnsClock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Implements the raw Factory type, so get() is declared to return Object and callers must cast the
 * result to the type built by the case they chose; a caseIndex that does not match the caller's
 * expectation yields an object of another type with no compile-time error.
 */
public final class SafetyViewModelFactory implements Factory {
    /**
     * Set once in the constructor and final, so one instance always builds the same kind of
     * object; 0 through 21 select explicit cases and every other value, negatives included,
     * reaches the default branch.
     */
    public final int caseIndex;

    /**
     * Supplies the first constructor argument in every case; the type it must produce depends on
     * caseIndex, for example SnsFeatures for case 0 but ConfigRepository for case 1 and a String
     * for case 3.
     */
    public final Provider firstProvider;

    /**
     * Supplies the second argument; for cases 2 and 20 it must produce a String, and for case 14 a
     * non-null Boolean.
     */
    public final Provider secondProvider;

    /**
     * Supplies the third argument; in case 19 it must produce an androidx.core.util.Predicate,
     * which is used here only as a raw type.
     */
    public final Provider thirdProvider;

    /**
     * Supplies the fourth and last argument; every case reads all four providers, so none may be
     * left null for any caseIndex.
     */
    public final Provider fourthProvider;

    /**
     * The index is the last parameter although it is assigned first. No argument is checked here,
     * so a null provider only fails, with a NullPointerException, when get() first calls it.
     */
    public SafetyViewModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Each call invokes get() once on each of the four providers, first through fourth, before
     * building the result, so any side effects in the providers happen in that order. A provider
     * that returns the wrong type fails with a ClassCastException at its cast, before later
     * providers are called.
     */
    @Override
    public final Object get() {
        // No case falls through; every block ends in a return, so exactly one object is built per
        // call.
        switch (caseIndex) {
            // Arguments map by position: SnsFeatures, ConfigRepository, the start-time preference,
            // then the seen preference, matching the SafetyPledgeInterstitial constructor order.
            case 0: {
                SnsFeatures snsFeatures = (SnsFeatures) this.firstProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.secondProvider.get();
                SafetyPledgeStartTimePreference startTimePreference = (SafetyPledgeStartTimePreference) this.thirdProvider.get();
                SafetyPledgeSeenPreference seenPreference = (SafetyPledgeSeenPreference) this.fourthProvider.get();
                return new SafetyPledgeInterstitial(snsFeatures, configRepository, startTimePreference, seenPreference);
            }
            // ConfigRepository comes first here, unlike case 0, so the same providers cannot be
            // reused between these two cases without reordering them.
            case 1: {
                ConfigRepository configRepository = (ConfigRepository) this.firstProvider.get();
                OAuthInterceptor oAuthInterceptor = (OAuthInterceptor) this.secondProvider.get();
                TmgVerificationApi tmgVerificationApi = (TmgVerificationApi) this.thirdProvider.get();
                VerificationHostApi verificationHostApi = (VerificationHostApi) this.fourthProvider.get();
                return new WebVerificationRepository(configRepository, oAuthInterceptor, tmgVerificationApi, verificationHostApi);
            }
            // The String comes from the second provider, while in case 3 it comes from the first;
            // keep the order when changing either case.
            case 2: {
                VerificationRepository verificationRepository = (VerificationRepository) this.firstProvider.get();
                String stringArgument = (String) this.secondProvider.get();
                VerificationFlowType verificationFlowType = (VerificationFlowType) this.thirdProvider.get();
                Gson gson = (Gson) this.fourthProvider.get();
                return new VerificationWebViewModel(verificationRepository, stringArgument, verificationFlowType, gson);
            }
            // A String provider in first position supplies the leading argument of
            // ShowAnnouncementViewModel.
            case 3: {
                String stringArgument = (String) this.firstProvider.get();
                GetAnnouncementUseCase getAnnouncementUseCase = (GetAnnouncementUseCase) this.secondProvider.get();
                SnsProfileRepository snsProfileRepository = (SnsProfileRepository) this.thirdProvider.get();
                MetadataRepository metadataRepository = (MetadataRepository) this.fourthProvider.get();
                return new ShowAnnouncementViewModel(stringArgument, getAnnouncementUseCase, snsProfileRepository, metadataRepository);
            }
            // Takes ProfileRepository and RxSchedulers; case 17 also takes RxSchedulers, but from
            // its second provider instead of its fourth.
            case 4: {
                ProfileRepository profileRepository = (ProfileRepository) this.firstProvider.get();
                BattlesRepository battlesRepository = (BattlesRepository) this.secondProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.thirdProvider.get();
                RxSchedulers rxSchedulers = (RxSchedulers) this.fourthProvider.get();
                return new BattlesChallengesViewModel(profileRepository, battlesRepository, configRepository, rxSchedulers);
            }
            // The args object comes from the first provider, as in cases 6, 9, 10 and 18.
            case 5: {
                GuestMenuArgs guestMenuArgs = (GuestMenuArgs) this.firstProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.secondProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) this.thirdProvider.get();
                MetadataRepository metadataRepository = (MetadataRepository) this.fourthProvider.get();
                return new GuestMenuViewModel(guestMenuArgs, configRepository, profileRepository, metadataRepository);
            }
            // The overlay preference comes second, after the args, and SnsProfileRepository is
            // last.
            case 6: {
                NewGifterBonusArgs newGifterBonusArgs = (NewGifterBonusArgs) this.firstProvider.get();
                NewGifterBonusOverlayPreference overlayPreference = (NewGifterBonusOverlayPreference) this.secondProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.thirdProvider.get();
                SnsProfileRepository snsProfileRepository = (SnsProfileRepository) this.fourthProvider.get();
                return new NewGifterBonusViewModel(newGifterBonusArgs, overlayPreference, configRepository, snsProfileRepository);
            }
            // Builds a SourceFactory rather than a view model; SnsAppSpecifics is read only from
            // the fourth provider in this case.
            case 7: {
                VideoRepository videoRepository = (VideoRepository) this.firstProvider.get();
                SnsProfileRepository snsProfileRepository = (SnsProfileRepository) this.secondProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.thirdProvider.get();
                SnsAppSpecifics snsAppSpecifics = (SnsAppSpecifics) this.fourthProvider.get();
                return new SourceFactory(videoRepository, snsProfileRepository, configRepository, snsAppSpecifics);
            }
            // Takes the same kinds of argument in the same order as case 11, except that the
            // second is a ProfileRepository here and an SnsProfileRepository there.
            case 8: {
                ConfigRepository configRepository = (ConfigRepository) this.firstProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) this.secondProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.thirdProvider.get();
                SnsClock clock = (SnsClock) this.fourthProvider.get();
                return new GiftMessageUseCase(configRepository, profileRepository, sharedPreferences, clock);
            }
            // Builds the mystery-box view model from its args plus three repositories;
            // GiftsRepository is third here and second in case 15.
            case 9: {
                ConsumablesMysteryBoxUseArgs mysteryBoxUseArgs = (ConsumablesMysteryBoxUseArgs) this.firstProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.secondProvider.get();
                GiftsRepository giftsRepository = (GiftsRepository) this.thirdProvider.get();
                InventoryRepository inventoryRepository = (InventoryRepository) this.fourthProvider.get();
                return new ConsumablesUseMysteryBoxViewModel(mysteryBoxUseArgs, configRepository, giftsRepository, inventoryRepository);
            }
            // SnsProfileRepository is fourth here but first in case 21, so the same provider
            // cannot sit in one fixed position for both.
            case 10: {
                UseSpotlightArgs useSpotlightArgs = (UseSpotlightArgs) this.firstProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.secondProvider.get();
                SpotlightsRepository spotlightsRepository = (SpotlightsRepository) this.thirdProvider.get();
                SnsProfileRepository snsProfileRepository = (SnsProfileRepository) this.fourthProvider.get();
                return new ConsumablesUseSpotlightViewModel(useSpotlightArgs, configRepository, spotlightsRepository, snsProfileRepository);
            }
            // The four values are read before the static call, so every provider is still called
            // even if the module method later returns null.
            case 11: {
                ConfigRepository configRepository = (ConfigRepository) this.firstProvider.get();
                SnsProfileRepository snsProfileRepository = (SnsProfileRepository) this.secondProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.thirdProvider.get();
                SnsClock clock = (SnsClock) this.fourthProvider.get();
                // Unlike the constructor cases, this one and case 12 obtain the object from a
                // static SnsAppProvidesModule method, and the result passes through Preconditions.checkNotNullFromProvides before being
                // returned.
                ViewerFirstGiftCooldownUseCase cooldownUseCase = SnsAppProvidesModule.viewerFirstGiftCooldownUseCase(configRepository, snsProfileRepository, sharedPreferences, clock);
                // Dagger's check throws a NullPointerException when the value is null, so a null
                // from the module method fails here and is never returned.
                Preconditions.checkNotNullFromProvides(cooldownUseCase);
                return cooldownUseCase;
            }
            // Context comes from the first provider here but from the second in case 13.
            case 12: {
                Context context = (Context) this.firstProvider.get();
                SnsDataComponent snsDataComponent = (SnsDataComponent) this.secondProvider.get();
                ImageLoader imageLoader = (ImageLoader) this.thirdProvider.get();
                SnsLogger snsLogger = (SnsLogger) this.fourthProvider.get();
                // The four provider values are passed to the module method in the same order in
                // which they were read.
                RechargeFlowComponent rechargeFlowComponent = SnsAppProvidesModule.rechargeFlowComponent(context, snsDataComponent, imageLoader, snsLogger);
                // As in case 11, a null result throws here instead of reaching the caller.
                Preconditions.checkNotNullFromProvides(rechargeFlowComponent);
                return rechargeFlowComponent;
            }
            // Builds a cache cleaner, not a view model; the Context it needs is drawn second and
            // the clock third.
            case 13: {
                ConfigRepository configRepository = (ConfigRepository) this.firstProvider.get();
                Context context = (Context) this.secondProvider.get();
                SnsClock clock = (SnsClock) this.thirdProvider.get();
                GesturesPreferenceHelper gesturesPreferenceHelper = (GesturesPreferenceHelper) this.fourthProvider.get();
                return new UnlockablesDiskCacheCleaner(configRepository, context, clock, gesturesPreferenceHelper);
            }
            // Both providers must hold a Boolean; a null value throws a NullPointerException
            // during unboxing, before EconomyManager is read.
            case 14: {
                boolean firstFlag = ((Boolean) this.firstProvider.get()).booleanValue();
                boolean secondFlag = ((Boolean) this.secondProvider.get()).booleanValue();
                EconomyManager economyManager = (EconomyManager) this.thirdProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.fourthProvider.get();
                // The two flags are passed by position, so swapping the first and second providers
                // swaps their meaning with no type error.
                return new DiamondDialogViewModel(firstFlag, secondFlag, economyManager, configRepository);
            }
            case 15: {
                ConfigRepository configRepository = (ConfigRepository) this.firstProvider.get();
                GiftsRepository giftsRepository = (GiftsRepository) this.secondProvider.get();
                GetBalanceUseCase getBalanceUseCase = (GetBalanceUseCase) this.thirdProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.fourthProvider.get();
                return new ReactionGiftsPanelViewModel(configRepository, giftsRepository, getBalanceUseCase, sharedPreferences);
            }
            // Written in hexadecimal, this is case 16, lying between 15 and 17.
            case 0x10: {
                ProfileRepository profileRepository = (ProfileRepository) this.firstProvider.get();
                MetadataRepository metadataRepository = (MetadataRepository) this.secondProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.thirdProvider.get();
                SnsFeatures snsFeatures = (SnsFeatures) this.fourthProvider.get();
                return new LiveToolsViewModel(profileRepository, metadataRepository, configRepository, snsFeatures);
            }
            // RxSchedulers comes second and ConfigRepository last, the reverse of their positions
            // in case 4.
            case 17: {
                NextDateRepository nextDateRepository = (NextDateRepository) this.firstProvider.get();
                RxSchedulers rxSchedulers = (RxSchedulers) this.secondProvider.get();
                StreamerNextDateFilterPreference filterPreference = (StreamerNextDateFilterPreference) this.thirdProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.fourthProvider.get();
                return new StreamerNextDateFilterViewModel(nextDateRepository, rxSchedulers, filterPreference, configRepository);
            }
            // SnsProfileViewModel is built from its args, a data source, a send-message use case
            // and a logger, in that order.
            case 18: {
                SnsProfileArgs snsProfileArgs = (SnsProfileArgs) this.firstProvider.get();
                SnsProfileDataSource snsProfileDataSource = (SnsProfileDataSource) this.secondProvider.get();
                SnsSendMessageUseCase sendMessageUseCase = (SnsSendMessageUseCase) this.thirdProvider.get();
                SnsProfileLogger snsProfileLogger = (SnsProfileLogger) this.fourthProvider.get();
                return new SnsProfileViewModel(snsProfileArgs, snsProfileDataSource, sendMessageUseCase, snsProfileLogger);
            }
            // The third argument is a raw Predicate, so its cast does not check any type
            // parameter.
            case 19: {
                NotificationManager notificationManager = (NotificationManager) this.firstProvider.get();
                SnsNotificationDecorator notificationDecorator = (SnsNotificationDecorator) this.secondProvider.get();
                androidx.core.util.Predicate coreUtilDependency = (androidx.core.util.Predicate) this.thirdProvider.get();
                SnsNotificationReceivedReporter receivedReporter = (SnsNotificationReceivedReporter) this.fourthProvider.get();
                return new SnsNotificationPresenter(notificationManager, notificationDecorator, coreUtilDependency, receivedReporter);
            }
            // The String sits between the notifications API and the device-id source, so it must
            // come from the second provider.
            case 20: {
                TmgNotificationsApi notificationsApi = (TmgNotificationsApi) this.firstProvider.get();
                String stringArgument = (String) this.secondProvider.get();
                DeviceIdSource deviceIdSource = (DeviceIdSource) this.thirdProvider.get();
                TmgUserApi userApi = (TmgUserApi) this.fourthProvider.get();
                return new TmgPushTokenRegistry(notificationsApi, stringArgument, deviceIdSource, userApi);
            }
            // All four arguments are data sources or helpers, and none is an args object.
            case 21: {
                SnsProfileRepository snsProfileRepository = (SnsProfileRepository) this.firstProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.secondProvider.get();
                MetadataRepository metadataRepository = (MetadataRepository) this.thirdProvider.get();
                PreviousSearchResultsHelper searchResultsHelper = (PreviousSearchResultsHelper) this.fourthProvider.get();
                return new UserSearchViewModel(snsProfileRepository, configRepository, metadataRepository, searchResultsHelper);
            }
            // Reached for caseIndex 22 and for any value outside 0 to 21, so an out-of-range index
            // builds a StreamerSubIntroTriggerViewModel rather than throwing.
            default: {
                SnsFeatures snsFeatures = (SnsFeatures) this.firstProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.secondProvider.get();
                SubscriptionsRepository subscriptionsRepository = (SubscriptionsRepository) this.thirdProvider.get();
                // The cooldown use case is taken from the fourth provider as is, with no null
                // check here, unlike cases 11 and 12.
                StreamerSubIntroCooldownUseCase cooldownUseCase = (StreamerSubIntroCooldownUseCase) this.fourthProvider.get();
                return new StreamerSubIntroTriggerViewModel(snsFeatures, configRepository, subscriptionsRepository, cooldownUseCase);
            }
        }
    }
}
