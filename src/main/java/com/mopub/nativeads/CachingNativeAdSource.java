package com.mopub.nativeads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.VisibleForTesting;
import com.mopub.mobileads.common.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * NativeAdSource that maintains a constant cache size. It does this by starting its own request
 * for a predetermined set of ads upon {@link #dequeueAd()} and, in the case of an unsuccessful
 * request, scheduling retries at increasingly longer intervals.
 */
public class CachingNativeAdSource extends NativeAdSource {

    /**
     * Delays in milliseconds. onNativeFail raises retryIndex before c() reads it, so successive
     * failures wait 3 s, 5 s, 25 s, 60 s, then 300 s. The next failure resets the index and
     * schedules nothing.
     */
    @VisibleForTesting
    public static final long[] retryDelays = new long[]{
        1L * 1000L, 3L * 1000L, 5L * 1000L, 25L * 1000L, 60L * 1000L, 300L * 1000L
    };

    @NonNull public final List<TimestampWrapper<NativeAd>> cachedAds;
    @NonNull public final AdRendererRegistry rendererRegistry;
    @NonNull public final MoPubNative.MoPubNativeNetworkListener networkListener;
    @NonNull public final Handler handler;
    @NonNull public final Runnable requestRunnable;
    @VisibleForTesting @NonNull public final String adUnitId;
    /**
     * Defaults to 3 through the public constructor.
     */
    @VisibleForTesting public int targetCacheSize;
    @VisibleForTesting public boolean requesting;
    @VisibleForTesting public int requestCount;
    @VisibleForTesting public int retryIndex;
    @VisibleForTesting public boolean retryScheduled;
    @Nullable public NativeAdSource.AdSourceListener adSourceListener;
    @Nullable public RequestParameters requestParameters;
    @Nullable public MoPubNative moPubNative;
    public boolean notifyWhenAvailable;

    /**
     * Unlimited by default. It is consulted only while cacheLimitEnabled is true.
     */
    @VisibleForTesting public int maxCacheSize = Integer.MAX_VALUE;
    @VisibleForTesting public boolean cacheLimitEnabled = true;

    /**
     * 15 minutes, 900000 ms, compared against SystemClock.uptimeMillis() timestamps.
     */
    @VisibleForTesting public long expirationTimeMillis = TimeUnit.MINUTES.toMillis(15L);

    public CachingNativeAdSource(final String adUnitId) {
        this(adUnitId, new AdRendererRegistry(), 3);
    }

    @VisibleForTesting
    public CachingNativeAdSource(final String adUnitId, final AdRendererRegistry rendererRegistry, final int targetCacheSize) {
        // new Handler() binds to the calling thread's Looper, so construct on a thread that has
        // one. Retries and refills run on that thread.
        this(adUnitId, rendererRegistry, targetCacheSize,
                new CopyOnWriteArrayList<TimestampWrapper<NativeAd>>(), new Handler());
    }

    // The ad list and handler are shared with the base NativeAdSource.
    private CachingNativeAdSource(final String adUnitId, final AdRendererRegistry rendererRegistry,
            final int targetCacheSize, @NonNull final CopyOnWriteArrayList<TimestampWrapper<NativeAd>> cachedAds,
            @NonNull final Handler handler) {
        super(cachedAds, handler, rendererRegistry);
        this.adUnitId = adUnitId;
        this.targetCacheSize = targetCacheSize;
        this.cachedAds = cachedAds;
        this.handler = handler;
        requestRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared before g() so dequeueAd can post a refill again once this attempt has
                // begun.
                retryScheduled = false;
                g();
            }
        };

        this.rendererRegistry = rendererRegistry;
        networkListener = new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(@NonNull NativeAd nativeAd) {
                // Results delivered while no MoPubNative is set are dropped without touching
                // counters or the cache.
                if (moPubNative == null) {
                    return;
                }

                requesting = false;
                // requestCount is passed to makeRequest as the next request's count. A success
                // also resets the backoff to its first step.
                requestCount++;
                retryIndex = 0;

                cachedAds.add(new TimestampWrapper<NativeAd>(nativeAd));
                if (LogHelper.isLogging()) {
                    nativeAd.getBaseNativeAd().getClass().getSimpleName();
                    cachedAds.size();
                }
                // Notify the listener when the cache becomes non-empty or a notification is pending.
                if (adSourceListener != null && (cachedAds.size() == 1 || notifyWhenAvailable)) {
                  adSourceListener.onAdsAvailable();
                  notifyWhenAvailable = false;
                }
                // Chains straight into the next request until the target or max size is reached.
                g();
            }

            @Override
            public void onNativeFail(final NativeErrorCode errorCode) {
                if (LogHelper.isLogging()) {
                    errorCode.name();
                }

                requesting = false;

                // retryIndex 5 means the 300 s delay was already used. The chain stops here, and
                // the next attempt comes from dequeueAd or a load call.
                if (retryIndex >= retryDelays.length - 1) {
                    retryIndex = 0;
                    return;
                }

                if (retryIndex < retryDelays.length - 1) {
                    retryIndex++;
                }
                retryScheduled = true;
                handler.postDelayed(requestRunnable, c());
            }
        };

        requestCount = 0;
        retryIndex = 0;
    }

    @Override
    public void setAdSourceListener(@Nullable final NativeAdSource.AdSourceListener adSourceListener) {
        // Re-setting the same listener does nothing. A new listener is told at once if ads are
        // cached; otherwise the next successful load tells it.
        boolean changed = adSourceListener != this.adSourceListener;
        this.adSourceListener = adSourceListener;
        if (changed) {
            if (adSourceListener != null) {
                if (cachedAds.size() > 0) {
                    adSourceListener.onAdsAvailable();
                } else {
                    notifyWhenAvailable = true;
                }
            }
        }
    }

    @Override
    @VisibleForTesting
    public void e(final RequestParameters requestParameters,
            final MoPubNative moPubNative) {
        // Expired ads are pruned first so they do not count toward the target in g().
        a();
        this.requestParameters = requestParameters;
        this.moPubNative = moPubNative;
        g();
    }

    @Override
    public void f(@NonNull final MoPubAdRenderer moPubAdRenderer) {
        rendererRegistry.registerAdRenderer(moPubAdRenderer);
        MoPubNative moPubNative = this.moPubNative;
        if (moPubNative != null) {
            moPubNative.registerAdRenderer(moPubAdRenderer);
        }
    }

    /**
     * Destroys and removes cached ads that are older than the expiration time.
     */
    @Override
    public void a() {
        // uptimeMillis stops during deep sleep, so ad age counts awake time only.
        long now = SystemClock.uptimeMillis();
        List<TimestampWrapper<NativeAd>> expiredWrappers = new ArrayList<TimestampWrapper<NativeAd>>();
        // cachedAds is the CopyOnWriteArrayList from the constructor, so the loop walks a
        // snapshot. Removals are batched into one removeAll afterwards.
        for (TimestampWrapper<NativeAd> wrapper : cachedAds) {
            // An ad exactly expirationTimeMillis old counts as expired, matching the strict <
            // check in dequeueAd.
            if (now - wrapper.b >= expirationTimeMillis) {
                wrapper.a.destroy();
                expiredWrappers.add(wrapper);
                if (LogHelper.isLogging()) {
                    wrapper.a.getBaseNativeAd().getClass().getSimpleName();
                }
            }
        }
        if (!expiredWrappers.isEmpty()) {
            cachedAds.removeAll(expiredWrappers);
            if (LogHelper.isLogging()) {
                cachedAds.size();
            }
        }
    }

    /**
     * Attempts to make a request if the {@link #targetCacheSize} has not been met.
     */
    @Override
    @VisibleForTesting
    public void g() {
        if (LogHelper.isLogging()) {
            cachedAds.size();
        }

        // For example, with target 3, max 2 and the limit enabled, requests stop at 2 cached ads.
        // With the limit disabled they go on to 3.
        if (requesting || moPubNative == null || cachedAds.size() >= targetCacheSize ||
                (cacheLimitEnabled && cachedAds.size() >= maxCacheSize)) {
            return;
        }

        if (LogHelper.isLogging()) {
            cachedAds.size();
        }
        requesting = true;
        // requesting stays true until onNativeLoad or onNativeFail clears it, so only one request
        // is in flight.
        moPubNative.makeRequest(requestParameters, requestCount);
    }

    @Override
    @Nullable
    public MoPubAdRenderer getAdRendererForViewType(final int viewType) {
        return rendererRegistry.getRendererForViewType(viewType);
    }

    @Override
    public int getViewTypeForAd(@NonNull final NativeAd nativeAd) {
        return rendererRegistry.getViewTypeForAd(nativeAd);
    }

    @Override
    public int b() {
        return rendererRegistry.getAdRendererCount();
    }

    /**
     * Removes a NativeAd object that is cached for this class. If no ad is in the cache,
     * returns null. Expired ads found in the cache are destroyed and skipped.
     *
     * @return The NativeAd that was removed from the queue or null if none was cached.
     */
    @Override
    @Nullable
    public NativeAd dequeueAd() {
        long now = SystemClock.uptimeMillis();
        // No refill is posted while a request is in flight or a backoff retry is pending, so
        // dequeuing never cuts a backoff short. The post runs after this call has removed its ad.
        if (!requesting && !retryScheduled) {
            // Schedules a refill of the cache
            handler.post(requestRunnable);
        }

        while (!cachedAds.isEmpty()) {
            // Oldest ad first.
            TimestampWrapper<NativeAd> wrapper = cachedAds.remove(0);
            if (LogHelper.isLogging()) {
                (wrapper.a).getBaseNativeAd().getClass().getSimpleName();
                cachedAds.size();
            }
            if ((now - wrapper.b) < expirationTimeMillis) {
                return wrapper.a;
            }
            // Expired entries are destroyed and skipped until a fresh ad is found or the cache is
            // empty.
            wrapper.a.destroy();
            LogHelper.isLogging();
        }
        return null;
    }

    /**
     * The number of milliseconds to wait before trying to load again. The delay grows with
     * each failed request and is reset upon a successful ad load.
     * Exposed for testing.
     */
    @Override
    @VisibleForTesting
    public int c() {
        // Clamps to the last entry. A retryIndex of 9 becomes 5 and yields 300000 ms.
        if (retryIndex >= retryDelays.length) {
            retryIndex = retryDelays.length - 1;
        }

        // The largest delay, 300000, fits in an int.
        return (int) retryDelays[retryIndex];
    }

    @Override
    @VisibleForTesting
    public void h() {
        retryIndex = 0;
    }

    @Override
    @VisibleForTesting
    public void i() {
        // Stops at the last index, so repeated calls keep the 300 s delay.
        if (retryIndex < retryDelays.length - 1) {
            retryIndex++;
        }
    }

    @Override
    @Deprecated
    public void d(@NonNull final Activity activity, @NonNull final String moPubNativeAdUnitId,
            final RequestParameters requestParameters) {
        loadAdsInternal(activity, moPubNativeAdUnitId, requestParameters);
    }

    public void loadAdsInternal(@NonNull final Context context,
            @NonNull final String moPubNativeAdUnitId,
            final RequestParameters requestParameters) {
        a();
        this.requestParameters = requestParameters;
        // The ad unit id is used only when the first MoPubNative is created. Later calls keep the
        // original instance and its unit.
        if (moPubNative == null) {
            moPubNative = new MoPubNative(context.getApplicationContext(), moPubNativeAdUnitId,
                    rendererRegistry, networkListener);
        }
        g();
    }

    /**
     * Loads ads without applying the additional cache limit.
     */
    @Deprecated
    public void loadAdsWithAdditionalCacheLimit(@NonNull final Activity activity,
            @NonNull final String moPubNativeAdUnitId, final RequestParameters requestParameters) {
        loadAdsWithAdditionalCacheLimit((Context) activity, moPubNativeAdUnitId, requestParameters);
    }

    /**
     * Loads ads without applying the additional cache limit.
     */
    public void loadAdsWithAdditionalCacheLimit(@NonNull final Context context,
            @NonNull final String moPubNativeAdUnitId, final RequestParameters requestParameters) {
        // The max-size limit stays off for this source from now on, including for later preloadAds
        // calls.
        cacheLimitEnabled = false;
        loadAdsInternal(context, moPubNativeAdUnitId, requestParameters);
    }

    /**
     * This method controls how many ads the caching source tries to preload.
     * @param maxCacheSize - The maximum number of ads kept in the cache
     * @param targetCacheSize - The size to keep the cache at
     */
    @Deprecated
    public void preloadAds(@NonNull final Activity context, @NonNull final String moPubNativeAdUnitId,
            final RequestParameters requestParameters,
            int maxCacheSize, int targetCacheSize) {
        preloadAds((Context) context, moPubNativeAdUnitId, requestParameters, maxCacheSize,
                targetCacheSize);
    }

    /**
     * This method controls how many ads the caching source tries to preload.
     * @param maxCacheSize - The maximum number of ads kept in the cache
     * @param targetCacheSize - The size to keep the cache at
     */
    public void preloadAds(@NonNull final Context context,
            @NonNull final String moPubNativeAdUnitId, final RequestParameters requestParameters,
            int maxCacheSize, int targetCacheSize) {
        // Both values are stored before loading so the g() call inside loadAdsInternal sees them.
        this.maxCacheSize = maxCacheSize;
        this.targetCacheSize = targetCacheSize;
        loadAdsInternal(context, moPubNativeAdUnitId, requestParameters);
    }

    /**
     * Sets the cache entry expiration time in milliseconds.
     *
     * @param expirationTimeMillis
     */
    public void setExpirationTime(final long expirationTimeMillis) {
        // Applies to ads already cached too, since age is computed at each prune or dequeue.
        this.expirationTimeMillis = expirationTimeMillis;
    }

    public int getCacheSize() {
        return cachedAds.size();
    }

}
