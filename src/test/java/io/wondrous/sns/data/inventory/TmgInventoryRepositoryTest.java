/*
 * Checks that an inventory-changed realtime message makes TmgInventoryRepository load the
 * inventory again, emit the new result and invalidate the gift catalog of every GiftSource. The
 * converter, realtime API and gifts manager are real objects built on proxies. TmgRealtimeApi
 * takes its events from a PublishSubject, so the test pushes one message by hand. It then checks
 * the load counter, the emitted inventories and the invalidations.
 */
package io.wondrous.sns.data.inventory;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.meetme.util.time.SnsClock;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import io.wondrous.sns.api.tmg.TmgApiConfig;
import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.inventory.TmgInventoryApi;
import io.wondrous.sns.api.tmg.inventory.model.TmgInventoryResponseItem;
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi;
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeConfig;
import io.wondrous.sns.api.tmg.realtime.TopicEvent;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.economy.TmgGiftsManager;
import io.wondrous.sns.data.model.UserInventory;
import io.wondrous.sns.data.model.gifts.GiftSource;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.repo.TimedCache;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.OkHttpClient;
import org.junit.Test;

public class TmgInventoryRepositoryTest {

    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, String method, Object value) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, a) -> m.getName().equals(method) ? value : null);
    }

    @Test
    public void inventoryChangedMessageLoadsTheInventoryAgainAndInvalidatesGiftCatalogs() {
        AtomicInteger loads = new AtomicInteger();
        // Any call on this API proxy returns a Single that counts a load when subscribed and
        // yields one item whose sku carries the count: sku1 on the first load, sku2 after the
        // change message.
        TmgInventoryApi api = (TmgInventoryApi) Proxy.newProxyInstance(TmgInventoryApi.class.getClassLoader(),
                new Class<?>[] {TmgInventoryApi.class}, (p, m, a) -> Single.fromCallable(() -> {
                    loads.incrementAndGet();
                    return Collections.singletonList(new TmgInventoryResponseItem("sku" + loads.get(), 1, null, null));
                }));
        // A clock held at uptime 0, shared by the converter and the timed cache.
        SnsClock clock = new SnsClock() {
            @Override
            public long uptimeMillis() {
                return 0;
            }
        };
        Gson gson = new Gson();
        PublishSubject<TopicEvent> events = PublishSubject.create();
        TmgRealtimeApi realtimeApi = new TmgRealtimeApi(answering(SnsLogger.class, "", null), new OkHttpClient(),
                answering(TmgUserApi.class, "currentUserId", Observable.just("me")),
                answering(TmgApiConfig.class, "", null), new TmgRealtimeConfig() { }, gson, events);
        TmgConverter converter = new TmgConverter(answering(SnsLogger.class, "", null), new ServerDelayManager(),
                new TmgDpiResolver(null), gson, clock, answering(ProductUrl.class, "", null));
        TmgGiftsManager giftsManager = new TmgGiftsManager(answering(ConfigRepository.class, "", null));
        // Subscribed before the repository is built, so no invalidation is missed.
        TestObserver<GiftSource> invalidated = giftsManager.getGiftCatalogInvalidations().test();

        // Subscribing here triggers the first load, which makes the load count 1.
        TestObserver<UserInventory> inventory = new TmgInventoryRepository(api, gson, converter, giftsManager,
                realtimeApi, new TimedCache.Factory(clock)).getUserInventory().test();
        // A PublishSubject delivers on the calling thread, so the reload has run by the time the
        // assertions are reached.
        events.onNext(new TopicEvent(JsonParser.parseString("{\"application\":\"inventory\",\"type\":\"changed\"}"),
                "/inventory"));

        assertEquals(2, loads.get());
        inventory.assertValueCount(2);
        assertEquals(Collections.singleton("sku2"), inventory.values().get(1).getSkus());
        // Expects one invalidation for each GiftSource constant.
        invalidated.assertValueCount(GiftSource.values().length);
    }
}
