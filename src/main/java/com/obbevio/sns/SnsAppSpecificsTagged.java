/*
 * Supplies the app's side of the live-streaming SDK by extending SnsAppSpecifics and answering its
 * hooks with this app's services. Most boolean switches forward to StreamExperiments, and two are
 * fixed to false. Social actions such as block, message, photo, profile and stream feed go to the
 * report and message services or to deep-link navigators, taking the current user id from
 * AuthenticationManager. Reward video and reward providers are held as Lazy so each is built only
 * when first asked for. Profile-based dates reach the SDK through an RxJava 1-to-2 bridge.
 */
package com.obbevio.sns;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.annotations.HttpClientBuilder;
import com.obbevio.annotations.ScopeGlobal;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.model.Message;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.di.scope.UserScope;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.experiments.variant.PhraseVariant;
import com.obbevio.model.preference.SearchFilter;
import com.obbevio.navigation.DeepLinkNavigator;
import com.obbevio.navigation.deeplink.AppUri;
import com.obbevio.navigation.deeplink.DeepLinkProfileActivityNavigator;
import com.obbevio.navigation.deeplink.DeepLinkStreamFeedNavigator;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.profile.ProfileActivity;
import com.obbevio.service.StubCallback;
import com.obbevio.service.helpers.MessagesServiceHelper;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.sns.contentguidelines.SnsContentGuidelinesTaggedActivity;
import com.obbevio.sns.economy.SnsCurrencyEconomy;
import com.obbevio.sns.model.SnsTaggedUser;
import com.obbevio.util.image.ImageUtil;
import com.obbevio.videocalling.TaggedVideoCallOverlayConfig;
import com.obbevio.videocalling.VideoCallActivity;

import dagger.Lazy;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.userids.UserIds;
import io.wondrous.sns.objects.SnsAppUser;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.rewards.RewardedVideo;
import io.wondrous.sns.rewards.fyber.FyberRewardProvider;
import sns.rewards.RewardProvider;
import io.wondrous.sns.rewards.ironsource.IronsourceRewardProvider;
import io.wondrous.sns.rewards.theoremreach.TheoremReachRewardProvider;
import io.wondrous.sns.tracking.AppDefinition;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

/**
 * Scoped to the user component, so one instance serves every request within that scope.
 */
@UserScope
public class SnsAppSpecificsTagged extends SnsAppSpecifics {

    public final AppDefinition appDefinition;
    public final SnsEconomyManager economyManager;
    public final StreamExperiments streamExperiments;
    public final HeartbeatConfig heartbeatConfig;
    public final IReportService reportService;
    public final OverlayConfig overlayConfig;
    public final AuthenticationManager authenticationManager;
    public final OkHttpClient.Builder httpClientBuilder;
    public final IMessagesService messagesService;
    public final IMessagesLocalService messagesLocalService;
    public final SnsCurrencyEconomy currencyEconomy;
    public final ProfileApi profileApi;
    public final ProfileRepository profileRepository;
    /**
     * The Lazy wrappers defer building the reward video and the three reward providers until a
     * getter first asks for them.
     */
    public final Lazy<RewardedVideo> rewardedVideoLazy;
    public final UserPreferences userPreferences;
    public final Lazy<FyberRewardProvider> fyberRewardProviderLazy;
    public final Lazy<IronsourceRewardProvider> ironsourceRewardProviderLazy;
    public final Lazy<TheoremReachRewardProvider> theoremReachRewardProviderLazy;

    @Inject
    public SnsAppSpecificsTagged(
            Context context,
            AppDefinition appDefinition,
            SnsEconomyManager economyManager,
            StreamExperiments streamExperiments,
            HeartbeatConfig heartbeatConfig,
            @ScopeGlobal IReportService reportService,
            AuthenticationManager authenticationManager,
            @HttpClientBuilder OkHttpClient.Builder httpClientBuilder,
            @ScopeGlobal IMessagesService messagesService,
            @ScopeGlobal IMessagesLocalService messagesLocalService,
            SnsCurrencyEconomy currencyEconomy,
            ProfileApi profileApi,
            ProfileRepository profileRepository,
            Lazy<RewardedVideo> rewardedVideoLazy,
            UserPreferences userPreferences,
            Lazy<FyberRewardProvider> fyberRewardProviderLazy,
            Lazy<IronsourceRewardProvider> ironsourceRewardProviderLazy,
            Lazy<TheoremReachRewardProvider> theoremReachRewardProviderLazy,
            @Named("TaggedLevelUpOverlayConfig") OverlayConfig overlayConfig
            ) {
        // The base constructor runs first, with the context that sendPhoto later reads as
        // this.context.
        super(context);
        this.appDefinition = appDefinition;
        this.economyManager = economyManager;
        this.streamExperiments = streamExperiments;
        this.heartbeatConfig = heartbeatConfig;
        this.reportService = reportService;
        this.authenticationManager = authenticationManager;
        this.httpClientBuilder = httpClientBuilder;
        this.messagesService = messagesService;
        this.messagesLocalService = messagesLocalService;
        this.currencyEconomy = currencyEconomy;
        this.profileApi = profileApi;
        this.profileRepository = profileRepository;
        this.rewardedVideoLazy = rewardedVideoLazy;
        this.userPreferences = userPreferences;
        this.fyberRewardProviderLazy = fyberRewardProviderLazy;
        this.ironsourceRewardProviderLazy = ironsourceRewardProviderLazy;
        this.theoremReachRewardProviderLazy = theoremReachRewardProviderLazy;
        this.overlayConfig = overlayConfig;
    }

    /**
     * Calls the profile API synchronously, so the calling thread blocks until the profile request
     * ends. Avoid calling it on the main thread.
     */
    public SnsAppUser loadSnsUser(String networkUserId) throws Exception {
        // Wraps the fetched profile in an SnsTaggedUser; any exception from the API call passes
        // straight to the caller.
        return new SnsTaggedUser(profileApi.getProfile(networkUserId, false));
    }

    @Override
    public AppDefinition getAppDefinition() {
        return appDefinition;
    }

    @Override
    public SnsEconomyManager getEconomyManager() {
        return economyManager;
    }

    @Override
    public boolean isSayHiEnabled() {
        // Say-hi is always off here, regardless of any experiment.
        return false;
    }

    @Override
    public boolean isFeatureEnabled() {
        // Always off; no experiment or preference is consulted.
        return false;
    }

    @Override
    @Nullable
    public String getNearbyMarqueeGenderFilter() {
        // Reads the search filter saved under the browse.filters key and maps its gender to one of
        // the three literal strings through choose. A change to the browse filter therefore shows
        // up on the next call.
        return SearchFilter
                .load("browse.filters", userPreferences)
                .getGender()
                .choose("male", "female", "all");
    }

    @Override
    public void blockUser(Context context, SnsUserDetails snsUser) {
        final String userId = authenticationManager.getUserId();
        final String snsUserId = UserIds.extractUserId(snsUser.getNetworkUserId());
        // When there is no logged-in user id, null or empty, no block request is sent. The SDK's
        // network id has already been cut down to the bare user id by extractUserId.
        if (!TextUtils.isEmpty(userId)) {
            // Success is ignored and there is no retry. A failure is only recorded to Crashlytics
            // as a non-fatal exception carrying the error code.
            reportService.blockUser(userId, snsUserId, new StubCallback<Boolean>() {
                @Override
                public void onError(int errorCode) {
                    FirebaseCrashlytics.getInstance()
                            .recordException(new RuntimeException("Failed to block SNS user, error code: " + errorCode));
                }
            });
        }
    }

    @Override
    public void openStreamFeed(Context context) {
        DeepLinkStreamFeedNavigator navigator = new DeepLinkStreamFeedNavigator(new AppUri(),
                new DeepLinkNavigator(context), null);
        // Builds a stream-feed navigator around a new AppUri and a DeepLinkNavigator for the given
        // context, then navigates at once.
        navigator.navigateToStreamFeed();
    }

    @Override
    public boolean openProfile(Context context, SnsUserDetails snsUser) {
        // Only users whose network name is tagged are opened here. For any other network, false
        // tells the caller this app did not handle the request.
        if ("tagged".equals(snsUser.getSocialNetwork().name())) {
            String networkUserId = UserIds.extractUserId(snsUser.getNetworkUserId());
            Context navigatorContext = new DeepLinkProfileActivityNavigator(context).context;
            // Starts the profile activity from the navigator's context, passing the bare user id.
            navigatorContext.startActivity(ProfileActivity.createIntent(navigatorContext, networkUserId));
            return true;
        }
        return false;
    }

    @Override
    public void sendMessage(Context context, SnsUserDetails recipient, String text) {
        final String senderId = authenticationManager.getUserId();
        final String recipientId = recipient.getNetworkUserId();
        // The sender is the current user. Completion goes to a StubCallback, so the outcome of the
        // send is not observed here.
        MessagesServiceHelper.sendMessage(
                messagesLocalService,
                messagesService,
                senderId,
                recipientId,
                text,
                1,
                null,
                true,
                new StubCallback<>()
        );
    }

    @Override
    public void sendHi(Context context, SnsUserDetails recipient) {
        // Sends the localized HI phrase as an ordinary text message through sendMessage.
        String wave = context.getString(PhraseVariant.HI.getResourceId());
        sendMessage(context, recipient, wave);
    }

    @Override
    public void sendPhoto(boolean isNewConversation, SnsUserDetails recipient, Uri imageUri) {
        final String senderId = authenticationManager.getUserId();
        final String recipientId = recipient.getNetworkUserId();
        // This method has no context parameter, so it uses the context kept by the base class.
        final Context context = this.context;
        boolean hasEnoughMemory;
        // If the image does not fit in memory, Glide's memory cache is cleared once and the check
        // is repeated. A failed first check and a passing second check send true; two failures
        // send false, and the photo is still handed to the service with that flag.
        if (!ImageUtil.hasEnoughMemoryForImage(context, imageUri, true)) {
            Glide.get(context).clearMemory();
            hasEnoughMemory = ImageUtil.hasEnoughMemoryForImage(context, imageUri, true);
        } else {
            hasEnoughMemory = true;
        }
        messagesService.sendPhoto(
                senderId,
                recipientId,
                imageUri,
                hasEnoughMemory,
                new StubCallback<Message>()
        );
    }

    @Override
    public Intent createContentGuidelinesIntent(Context context, String link, String language) {
        return SnsContentGuidelinesTaggedActivity.createIntent(context, link, language);
    }

    /**
     * Rewarded Video
     *
     */

    @Nullable
    @Override
    public RewardedVideo getRewardedVideo() {
        // Dagger's Lazy builds the RewardedVideo on the first get and returns that same instance
        // on later calls.
        return rewardedVideoLazy.get();
    }

    @Override
    public String getTopStreamerWebPage() {
        return streamExperiments.topStreamerUrl();
    }

    @Override
    public HeartbeatConfig getHeartbeat() {
        return heartbeatConfig;
    }

    @NonNull
    @Override
    public List<RewardProvider> getRewardProviders() {
        // Each get builds its provider on first use. The list keeps the order Fyber, ironSource,
        // TheoremReach, and because it comes from Arrays.asList its size is fixed, so callers
        // cannot add or remove entries.
        return Arrays.asList(fyberRewardProviderLazy.get(), ironsourceRewardProviderLazy.get(),
                theoremReachRewardProviderLazy.get());
    }

    @Override
    public Observable<Date> getValidationDate() {
        // Maps each primary-profile emission to a Date, then converts the RxJava 1 observable into
        // an RxJava 2 one.
        return RxJavaInterop.toV2Observable(profileRepository
                .getForPrimary()
                .map(profile -> {
                    final Calendar calendar = Calendar.getInstance();
                    // Multiplying by 1000L turns the seconds value into milliseconds in long
                    // arithmetic. For example, 1,500,000,000 becomes 1,500,000,000,000, far above
                    // the int limit of 2,147,483,647.
                    calendar.setTimeInMillis(profile.validationTimestamp() * 1000L);
                    return calendar.getTime();
                })
                .asObservable());
    }

    @NonNull
    @Override
    public String getLiveFeedbackModuleEmail() {
        return this.streamExperiments.getLiveFeedbackModuleEmail();
    }

    @NonNull
    @Override
    public String giftCurrency() {
        return this.currencyEconomy.getCurrencyApiType();
    }

    /**
     * Like the switches around it, this answer comes straight from a StreamExperiments check.
     */
    @Override
    public boolean isTopStreamerEnabled() {
        return this.streamExperiments.isTopStreamerEnabled();
    }

    @Override
    public boolean isAdvancedFiltersEnabled() {
        return this.streamExperiments.isAdvancedFiltersOn();
    }

    @Override
    public boolean isLiveFeedbackModuleEnabled() {
        return this.streamExperiments.isLiveFeedbackModuleEnabled();
    }

    @Override
    public boolean isLiveFeedbackModuleOnlyForEnglish() {
        return this.streamExperiments.isLiveFeedbackModuleOnlyForEnglish();
    }

    @Override
    public boolean isStreamSharingEnabled() {
        return this.streamExperiments.isStreamSharingEnabled();
    }

    @Override
    public boolean isGuestBroadcastingEnabled() {
        return this.streamExperiments.isGuestBroadcastEnabled();
    }

    @Override
    public boolean isStreamerProfileAllowed() {
        return this.streamExperiments.isStreamerProfileEnabled();
    }

    @Override
    public boolean isStreamerSearchEnabled() {
        return streamExperiments.isStreamerSearchEnabled();
    }

    /**
     * The day the user's account was validated, taken as the registration day: the profile keeps
     * no other date of the account's start.
     */
    @Override
    public Observable<Date> getUserRegistrationDay() {
        return getValidationDate();
    }

    @Override
    public Intent getVideoCallActivityIntent(Context context, String userId, @Nullable String broadcastId) {
        // The broadcast id may be null and is passed through unchanged.
        return VideoCallActivity.createIntent(context, userId, broadcastId);
    }

    @NonNull
    @Override
    public OverlayConfig videoCallAnswerOverlayConfig() {
        // Creates a new TaggedVideoCallOverlayConfig on every call, unlike
        // viewerLevelUpOverlayConfig, which returns the single injected instance.
        return new TaggedVideoCallOverlayConfig();
    }

    @NonNull
    @Override
    public OverlayConfig viewerLevelUpOverlayConfig() {
        return overlayConfig;
    }
}
