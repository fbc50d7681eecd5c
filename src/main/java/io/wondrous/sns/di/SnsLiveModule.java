/*
 * Supplies the shared objects of the live feature graph to Dagger. Most providers are @Singleton,
 * so the component creates each once and reuses it. Several preference wrappers share the private
 * SharedPreferences file named PreferenceHelper, opened from the Context. Others use the injected
 * SharedPreferences or the default preferences. Four qualified preferences keep unlockable tab and
 * recent-item state under fixed keys. One FileLoader built on OkHttp feeds both download managers,
 * which cache into the app's cache directory. The location manager binding is nullable and
 * unscoped.
 */
package io.wondrous.sns.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.net.TrafficStats;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meetme.util.time.SnsClock;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.virality.SnapchatDownloadManager;

import io.wondrous.sns.LiveFlags;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.bonus.StreamerBonusProgressPreference;
import io.wondrous.sns.bonus.payout.BonusPayoutRequestInfoPreference;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.comparator.UnlockablesComparator;
import io.wondrous.sns.economy.UnlockablesDownloadManager;
import io.wondrous.sns.facemask.pref.LastSelectedFaceMaskPreference;
import io.wondrous.sns.feed2.ConnectionAlertNagPreference;
import io.wondrous.sns.feed2.LiveFeedViewHolder;
import io.wondrous.sns.livetools.StreamerBonusLiveDataPreference;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterPreference;
import io.wondrous.sns.nextdate.viewer.JoinTooltipPreference;
import io.wondrous.sns.preference.StringListPreference;
import io.wondrous.sns.preference.StringPreference;
import io.wondrous.sns.rewards.RewardMenuTooltipPreference;
import io.wondrous.sns.streamersearch.PreviousSearchResultsHelper;
import io.wondrous.sns.tracker.SnsTracker;
import sns.file.loader.FileLoader;
import sns.file.loader.SnsFileLoader;

import java.util.Set;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

@dagger.Module
public abstract class SnsLiveModule {
    @Binds
    @ElementsIntoSet
    public abstract Set<SnsTracker> bindSnsTrackers(@Named("from-core") Set<SnsTracker> trackers);

    @Singleton
    @Provides
    public static LiveFlags provideLiveFlags() {
        return new LiveFlags();
    }

    @Provides
    @Singleton
    public static StreamerBonusProgressPreference provideStreamerBonusProgressPreference(
        Context context
    ) {
        // The platform returns the same SharedPreferences object for the same file name within a
        // process. Every provider here that opens PreferenceHelper therefore shares one stored map
        // through separate wrappers, and their keys must not collide.
        return new StreamerBonusProgressPreference(context.getSharedPreferences("PreferenceHelper",
            Context.MODE_PRIVATE));
    }

    @Provides
    @Singleton
    public static BonusPayoutRequestInfoPreference provideBonusPayoutRequestInfoPreference(
        Context context
    ) {
        return new BonusPayoutRequestInfoPreference(context.getSharedPreferences("PreferenceHelper",
            Context.MODE_PRIVATE));
    }

    @Provides
    @Singleton
    public static SnsFeatures provideSnsFeatures(@Named("sns-features") @Nullable SnsFeatures snsFeaturesHolder) {
        // Because of @Singleton, the choice between the supplied holder and the defaults is made
        // once per component and then fixed.
        return snsFeaturesHolder == null
                ? SnsFeatures.defaults()
                : snsFeaturesHolder;
    }

    @Provides
    @Singleton
    public static UnlockablesDownloadManager provideUnlockablesDownloadManager(
            FileLoader fileLoader,
            Context context
    ) {
        // Both download managers receive the same singleton FileLoader and the same directory.
        // getCacheDir is the app's private cache, which the system may clear when storage runs
        // low.
        return new UnlockablesDownloadManager(fileLoader, context.getCacheDir());
    }

    @Provides
    @Singleton
    public static SnapchatDownloadManager provideSnapchatDownloadManager(
            FileLoader fileLoader,
            Context context
    ) {
        return new SnapchatDownloadManager(fileLoader, context.getCacheDir());
    }

    @Provides
    @Singleton
    public static RewardMenuTooltipPreference provideRewardMenuTooltipPreference(
            SharedPreferences sharedPreferences,
            SnsClock snsClock
    ) {
        // Unlike the PreferenceHelper-backed providers, this one uses whatever SharedPreferences
        // the graph binds.
        return new RewardMenuTooltipPreference(sharedPreferences, snsClock);
    }

    @Provides
    @Singleton
    public static StreamerNextDateFilterPreference provideStreamerNextDateFilterPreference(
            Context context
    ) {
        return new StreamerNextDateFilterPreference(context.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE));
    }

    @Provides
    @Singleton
    public static JoinTooltipPreference provideJoinTooltipPreference(
            Context context,
            SnsClock snsClock
    ) {
        return new JoinTooltipPreference(context.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE), snsClock);
    }

    @Provides
    @Singleton
    public static FileLoader provideFileLoader() {
        // Builds a dedicated OkHttp client with default settings. Every request it sends passes
        // through the interceptor below first.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(chain -> {
            // Tags sockets opened on the calling thread with this resource id, so the platform's
            // traffic statistics count file-loader bytes under that tag. The tag remains set on
            // that thread until something changes it.
            TrafficStats.setThreadStatsTag(R.id.sns_socket_tag_file_loader);
            // An application interceptor must call proceed once. The response comes back
            // unchanged.
            return chain.proceed(chain.request());
        });

        return new SnsFileLoader(clientBuilder.build());
    }

    @Provides
    @Singleton
    public static UnlockablesComparator provideUnlockablesComparator() {
        return new UnlockablesComparator();
    }

    @Provides
    @Singleton
    public static SnsClock provideSnsClock() {
        return new SnsClock();
    }

    @Provides
    @Singleton
    public static StreamerBonusLiveDataPreference provideStreamerBonusLiveDataPreference(
            Context context
    ) {
        return new StreamerBonusLiveDataPreference(
                context.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE)
        );
    }

    @Named("backgroundsLatestTab")
    @Provides
    @Singleton
    public static StringPreference provideBackgroundsLatestTabPreference(
            SharedPreferences sharedPreferences
    ) {
        return new StringPreference(
                sharedPreferences,
                "unlockables.backgroundsLatestTab.key",
                null
        );
    }

    @Named("backgrounds")
    @Provides
    @Singleton
    public static StringListPreference provideBackgroundsListPreference(
            SharedPreferences sharedPreferences
    ) {
        return new StringListPreference(
                sharedPreferences,
                "unlockables.recent_backgrounds.key"
        );
    }

    @Named("facemasksLatestTab")
    @Provides
    @Singleton
    public static StringPreference provideFacemasksLatestTabPreference(
            SharedPreferences sharedPreferences
    ) {
        return new StringPreference(
                sharedPreferences,
                "unlockables.facemasksLatestTab.key",
                null
        );
    }

    @Named("facemasks")
    @Provides
    @Singleton
    public static StringListPreference provideFacemasksListPreference(
            SharedPreferences sharedPreferences
    ) {
        return new StringListPreference(
                sharedPreferences,
                "unlockables.recent_facemasks.key"
        );
    }

    @Provides
    @Singleton
    public static LiveFeedViewHolder.Factory provideLiveFeedViewHolderFactory(
            SnsAppSpecifics specifics,
            SnsImageLoader imageLoader,
            SnsTracker tracker
    ) {
        // Throws NullPointerException here when specifics is null. imageLoader and tracker are
        // passed on without a check.
        if (specifics == null) {
            throw new NullPointerException();
        }
        // The factory is whatever SnsAppSpecifics returns for these arguments, and @Singleton
        // keeps the first one. A null return fails in Dagger's generated non-null check for this
        // provider.
        return specifics.getLiveFeedViewHolderFactory(imageLoader, tracker);
    }

    @Provides
    @Singleton
    public static ConnectionAlertNagPreference provideConnectionAlertNagPreference(Context context) {
        return new ConnectionAlertNagPreference(context.getSharedPreferences(
                "PreferenceHelper", Context.MODE_PRIVATE
        ));
    }

    @Provides
    @Singleton
    public static Gson provideGson() {
        // Gson with default settings, shared as one instance by PreviousSearchResultsHelper and
        // any other Gson consumer in the graph.
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    public static PreviousSearchResultsHelper providePreviousSearchResultsHelper(
        Context context,
        Gson gson
    ) {
        return new PreviousSearchResultsHelper(context, gson);
    }

    /**
     * The last chosen face mask, kept in the app's default preferences.
     */
    @Provides
    @Singleton
    public static LastSelectedFaceMaskPreference provideStickerPreference(Context context) {
        return new LastSelectedFaceMaskPreference(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * The system location service; null where the device has none.
     */
    @Provides
    @Nullable
    public static LocationManager providesLocationManager(Context context) {
        // getSystemService returns Object, hence the cast. With no scope, Dagger calls this for
        // every injection. Because the binding is @Nullable, each injection site must also be
        // marked @Nullable, or Dagger reports an error.
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
