/*
 * Builds one of seventeen objects for Dagger, mostly view models but also a push message consumer,
 * a subscriptions DAO and a purchase-recovery use case. It reads values from up to six providers
 * and passes them to a constructor or a module method. The providers are positional, so the type
 * each provider must hold depends on the selector. Every get call asks the needed providers for
 * values again. Every case except 9 returns a newly constructed object; case 9 returns whatever
 * SnsNotificationModule gives and null-checks it.
 */
package io.wondrous.sns.broadcast.contest;

import android.app.Application;
import android.content.Context;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.EconomyManager;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.broadcast.start.BroadcastStartViewModel;
import io.wondrous.sns.chat.ShoutoutBalanceUseCase;
import io.wondrous.sns.chat.shoutouts.ShoutoutsViewModel;
import io.wondrous.sns.consumables.purchase.PurchaseConsumablesViewModel;
import io.wondrous.sns.consumables.useboost.ConsumablesUseBoostViewModel;
import io.wondrous.sns.consumables.useboost.data.UseBoostData;
import io.wondrous.sns.consumables.useboost.data.UseBoostPreference;
import io.wondrous.sns.data.BroadcastRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.PromotionRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.ScheduledShowsRepository;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.ShoutoutsRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.contests.SnsContestUserType;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.economy.AbsPurchasableMenuViewModel;
import io.wondrous.sns.economy.SnsEconomy;
import io.wondrous.sns.fans.FansTabViewModel;
import io.wondrous.sns.fans.FansViewModel;
import io.wondrous.sns.inventory.UserVipTierUseCase;
import io.wondrous.sns.leaderboard.main.LeaderboardMainFragmentArgs;
import io.wondrous.sns.leaderboard.main.LeaderboardMainViewModel;
import io.wondrous.sns.liveonboarding.LiveOnboardingCacheUseCase;
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel;
import io.wondrous.sns.liveonboarding.nue.LiveOnboardingNueDialogShowUseCase;
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerFirstGiftCooldownUseCase;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockTriggerViewModel;
import io.wondrous.sns.push.di.SnsNotificationModule;
import io.wondrous.sns.push.notification.SnsNotificationCallback;
import io.wondrous.sns.push.router.SnsPushDestinationAdapter;
import io.wondrous.sns.push.router.SnsPushMessageConsumer;
import io.wondrous.sns.push.router.SnsPushNotificationBuilderFactory;
import io.wondrous.sns.rewards.ChatRewardedVideoViewModel;
import io.wondrous.sns.rewards.RewardsViewModel;
import io.wondrous.sns.scheduledshows.details.ScheduledShowDetailsViewModel;
import io.wondrous.sns.scheduledshows.list.ScheduledShowState;
import io.wondrous.sns.scheduledshows.list.ScheduledShowsViewModel;
import io.wondrous.sns.tracking.BroadcastTracker;

import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

import io.wondrous.sns.tracker.SnsTracker;

import sns.data.db.internal.SnsDatabase;
import sns.data.db.subs.SubsMetadataDao;
import sns.data.db.subs.SubsSettingsDao;
import sns.data.db.subs.SubsSubscribableDao;
import sns.data.db.subs.SubsSubscriptionsDao;
import sns.data.db.subs.SubsThemesDao;
import sns.data.db.subs.SubscriptionsDao;
import sns.live.subs.cancel.StreamerSubCancelViewModel;
import sns.live.subs.data.SubscriptionsRepository;
import sns.payments.data.internal.GoogleProductNameResolver;
import sns.payments.google.billing.SnsGoogleBillingClient;
import sns.payments.purchase.flow.google.GooglePurchaseFlowHandler;
import sns.payments.purchase.flow.google.storage.OrderIdsManager;
import sns.payments.purchase.flow.google.usecase.PurchaseConfirmUseCase;
import sns.payments.purchase.flow.google.usecase.PurchaseRecoveryUseCase;
import sns.vip.data.VipViewType;
import sns.vip.upsell.VipUpsellViewModel;

import com.meetme.util.time.SnsClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// The selector picks which object is built from the six providers.
public final class MultiViewModelFactory implements Factory {
    /**
     * Fixed at construction. The caller must pair the selector with providers in the order the
     * matching case expects; otherwise get throws ClassCastException when it casts a value.
     */
    public final int selector;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;

    /**
     * The selector comes last here, after the six providers, whereas
     * BroadcastContestFragmentValueProvider takes its provider first.
     */
    public MultiViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, int i) {
        this.selector = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
    }

    @Override
    public final Object get() {
        int i = this.selector;
        // The locals are numbered in reverse. provider is sixthProvider and provider6 is
        // firstProvider, so in each case provider6 fills the first constructor argument and
        // provider the last.
        Provider provider = this.sixthProvider;
        Provider provider2 = this.fifthProvider;
        Provider provider3 = this.fourthProvider;
        Provider provider4 = this.thirdProvider;
        Provider provider5 = this.secondProvider;
        Provider provider6 = this.firstProvider;
        // Only the providers a case names are called. Provider slots that a selector does not use
        // may hold anything, because get never reads them.
        switch (i) {
            case 0:
                // The second provider must yield a Boolean. It is unboxed, so a null there throws
                // NullPointerException.
                return new BroadcastContestPreviewViewModel((String) provider6.get(), ((Boolean) provider5.get()).booleanValue(), (SnsContestUserType) provider4.get(), (ContestsRepository) provider3.get(), (ConfigRepository) provider2.get(), (SnsClock) provider.get());
            case 1:
                // Only five providers are read: the fifth is skipped, and the sixth supplies the
                // RxSchedulers.
                return new BroadcastStartViewModel((SnsAppSpecifics) provider6.get(), (VideoRepository) provider5.get(), (ConfigRepository) provider4.get(), (ProfileRepository) provider3.get(), (RxSchedulers) provider.get());
            case 2:
                return new ShoutoutsViewModel((String) provider6.get(), (ConfigRepository) provider5.get(), (VideoRepository) provider4.get(), (ShoutoutsRepository) provider3.get(), (BroadcastTracker) provider2.get(), (ShoutoutBalanceUseCase) provider.get());
            case 3:
                // The variable is typed as AbsPurchasableMenuViewModel so that rewardsViewModel
                // and roadblockViewModel, which are reachable through that type, can be assigned
                // after construction.
                AbsPurchasableMenuViewModel absPurchasableMenuViewModel = new PurchaseConsumablesViewModel((EconomyManager) provider6.get(), (SnsEconomy) provider5.get(), (SnsFeatures) provider4.get(), (ConfigRepository) provider3.get());
                // The fifth and sixth providers are set as fields after the constructor runs. Both
                // are assigned before the return, so the caller never receives the object without
                // them.
                absPurchasableMenuViewModel.rewardsViewModel = (RewardsViewModel) provider2.get();
                absPurchasableMenuViewModel.roadblockViewModel = (ProfileRoadblockTriggerViewModel) provider.get();
                return absPurchasableMenuViewModel;
            case 4:
                // The fifth and sixth providers both supply UseBoostData, and their order alone
                // decides which parameter each fills. Swapping them still compiles and casts, but
                // it changes the meaning.
                return new ConsumablesUseBoostViewModel((GiftsRepository) provider6.get(), (UseBoostPreference) provider5.get(), (SnsTracker) provider4.get(), (ConfigRepository) provider3.get(), (UseBoostData) provider2.get(), (UseBoostData) provider.get());
            case 5:
                // Only the first four providers are used for this selector.
                return new FansTabViewModel((SnsLeaderboardsRepository) provider6.get(), (BroadcastRepository) provider5.get(), (VideoRepository) provider4.get(), (ConfigRepository) provider3.get());
            case 6:
                return new FansViewModel((SnsLeaderboardsRepository) provider6.get(), (SnsProfileRepository) provider5.get(), (ConfigRepository) provider4.get(), (SnsFeatures) provider3.get(), (VideoRepository) provider2.get(), (SnsLogger) provider.get());
            case 7:
                return new LeaderboardMainViewModel((LeaderboardMainFragmentArgs) provider6.get(), (ConfigRepository) provider5.get(), (ContestsRepository) provider4.get(), (SnsProfileRepository) provider3.get(), (SnsFeatures) provider2.get(), (SnsClock) provider.get());
            case 8:
                return new LiveOnboardingViewModel((ConfigRepository) provider6.get(), (PromotionRepository) provider5.get(), (LiveOnboardingNueDialogShowUseCase) provider4.get(), (LiveOnboardingCacheUseCase) provider3.get(), (ViewerFirstGiftCooldownUseCase) provider2.get(), (SnsTracker) provider.get());
            case 9:
                // This case goes through SnsNotificationModule instead of a constructor. The third
                // provider must yield a Collection and the sixth a Context.
                SnsPushMessageConsumer consumer = SnsNotificationModule.providesSnsPushRouter((SnsPushDestinationAdapter) provider6.get(), (SnsNotificationCallback) provider5.get(), (Collection) provider4.get(), (SnsPushNotificationBuilderFactory) provider3.get(), (SnsLogger) provider2.get(), (Context) provider.get());
                // Throws NullPointerException if the module returned null, matching the null
                // checks in the other provider classes.
                Preconditions.checkNotNull(consumer);
                return consumer;
            case 10:
                return new ChatRewardedVideoViewModel((Application) provider6.get(), (RewardRepository) provider5.get(), (GiftsRepository) provider4.get(), (PurchaseInfoRepository) provider3.get(), (SnsAppSpecifics) provider2.get(), (SnsClock) provider.get());
            case 11:
                return new ScheduledShowDetailsViewModel((ScheduledShowState) provider6.get(), (String) provider5.get(), (SnsTracker) provider4.get(), (SnsProfileRepository) provider3.get(), (ScheduledShowsRepository) provider2.get(), (ConfigRepository) provider.get());
            case 12:
                // The sixth provider is cast to a raw List, so its element types are not checked
                // here. A wrong element type only surfaces later, when the list is read.
                return new ScheduledShowsViewModel((ConfigRepository) provider6.get(), (ScheduledShowsRepository) provider5.get(), (SnsProfileRepository) provider4.get(), (SearchRepository) provider3.get(), (String) provider2.get(), (List) provider.get());
            case 13:
                // Not a view model: a DAO built from the database and five sub-DAOs, taken from
                // the providers in order.
                return new SubscriptionsDao((SnsDatabase) provider6.get(), (SubsSettingsDao) provider5.get(), (SubsThemesDao) provider4.get(), (SubsSubscriptionsDao) provider3.get(), (SubsMetadataDao) provider2.get(), (SubsSubscribableDao) provider.get());
            case 14:
                // The fifth provider must yield an Integer, which is unboxed to int, so a null
                // there throws NullPointerException.
                return new StreamerSubCancelViewModel((SubscriptionsRepository) provider6.get(), (PaymentsRepository) provider5.get(), (SnsProfileRepository) provider4.get(), (String) provider3.get(), ((Integer) provider2.get()).intValue(), (GoogleProductNameResolver) provider.get());
            case 15:
                // The sixth provider's Boolean is unboxed in the same way and must not be null.
                return new PurchaseRecoveryUseCase((SnsGoogleBillingClient) provider6.get(), (PurchaseConfirmUseCase) provider5.get(), (SnsFeatures) provider4.get(), (OrderIdsManager) provider3.get(), (GooglePurchaseFlowHandler) provider2.get(), ((Boolean) provider.get()).booleanValue());
            // Selector 16, and any value outside 0 to 15, including negatives, reaches this
            // branch, so an unrecognised selector still builds a VipUpsellViewModel instead of
            // throwing.
            default:
                // Here the SnsClock comes from the fourth provider, not the sixth as in cases 0, 7
                // and 10.
                return new VipUpsellViewModel((ConfigRepository) provider6.get(), (InventoryRepository) provider5.get(), (UserVipTierUseCase) provider4.get(), (SnsClock) provider3.get(), (VipViewType) provider2.get(), (SnsLogger) provider.get());
        }
    }
}
