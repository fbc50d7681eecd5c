/*
 * Provides app-wide singletons for dependency injection, mostly through static factory methods
 * plus one abstract set binding. Several outputs feed other methods here: `clock()` feeds the
 * tooltip, cooldown and join preferences, `gson()` feeds the search-results helper, and
 * `fileLoader()` feeds both download managers. Three preferences open the same "PreferenceHelper"
 * file, while the unlockables preferences share the injected `SharedPreferences` under distinct
 * keys. Nullable builder inputs for the premium definition and navigator fall back to built-in
 * defaults, so neither binding yields null.
 */
package io.wondrous.sns.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.sns.features.SnsPluginFeatures;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.LiveBroadcastTooltipsHelper;
import io.wondrous.sns.LoggingInterceptor;
import io.wondrous.sns.SearchHelperStore;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.customizable.CustomizableGiftDataSourceImpl;
import io.wondrous.sns.customizable.GiftTextCache;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.comparator.UnlockablesComparator;
import io.wondrous.sns.data.customizable.CustomizableGiftDataSource;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.economy.UnlockablesDownloadManager;
import io.wondrous.sns.feed2.ConnectionAlertNagPreference;
import io.wondrous.sns.feed2.LiveFeedViewHolder;
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerFirstGiftCooldownUseCase;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterPreference;
import io.wondrous.sns.nextdate.viewer.JoinTooltipPreference;
import io.wondrous.sns.preference.StringListPreference;
import io.wondrous.sns.preference.StringPreference;
import io.wondrous.sns.premium.DefaultPremiumSubscriptionDefinition;
import io.wondrous.sns.premium.NoOpPremiumSubscriptionNavigator;
import io.wondrous.sns.rewards.RewardMenuTooltipPreference;
import io.wondrous.sns.streamersearch.PreviousSearchResultsHelper;
import io.wondrous.sns.tracking.SnsPermissionStateEventsTracker;
import io.wondrous.sns.tracking.TmgPermissionStateEventsTracker;
import io.wondrous.sns.util.SnsFaceUnityAIDownloadManager;
import sns.file.loader.FileLoader;
import sns.file.loader.SnsFileLoader;

import java.util.Set;

import javax.inject.Named;
import javax.inject.Singleton;

import kotlin.collections.CollectionsKt;

import okhttp3.OkHttpClient;

import sns.payments.data.PaymentProductUpdatesFactory;
import sns.payments.purchase.PurchaseFlowFactories;
import sns.payments.recharge.RechargeFlowComponent;
import sns.plugins.SnsPluginRegistry;
import sns.plugins.SnsPluginRegistryKt;
import sns.premium.data.model.SnsPremiumSubscriptionDefinition;
import sns.premium.nav.SnsPremiumSubscriptionNavigator;

import ui.Clock;
import io.wondrous.sns.tracker.SnsTracker;

public abstract class SnsAppProvidesModule {

    @Named("backgroundsLatestTab")
    @Singleton
    public static StringPreference backgroundsLatestTabPreference(SharedPreferences preferences) {
        return new StringPreference(preferences, "unlockables.backgroundsLatestTab.key", null);
    }

    @Named("facemasksLatestTab")
    @Singleton
    public static StringPreference facemasksLatestTabPreference(SharedPreferences preferences) {
        return new StringPreference(preferences, "unlockables.facemasksLatestTab.key", null);
    }

    /**
     * The two `StringListPreference` bindings also differ only by name. Each keeps its recent
     * items under its own key, separate from the latest-tab keys.
     */
    @Named("backgrounds")
    @Singleton
    public static StringListPreference backgroundsPreference(SharedPreferences preferences) {
        return new StringListPreference(preferences, "unlockables.recent_backgrounds.key");
    }

    @Named("facemasks")
    @Singleton
    public static StringListPreference facemasksPreference(SharedPreferences preferences) {
        return new StringListPreference(preferences, "unlockables.recent_facemasks.key");
    }

    /**
     * The `Clock` comes from `clock()`, so this preference and the others that take a clock see
     * the same instance.
     */
    @Singleton
    public static RewardMenuTooltipPreference rewardMenuTooltipPreference(SharedPreferences preferences, Clock clock) {
        return new RewardMenuTooltipPreference(preferences, clock);
    }

    @Singleton
    public static ViewerFirstGiftCooldownUseCase viewerFirstGiftCooldownUseCase(ConfigRepository configRepository, SnsProfileRepository profileRepository, SharedPreferences sharedPreferences, Clock clock) {
        // The cooldown state is kept in the shared `SharedPreferences` alongside config and
        // profile data.
        return new ViewerFirstGiftCooldownUseCase(configRepository, profileRepository, sharedPreferences, clock);
    }

    @Singleton
    public static ConnectionAlertNagPreference feedPreference(Context context) {
        // The "PreferenceHelper" file is also opened by joinTooltipPreference and streamerNextDatePreference. These three preferences share
        // one file, so their keys must not clash.
        return new ConnectionAlertNagPreference(context.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE));
    }

    @Singleton
    public static SnsFeatures snsFeatures(
        @Nullable @Named("sns-features") SnsFeatures appFeatures,
        SnsPluginRegistry pluginRegistry
    ) {
        // `listOfNotNull` drops `appFeatures` when the host supplies none. So `compose` gets three
        // sources, app then defaults then plugins, or just the last two.
        return SnsFeatures.compose(CollectionsKt.listOfNotNull(new SnsFeatures[]{appFeatures, SnsFeatures.defaults(),
                new SnsPluginFeatures(pluginRegistry)}));
    }

    @Singleton
    public static LiveFeedViewHolder.Factory liveFeedViewHolderFactory(
        SnsAppSpecifics provider,
        ImageLoader imageLoader,
        SnsTracker tracker) {
        // Creating the view holder factory is left to the host's `SnsAppSpecifics`, given the
        // shared image loader and tracker.
        return provider.getLiveFeedViewHolderFactory(imageLoader, tracker);
    }

    @Singleton
    public static GiftTextCache giftTextCache() {
        return new GiftTextCache();
    }

    /**
     * Exposes the "from-core" tracker set as the unqualified Set<SnsTracker> binding.
     */
    public abstract Set<SnsTracker> bindCoreFeatures(@Named("from-core") Set<SnsTracker> trackerSet);

    @Singleton
    public static Gson gson() {
        // Plain Gson with no custom adapters or settings; `previousSearchResultsHelper` serializes
        // with it.
        return new GsonBuilder().create();
    }

    @Singleton
    public static LiveBroadcastTooltipsHelper liveBroadcastTooltipsHelper(SnsAppSpecifics snsAppSpecifics) {
        return new LiveBroadcastTooltipsHelper(snsAppSpecifics);
    }

    @Singleton
    public static SearchHelperStore searchHelperStore() {
        return new SearchHelperStore();
    }

    @Singleton
    public static SnsPermissionStateEventsTracker permissionStateEventsTracker(
        Context context,
        SnsDataComponent dataComponent
    ) {
        // The events and profile dependencies are pulled from the data component once, when this
        // tracker is created.
        return new TmgPermissionStateEventsTracker(context, dataComponent.events(), dataComponent.profile());
    }

    @Singleton
    public static SnsPluginRegistry provideSnsPluginRegistry(Context context) {
        // The registry comes from the context; `snsFeatures` depends on it to build its plugin
        // feature source.
        return SnsPluginRegistryKt.requirePluginRegistry(context);
    }

    @Singleton
    public static PreviousSearchResultsHelper previousSearchResultsHelper(Context context, Gson gson) {
        return new PreviousSearchResultsHelper(context, gson);
    }

    @Singleton
    public static RechargeFlowComponent rechargeFlowComponent(
            Context context,
            SnsDataComponent dataComponent,
            ImageLoader imageLoader,
            SnsLogger logger
    ) {
        // The purchase flow factory and the payment product updates are built here from the
        // context rather than injected. The other three inputs are passed through unchanged.
        return RechargeFlowComponent.newBuilder()
                .dataComponent(dataComponent)
                .imageLoader(imageLoader)
                .purchaseFlowFactory(PurchaseFlowFactories.create(context))
                .logger(logger)
                .paymentProductUpdates(PaymentProductUpdatesFactory.create(context))
                .build();
    }

    @Singleton
    public static Clock clock() {
        // Single shared clock, so time-based preferences and the cooldown use case all read time
        // from one source.
        return new Clock();
    }

    @Singleton
    public static CustomizableGiftDataSource customizableGiftDataSource(
            MetadataRepository metadataRepository,
            ChatRepository chatRepository
    ) {
        return new CustomizableGiftDataSourceImpl(metadataRepository, chatRepository);
    }

    @Singleton
    public static SnsFaceUnityAIDownloadManager faceUnityDownloadManager(FileLoader fileLoader, Context context) {
        // This manager and `unlockablesDownloadManager` get the same `FileLoader` and the same app
        // cache directory.
        return new SnsFaceUnityAIDownloadManager(fileLoader, context.getCacheDir());
    }

    @Singleton
    public static FileLoader fileLoader() {
        // One HTTP client with a logging interceptor is built here and shared by every consumer of
        // `FileLoader`.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new LoggingInterceptor(2));
        return new SnsFileLoader(builder.build());
    }

    @Singleton
    public static JoinTooltipPreference joinTooltipPreference(Context context, Clock clock) {
        // This opens the same "PreferenceHelper" file as `feedPreference` and
        // `streamerNextDatePreference`.
        return new JoinTooltipPreference(context.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE), clock);
    }

    @Singleton
    public static StreamerNextDateFilterPreference streamerNextDatePreference(Context context) {
        return new StreamerNextDateFilterPreference(context.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE));
    }

    @Singleton
    public static SnsPremiumSubscriptionDefinition premiumSubscriptionDefinition(Context context, @FromBuilder @Nullable SnsPremiumSubscriptionDefinition def) {
        // A definition supplied through the builder wins. When none is supplied, a default is
        // built from the context.
        if (def == null) {
            def = new DefaultPremiumSubscriptionDefinition(context);
        }
        return def;
    }

    @Singleton
    public static SnsPremiumSubscriptionNavigator premiumSubscriptionNavigator(@FromBuilder @Nullable SnsPremiumSubscriptionNavigator navigator) {
        // A missing navigator becomes a no-op one, so injected consumers never get null.
        if (navigator == null) {
            navigator = new NoOpPremiumSubscriptionNavigator();
        }
        return navigator;
    }

    @Singleton
    public static UnlockablesComparator unlockablesComparator() {
        return new UnlockablesComparator();
    }

    @Singleton
    public static UnlockablesDownloadManager unlockablesDownloadManager(FileLoader fileLoader, Context context) {
        // This shares the cache directory with the face-unity manager, since both receive
        // `context.getCacheDir()`.
        return new UnlockablesDownloadManager(fileLoader, context.getCacheDir());
    }
}
