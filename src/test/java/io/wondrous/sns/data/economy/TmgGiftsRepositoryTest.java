/*
 * Drives the gifts repository under Robolectric with collaborators built as dynamic proxies. It
 * checks three paths: video gifts loaded across pages, sorted unlocked-first and reloaded on
 * invalidation; unlockables that find bundles the download manager already saved and are kept in
 * per-type lists; and free-gift sends whose HTTP outcome becomes true or an error. The answering
 * helper fills every constructor slot a path does not exercise. The free-gift test uses a real
 * Retrofit client on a MockWebServer, while the others feed canned Singles and Observables.
 */
package io.wondrous.sns.data.economy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import com.google.gson.Gson;
import com.meetme.util.time.SnsClock;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi;
import io.wondrous.sns.api.tmg.chat.TmgChatApi;
import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.api.tmg.economy.model.LiveGift;
import io.wondrous.sns.api.tmg.economy.model.TmgRequirementDefinition;
import io.wondrous.sns.api.tmg.economy.model.TmgRequirements;
import io.wondrous.sns.api.tmg.economy.model.UnlockablesDetails;
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem;
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse;
import io.wondrous.sns.api.tmg.economy.response.TmgUnlockablesResponse;
import io.wondrous.sns.api.tmg.gifts.TmgGiftsApi;
import io.wondrous.sns.api.tmg.live.TmgLiveApi;
import io.wondrous.sns.api.tmg.live.internal.LiveApi;
import io.wondrous.sns.api.tmg.payments.model.TmgProductCost;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.config.ConfigSource;
import io.wondrous.sns.data.config.GiftsConfig;
import io.wondrous.sns.data.events.EventsRepository;
import io.wondrous.sns.data.model.UnlockableProduct;
import io.wondrous.sns.data.model.UserInventory;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.data.model.gifts.GiftSource;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.economy.SnsEconomy;
import io.wondrous.sns.economy.UnlockablesDownloadManager;
import io.wondrous.sns.logger.SnsLogger;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmgGiftsRepositoryTest {

    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, String method, Object value) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, a) -> m.getName().equals(method) ? value : null);
    }

    /**
     * Builds a live gift costing 10 diamonds that reuses the id in several fields, with the sku as
     * sku- plus the id, and carries the given requirements.
     */
    private static LiveGift gift(String id, TmgRequirements requirements) {
        TmgProductCost cost = new TmgProductCost(10f, "diamonds");
        return new LiveGift(id, "sku-" + id, id, 10, Collections.emptyList(), requirements, cost, cost,
                null, null, Collections.emptyList(), null, null, false, false, false, null);
    }

    /**
     * Collects the ids in list order, so the assertions check sorting as well as content.
     */
    private static List<String> ids(List<VideoGiftProduct> gifts) {
        List<String> ids = new ArrayList<>();
        for (VideoGiftProduct gift : gifts) {
            ids.add(gift.getId());
        }
        return ids;
    }

    @Test
    public void videoGiftsLoadEveryPageUnlockedFirstAndLoadAgainWhenInvalidated() {
        // Gift b gets this single inventory requirement on vip, which the inventory proxy below
        // reports as purchased.
        TmgRequirements vipOnly = new TmgRequirements(
                Collections.singletonList(new TmgRequirementDefinition("inventory", "PURCHASER", "vip")),
                Collections.emptyList(), Collections.emptyList());
        List<String> cursors = new ArrayList<>();
        // Every call must ask for the live catalog and records its cursor. With no cursor the
        // proxy returns a and b plus next cursor 2, and with any cursor it returns c with no next
        // cursor, which ends the paging.
        TmgGiftsApi giftsApi = (TmgGiftsApi) Proxy.newProxyInstance(TmgGiftsApi.class.getClassLoader(),
                new Class<?>[] {TmgGiftsApi.class}, (p, m, a) -> {
                    assertEquals("live", a[0]);
                    cursors.add((String) a[1]);
                    return a[1] == null
                            ? Single.just(new ListGiftsResponse(Arrays.asList(gift("a", null), gift("b", vipOnly)), "2"))
                            : Single.just(new ListGiftsResponse(Collections.singletonList(gift("c", null)), null));
                });
        // Turns on unlocked-first ordering for the gifts config.
        GiftsConfig giftsConfig = answering(GiftsConfig.class, "getShowUnlockedGiftsFirst", true);
        ConfigRepository config = answering(ConfigRepository.class, "getGiftsConfig", Observable.just(giftsConfig));
        // hasPurchased answers true only for vip.
        UserInventory inventory = (UserInventory) Proxy.newProxyInstance(UserInventory.class.getClassLoader(),
                new Class<?>[] {UserInventory.class}, (p, m, a) -> m.getName().equals("hasPurchased") ? "vip".equals(a[0]) : null);
        InventoryRepository inventoryRepository = answering(InventoryRepository.class, "getUserInventory",
                Observable.just(inventory));
        // The clock reports an uptime of 0 on every read.
        SnsClock clock = new SnsClock() {
            @Override
            public long uptimeMillis() {
                return 0;
            }
        };
        TmgConverter converter = new TmgConverter(answering(SnsLogger.class, "", null), new ServerDelayManager(),
                new TmgDpiResolver(null), new Gson(), clock, answering(ProductUrl.class, "", null));
        // The repository receives this same manager, so invalidating through it is what triggers
        // the reload checked below.
        TmgGiftsManager giftsManager = new TmgGiftsManager(config);

        // Only the gifts API, converter, manager, inventory repository, sort helper and config
        // carry behaviour here; every other argument answers null. The sort helper gets the same
        // config and inventory repository, so sorting sees the same vip purchase.
        TmgGiftsRepository repository = new TmgGiftsRepository(RuntimeEnvironment.getApplication(),
                answering(TmgChatApi.class, "", null), new TmgLiveApi(answering(LiveApi.class, "", null)), giftsApi,
                answering(TmgEconomyApi.class, "", null), answering(TmgUserApi.class, "", null),
                answering(TmgBattlesApi.class, "", null), converter, answering(ConfigSource.class, "", null),
                answering(TmgVideoCallApi.class, "", null), answering(SnsEconomy.class, "", null), giftsManager,
                inventoryRepository, answering(EventsRepository.class, "", null), answering(ProductUrl.class, "", null),
                new TmgGiftsSortHelper(config, inventoryRepository), config);
        // The canned Singles complete on subscription, so the first list is already delivered when
        // the assertions run.
        TestObserver<List<VideoGiftProduct>> gifts = repository.getVideoGifts().test();
        TestObserver<Boolean> updated = repository.observeGiftsUpdated(GiftSource.VIDEO).test();

        // With unlocked-first on, b, whose vip requirement the inventory meets, sorts ahead of a
        // and c, which keep their page order.
        assertEquals(Arrays.asList("b", "a", "c"), ids(gifts.values().get(0)));
        // After loading, a product can be looked up by id.
        assertEquals("b", repository.getGiftProduct("b").getId());

        // Of these two invalidations, only the VIDEO one reloads the video gifts, adding one more
        // pass over both pages.
        giftsManager.invalidateGiftCatalog(GiftSource.CHAT);
        giftsManager.invalidateGiftCatalog(GiftSource.VIDEO);

        // Two full passes, each starting with no cursor and then following cursor 2.
        assertEquals(Arrays.asList(null, "2", null, "2"), cursors);
        // The reload emits a second list to the same subscriber.
        gifts.assertValueCount(2);
        // observeGiftsUpdated for VIDEO emits a single false over the whole sequence.
        updated.assertValues(false);
    }

    /**
     * Builds an unlockable costing 5 credits whose bundle URL is a localhost path ending in its
     * id; the unlocked argument is passed through as given, null included.
     */
    private static UnlockablesResponseItem unlockable(String id, Boolean unlocked) {
        TmgProductCost cost = new TmgProductCost(5f, "credits");
        UnlockablesDetails details = new UnlockablesDetails("img-" + id, id, "http://localhost/bundles/" + id,
                null, null, null, Collections.singletonList("popular"), true, null, null, null);
        return new UnlockablesResponseItem(id, "sku-" + id, cost, cost, details, new TmgRequirements(), 0, false, unlocked);
    }

    @Test
    public void unlockablesKnowTheBundlesTheDownloadManagerSavedAndAreKeptForTheBroadcast() throws Exception {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        // A bundle the download manager saved before: its file is where the repository looks.
        UnlockablesDownloadManager downloads = new UnlockablesDownloadManager(answering(sns.file.loader.FileLoader.class, "", null), cacheDir);
        // The path combines the cache dir, an unlockables folder and the manager's generated name
        // for a's URL; mkdirs creates the folder, and writing one byte creates the file.
        File bundle = new File(new File(cacheDir, "unlockables"), downloads.generateMd5Name("http://localhost/bundles/a"));
        bundle.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(bundle)) {
            out.write(1);
        }
        List<String> catalogs = new ArrayList<>();
        // Records each requested catalog name and returns a, marked unlocked, and b, with no
        // unlocked flag.
        TmgEconomyApi economyApi = (TmgEconomyApi) Proxy.newProxyInstance(TmgEconomyApi.class.getClassLoader(),
                new Class<?>[] {TmgEconomyApi.class}, (p, m, a) -> {
                    catalogs.add((String) a[0]);
                    return Single.just(new TmgUnlockablesResponse(Arrays.asList(unlockable("a", true), unlockable("b", null))));
                });
        SnsClock clock = new SnsClock();
        TmgConverter converter = new TmgConverter(answering(SnsLogger.class, "", null), new ServerDelayManager(),
                new TmgDpiResolver(null), new Gson(), clock, answering(ProductUrl.class, "", null));
        ConfigRepository config = answering(ConfigRepository.class, "", null);
        InventoryRepository inventoryRepository = answering(InventoryRepository.class, "", null);
        TmgGiftsRepository repository = new TmgGiftsRepository(RuntimeEnvironment.getApplication(),
                answering(TmgChatApi.class, "", null), new TmgLiveApi(answering(LiveApi.class, "", null)),
                answering(TmgGiftsApi.class, "", null), economyApi, answering(TmgUserApi.class, "", null),
                answering(TmgBattlesApi.class, "", null), converter, answering(ConfigSource.class, "", null),
                answering(TmgVideoCallApi.class, "", null), answering(SnsEconomy.class, "", null),
                new TmgGiftsManager(config), inventoryRepository, answering(EventsRepository.class, "", null),
                answering(ProductUrl.class, "", null), new TmgGiftsSortHelper(config, inventoryRepository), config);

        List<UnlockableProduct> masks = repository.getUnlockables("masks", answering(UserInventory.class, "", null)).blockingGet();

        // The masks catalog is requested exactly once.
        assertEquals(Collections.singletonList("masks"), catalogs);
        // a's URL matches the saved file, so its downloaded path is that file's absolute path.
        assertEquals(bundle.getAbsolutePath(), masks.get(0).getPathToDownloadedSource());
        // The server's unlocked value of true is kept for a.
        assertTrue(masks.get(0).isUnlocked());
        // Not downloaded yet, and not purchasable: locked.
        assertNull(masks.get(1).getPathToDownloadedSource());
        assertEquals(false, masks.get(1).isUnlocked());
        // Fetching masks fills maskProducts, which findProduct searches by id, while
        // backgroundProducts does not hold b, so the results are kept per catalog type.
        assertEquals("b", TmgGiftsRepository.findProduct(repository.maskProducts, "b").getId());
        assertNull(TmgGiftsRepository.findProduct(repository.backgroundProducts, "b"));
    }

    @Test
    public void freeGiftSendRedeemsTheOrderAndFailsWhenTheServerRefusesIt() throws Exception {
        MockWebServer server = new MockWebServer();
        // Replies are served in order: 204 for the first send and 409 for the second.
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setResponseCode(409));
        // The finally block shuts the server down even when an assertion fails.
        try {
            TmgGiftsApi giftsApi = new Retrofit.Builder()
                    .baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(TmgGiftsApi.class);
            TmgConverter converter = new TmgConverter(answering(SnsLogger.class, "", null), new ServerDelayManager(),
                    new TmgDpiResolver(null), new Gson(), new SnsClock(), answering(ProductUrl.class, "", null));
            ConfigRepository config = answering(ConfigRepository.class, "", null);
            InventoryRepository inventoryRepository = answering(InventoryRepository.class, "", null);
            TmgGiftsRepository repository = new TmgGiftsRepository(RuntimeEnvironment.getApplication(),
                    answering(TmgChatApi.class, "", null), new TmgLiveApi(answering(LiveApi.class, "", null)),
                    giftsApi, answering(TmgEconomyApi.class, "", null), answering(TmgUserApi.class, "", null),
                    answering(TmgBattlesApi.class, "", null), converter, answering(ConfigSource.class, "", null),
                    answering(TmgVideoCallApi.class, "", null), answering(SnsEconomy.class, "", null),
                    new TmgGiftsManager(config), inventoryRepository, answering(EventsRepository.class, "", null),
                    answering(ProductUrl.class, "", null), new TmgGiftsSortHelper(config, inventoryRepository), config);

            // The broadcast screen sends the free gift this way.
            repository.giftsApi.sendFreeGift("order-1").map(TmgGiftsRepository::convertResponse)
                    .test().await().assertValue(true);
            // The first call's empty 204 reply converted to true, but this 409 ends the stream
            // with a Retrofit HttpException before convertResponse runs.
            repository.giftsApi.sendFreeGift("order-2").map(TmgGiftsRepository::convertResponse)
                    .test().await().assertError(HttpException.class);

            // Requests are recorded in send order; the first confirms a POST with the order id as
            // the last path segment.
            RecordedRequest request = server.takeRequest();
            assertEquals("POST", request.getMethod());
            assertEquals("/gifts/free/order-1", request.getPath());
            assertEquals("/gifts/free/order-2", server.takeRequest().getPath());
        } finally {
            server.shutdown();
        }
    }
}
