/*
 * Acts as a Dagger factory that builds one of thirty binding types, picked by an integer id fixed
 * at construction, from two upstream providers. Each get call asks the first provider and then the
 * second for a value, casts both to the types the chosen case expects, and hands them to a
 * constructor or a module method. Nothing is cached here: constructor cases return a new object on
 * every call, and module cases return whatever the module returns. The providers are raw, so a
 * provider yielding the wrong type shows up only as a ClassCastException inside get.
 */
package io.wondrous.sns.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meetme.broadcast.data.tokens.ChannelTokenManager;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.NextGuestRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.model.payments.PaymentType;
import io.wondrous.sns.droprate.gift.GiftDropRateArgs;
import io.wondrous.sns.droprate.gift.GiftDropRateViewModel;
import io.wondrous.sns.droprate.mysterybox.MysteryBoxDropRateArgs;
import io.wondrous.sns.droprate.mysterybox.MysteryBoxDropRateViewModel;
import io.wondrous.sns.feed2.FaceUnityLoadingUseCase;
import io.wondrous.sns.follower_blast.FollowerBlastViewModel;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushRemoteSettingsUseCase;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushTooltipsUseCase;
import io.wondrous.sns.levels.progress.common.LevelProgressSource;
import io.wondrous.sns.levels.progress.common.LevelProgressViewModel;
import io.wondrous.sns.live.di.LazyModule;
import io.wondrous.sns.liveonboarding.LiveOnboardingCacheUseCase;
import io.wondrous.sns.liveonboarding.nue.LiveOnboardingNueDialogShowUseCase;
import io.wondrous.sns.liveonboarding.nue.LiveOnboardingNueViewModel;
import io.wondrous.sns.livepreview.common.LivePreviewBroadcastsUseCase;
import io.wondrous.sns.livepreview.common.LivePreviewConverter;
import io.wondrous.sns.nextdate.streamer.StreamerPromptsPreference;
import io.wondrous.sns.nextguest.NextGuestJoinTooltipPreference;
import io.wondrous.sns.nextguest.NextGuestNuePreference;
import io.wondrous.sns.nextguest.settings.NextGuestSettingsPreference;
import io.wondrous.sns.nextguest.usecase.NextGuestSettingsUseCase;
import io.wondrous.sns.nextguest.usecase.NextGuestShowJoinTooltipUseCase;
import io.wondrous.sns.nextguest.usecase.NextGuestShowNueUseCase;
import io.wondrous.sns.nextguest.usecase.NextGuestStartUseCase;
import io.wondrous.sns.overlays.viewer.ViewerLevelUpServiceViewModel;
import io.wondrous.sns.payments.prefs.LastSelectedProductIdPreference;
import io.wondrous.sns.polls.end.PollsEndViewModel;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.profile.edit.details.ProfileEditMyDetailsViewModel;
import io.wondrous.sns.profile.modular.modules.aboutme.SnsProfileAboutMeViewModel;
import io.wondrous.sns.profile.modular.modules.addfriend.SnsProfileAddFriendArgs;
import io.wondrous.sns.profile.modular.modules.addfriend.SnsProfileAddFriendViewModel;
import io.wondrous.sns.profile.modular.modules.common.SnsProfileModuleArgs;
import io.wondrous.sns.profile.modular.modules.info.SnsProfileBasicInfoViewModel;
import io.wondrous.sns.profile.modular.modules.interests.SnsProfileInterestsViewModel;
import io.wondrous.sns.profile.modular.modules.photo.single.SnsProfilePhotoSingleArgs;
import io.wondrous.sns.profile.modular.modules.photo.single.SnsProfilePhotoSingleViewModel;
import io.wondrous.sns.profile.modular.modules.photoall.SnsProfilePhotoViewMoreViewModel;
import io.wondrous.sns.profile.source.SnsProfileDataSource;
import io.wondrous.sns.streamersearch.PreviousSearchResultsHelper;
import io.wondrous.sns.subscriptions.SubscriberHdStreamPreference;
import io.wondrous.sns.tracking.SnsPermissionStateEventsTracker;
import io.wondrous.sns.util.SnsFaceUnityAIDownloadManager;

import javax.inject.Provider;

import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.rx.AndroidRxTransformer;

import io.wondrous.sns.tracker.SnsTracker;
import com.meetme.util.time.SnsClock;

/**
 * Builds the binding selected by {@code switchId} from the values of two upstream providers.
 */
public final class SwitchingProvider implements dagger.internal.Factory {
    /**
     * Read only by get. Ids 0 to 28 each have their own case, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int switchId;
    /**
     * Supplies the first argument in every case and is called before the second provider, because
     * Java evaluates arguments left to right.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * The id is the last parameter even though it is assigned first. IapPaymentComponentImpl, for
     * example, passes the two providers and then the id.
     */
    public SwitchingProvider(Provider firstProvider, Provider secondProvider, int switchId) {
        this.switchId = switchId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Every branch returns, so each call yields exactly one object. For example, a call with
        // id 3 reads a GiftsRepository and then a GiftDropRateArgs and returns a fresh
        // GiftDropRateViewModel.
        switch (this.switchId) {
            case 0: {
                // Cases 0, 1 and 9 build through module methods, and their results are passed to
                // dagger.internal.Preconditions.checkNotNullFromProvides before being returned. The constructor cases skip that step.
                SnsPermissionStateEventsTracker tracker = SnsAppProvidesModule.permissionStateEventsTracker(
                        (Context) this.firstProvider.get(),
                        (SnsDataComponent) this.secondProvider.get());
                // Throws NullPointerException if the module method returned null, so no null
                // leaves this case.
                dagger.internal.Preconditions.checkNotNullFromProvides(tracker);
                return tracker;
            }
            case 1: {
                // As in case 0 the first provider must yield a Context, while the second yields a
                // Gson rather than a data component.
                PreviousSearchResultsHelper helper = SnsAppProvidesModule.previousSearchResultsHelper(
                        (Context) this.firstProvider.get(),
                        (Gson) this.secondProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(helper);
                return helper;
            }
            case 2:
                // Cases 2, 7, 13, 14 and 20 all take SharedPreferences, which store is used
                // depends on the provider handed in, and case 7 reads it from the second provider
                // instead of the first.
                return new SubscriberHdStreamPreference((SharedPreferences) this.firstProvider.get(),
                        (SnsProfileRepository) this.secondProvider.get());
            case 3:
                return new GiftDropRateViewModel((GiftsRepository) this.firstProvider.get(),
                        (GiftDropRateArgs) this.secondProvider.get());
            case 4:
                return new MysteryBoxDropRateViewModel(
                        (GiftsRepository) this.firstProvider.get(),
                        (MysteryBoxDropRateArgs) this.secondProvider.get());
            case 5:
                return new FaceUnityLoadingUseCase(
                        (SnsFaceUnityAIDownloadManager) this.firstProvider.get(),
                        (ConfigRepository) this.secondProvider.get());
            case 6:
                return new FollowerBlastViewModel((FollowRepository) this.firstProvider.get(),
                        (SnsTracker) this.secondProvider.get());
            case 7:
                return new FavoritesPushTooltipsUseCase(
                        (FavoritesPushRemoteSettingsUseCase) this.firstProvider.get(),
                        (SharedPreferences) this.secondProvider.get());
            case 8:
                // The first argument is a plain String, so the first provider for this id must
                // produce a String, not a repository.
                return new LevelProgressViewModel((String) this.firstProvider.get(),
                        (LevelProgressSource) this.secondProvider.get());
            case 9: {
                // The ChannelTokenManager from the first provider goes through the module together
                // with the config repository, and the module's result is what gets returned, so it
                // need not be the instance that came in.
                ChannelTokenManager tokenManager = LazyModule.INSTANCE.providesTokenManager(
                        (ChannelTokenManager) this.firstProvider.get(),
                        (ConfigRepository) this.secondProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(tokenManager);
                return tokenManager;
            }
            case 10:
                return new LiveOnboardingNueDialogShowUseCase(
                        (ConfigRepository) this.firstProvider.get(),
                        (LiveOnboardingCacheUseCase) this.secondProvider.get());
            case 11:
                return new LiveOnboardingNueViewModel((ConfigRepository) this.firstProvider.get(),
                        (SnsAppSpecifics) this.secondProvider.get());
            case 12:
                return new LivePreviewBroadcastsUseCase(
                        (VideoRepository) this.firstProvider.get(),
                        (LivePreviewConverter) this.secondProvider.get());
            case 13:
                // Cases 13 and 14 take their SnsClock from the second provider rather than from a
                // shared instance.
                return new StreamerPromptsPreference((SharedPreferences) this.firstProvider.get(),
                        (SnsClock) this.secondProvider.get());
            case 14:
                return new NextGuestJoinTooltipPreference(
                        (SharedPreferences) this.firstProvider.get(),
                        (SnsClock) this.secondProvider.get());
            case 15:
                // Case 15 builds the same NextGuestSettingsUseCase type that case 18 reads from
                // its second provider. Whether that provider is itself an id-15 SwitchingProvider
                // is decided where it is created.
                return new NextGuestSettingsUseCase((ConfigRepository) this.firstProvider.get(),
                        (NextGuestSettingsPreference) this.secondProvider.get());
            case 16:
                // Case 14 builds the NextGuestJoinTooltipPreference type that this case reads from
                // its second provider.
                return new NextGuestShowJoinTooltipUseCase((ConfigRepository) this.firstProvider.get(),
                        (NextGuestJoinTooltipPreference) this.secondProvider.get());
            case 17:
                return new NextGuestShowNueUseCase((ConfigRepository) this.firstProvider.get(),
                        (NextGuestNuePreference) this.secondProvider.get());
            case 18:
                return new NextGuestStartUseCase((NextGuestRepository) this.firstProvider.get(),
                        (NextGuestSettingsUseCase) this.secondProvider.get());
            case 19:
                return new ViewerLevelUpServiceViewModel((ConfigRepository) this.firstProvider.get(),
                        (LevelRepository) this.secondProvider.get());
            case 20:
                // IapPaymentComponentImpl uses this id with the shared-preferences provider and
                // the IAP payment type factory.
                return new LastSelectedProductIdPreference(
                        (SharedPreferences) this.firstProvider.get(),
                        (PaymentType) this.secondProvider.get());
            case 21:
                return new PollsEndViewModel((PollsRepository) this.firstProvider.get(),
                        (ConfigRepository) this.secondProvider.get());
            case 22:
                // The economy manager and the schedulers are not among the two providers: the
                // library's shared economy manager and the Android schedulers are used.
                return new PollsStartViewModel((PollsRepository) this.firstProvider.get(),
                        SnsEconomyManager.instance, (ConfigRepository) this.secondProvider.get(),
                        new AndroidRxTransformer());
            case 23:
                return new ProfileEditMyDetailsViewModel((ConfigRepository) this.firstProvider.get(),
                        (SnsProfileRepository) this.secondProvider.get());
            case 24:
                // Cases 24, 26, 27 and the default share one shape, module args first and profile
                // data source second. Case 25 swaps the order, so the providers for id 25 must be
                // passed the other way round.
                return new SnsProfileAboutMeViewModel(
                        (SnsProfileModuleArgs) this.firstProvider.get(),
                        (SnsProfileDataSource) this.secondProvider.get());
            case 25:
                return new SnsProfileAddFriendViewModel(
                        (SnsProfileDataSource) this.firstProvider.get(),
                        (SnsProfileAddFriendArgs) this.secondProvider.get());
            case 26:
                return new SnsProfileBasicInfoViewModel(
                        (SnsProfileModuleArgs) this.firstProvider.get(),
                        (SnsProfileDataSource) this.secondProvider.get());
            case 27:
                return new SnsProfileInterestsViewModel(
                        (SnsProfileModuleArgs) this.firstProvider.get(),
                        (SnsProfileDataSource) this.secondProvider.get());
            case 28:
                // Takes its own SnsProfilePhotoSingleArgs type, not the common module args that
                // cases 24, 26, 27 and the default use.
                return new SnsProfilePhotoSingleViewModel(
                        (SnsProfilePhotoSingleArgs) this.firstProvider.get(),
                        (SnsProfileDataSource) this.secondProvider.get());
            // Reached for id 29 and any unlisted id, so a mistyped id does not fail here. It
            // builds this view model, or throws ClassCastException if the providers yield other
            // types.
            default:
                return new SnsProfilePhotoViewMoreViewModel(
                        (SnsProfileModuleArgs) this.firstProvider.get(),
                        (SnsProfileDataSource) this.secondProvider.get());
        }
    }
}
