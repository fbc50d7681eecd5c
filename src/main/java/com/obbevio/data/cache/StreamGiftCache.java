/*
 * Caches the current stream gifts in a shared MemoryCache under one key, stored as a concurrent
 * map from sku id to gift. Callers read them as a fresh list or as a deferred Observable. Storing
 * gifts also starts a StreamGiftAnimationFetcherThread on that same map, so its entries are later
 * replaced with versions carrying animation JSON.
 */
package com.obbevio.data.cache;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.obbevio.api.v1.model.StreamGift;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

public class StreamGiftCache {

    public static final String PREFIX = "stream_gifts";

    public final MemoryCache mMemoryCache;
    public final RequestManager mRequestManager;

    public StreamGiftCache(
        RequestManager requestManager,
        MemoryCache memoryCache
    ) {
        mRequestManager = requestManager;
        mMemoryCache = memoryCache;
    }

    private Observable<List<StreamGift>> giftsInternal() {
        List<StreamGift> gifts = getGifts();

        // Emits the list once, or completes without emitting when nothing is cached or the list is
        // empty.
        return Observable.just(gifts).filter(i -> ! (i == null || i.isEmpty()));
    }

    @Nullable
    public List<StreamGift> getGifts() {
        Map<String, StreamGift> gifts = (Map<String, StreamGift>) mMemoryCache.get(PREFIX);

        // Copies the values into a new list, so later replacements by the fetcher thread do not
        // show up in a list already returned.
        return gifts == null ? null : new LinkedList<>(gifts.values());
    }

    public Observable<List<StreamGift>> gifts() {
        // Defer reads the cache at each subscription, not when gifts() is called.
        return Observable.defer(this::giftsInternal);
    }

    public void putGifts(List<StreamGift> giftsList) {
        // A ConcurrentHashMap lets the fetcher thread write entries while other threads read them;
        // a null sku id makes put throw.
        ConcurrentHashMap<String, StreamGift> gifts = new ConcurrentHashMap<>(giftsList.size());

        for (StreamGift gift : giftsList) {
            // When two gifts share a sku id, the later one in the list wins.
            gifts.put(gift.skuId(), gift);
        }

        mMemoryCache.put(PREFIX, gifts);

        new StreamGiftAnimationFetcherThread(gifts, mRequestManager).start();
    }
}
