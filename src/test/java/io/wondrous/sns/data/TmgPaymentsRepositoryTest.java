/*
 * Tests how the payments repository caches the product catalog and how it submits orders. Proxies
 * log each call into calls, and the tests assert the order of that log, so the order of the
 * repository's subscriptions and requests matters. The payments API proxy answers submitOrder with
 * a sale response built with false, and any other call with a single product p1. Inventory changes
 * come from a subject, and completed sales are watched on a real TmgPaymentSaleUpdates shared with
 * the repository. Each test builds a fresh repository.
 */
package io.wondrous.sns.data;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import com.google.gson.Gson;
import com.meetme.util.time.SnsClock;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.economy.model.TmgProductImageSize;
import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi;
import io.wondrous.sns.api.tmg.payments.model.TmgPaymentProductItem;
import io.wondrous.sns.api.tmg.payments.model.TmgPaymentProductsResponse;
import io.wondrous.sns.api.tmg.payments.model.TmgProductCost;
import io.wondrous.sns.api.tmg.payments.model.TmgSaleOrderResponse;
import io.wondrous.sns.data.config.EconomyConfig;
import io.wondrous.sns.data.economy.TmgPaymentProductsCacheInvalidation;
import io.wondrous.sns.data.model.PaymentProduct;
import io.wondrous.sns.data.model.SnsSaleOrderRequest;
import io.wondrous.sns.data.model.payments.PaymentType;
import io.wondrous.sns.data.payment.NtpTimeHolder;
import io.wondrous.sns.data.payment.TmgPaymentSaleUpdates;
import io.wondrous.sns.data.rx.Resource;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.economy.SnsEconomy;
import io.wondrous.sns.logger.SnsLogger;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmgPaymentsRepositoryTest {

    /**
     * Every proxied call in the order it happened. The API proxy also appends its first argument
     * to the method name.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Pushing any object stands for an inventory change, which is expected to make the repository
     * load the catalog again.
     */
    private final PublishSubject<Object> inventoryUpdates = PublishSubject.create();

    /**
     * A real instance, so the test can subscribe to the purchase completions that the repository
     * reports.
     */
    private final TmgPaymentSaleUpdates saleUpdates = new TmgPaymentSaleUpdates();

    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type, String method, Object value) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            calls.add(m.getName());
            return m.getName().equals(method) ? value : null;
        });
    }

    private TmgPaymentsRepository repository() {
        TmgPaymentsApi api = (TmgPaymentsApi) Proxy.newProxyInstance(TmgPaymentsApi.class.getClassLoader(),
                new Class<?>[] {TmgPaymentsApi.class}, (p, m, a) -> {
                    // Logging the first argument is why the expected entries show currency for
                    // getProducts and the order id for submitOrder.
                    calls.add(m.getName() + " " + a[0]);
                    if (m.getName().equals("submitOrder")) {
                        return Single.just(new TmgSaleOrderResponse(false));
                    }
                    // Every call other than submitOrder gets one product p1 with store SKU
                    // store.p1, which the catalog test reads back.
                    return Single.just(new TmgPaymentProductsResponse(Collections.singletonList(
                            new TmgPaymentProductItem("p1", null, "store.p1", 100, "diamonds",
                                    new TmgProductCost(0.99f, "USD"), "p1.png", null, null, true, false)), null));
                });
        // The economy config answers only the assets base URL. The config repository emits that
        // config once and answers null to everything else.
        EconomyConfig economyConfig = (EconomyConfig) Proxy.newProxyInstance(EconomyConfig.class.getClassLoader(),
                new Class<?>[] {EconomyConfig.class},
                (p, m, a) -> m.getName().equals("getPaymentProductAssetsBaseUrl") ? "https://assets/" : null);
        ConfigRepository config = (ConfigRepository) Proxy.newProxyInstance(ConfigRepository.class.getClassLoader(),
                new Class<?>[] {ConfigRepository.class},
                (p, m, a) -> m.getName().equals("getEconomyConfig") ? Observable.just(economyConfig) : null);
        // Subscribing to inventoryUpdates goes through this recording proxy, which is why
        // inventoryUpdates is the first entry in both tests.
        InventoryRepository inventory = recording(InventoryRepository.class, "inventoryUpdates", inventoryUpdates);
        SnsClock clock = new SnsClock() {
            @Override
            public long uptimeMillis() {
                return 0;
            }
        };
        TmgConverter converter = new TmgConverter((SnsLogger) Proxy.newProxyInstance(SnsLogger.class.getClassLoader(),
                new Class<?>[] {SnsLogger.class}, (p, m, a) -> null), new ServerDelayManager(),
                new TmgDpiResolver(null), new Gson(), clock, (ProductUrl) Proxy.newProxyInstance(
                ProductUrl.class.getClassLoader(), new Class<?>[] {ProductUrl.class}, (p, m, a) -> null));
        // SnsEconomy and the inventory are both recording proxies that return null. The
        // forceUpdate and forceReload entries in the submit test come from these proxies.
        return new TmgPaymentsRepository(api, recording(SnsEconomy.class, "", null), converter, config,
                new TmgProductImageSize(RuntimeEnvironment.getApplication()),
                new TmgPaymentProductsCacheInvalidation(config, inventory), new NtpTimeHolder(), saleUpdates, inventory);
    }

    @Test
    public void catalogIsKeptUntilTheInventoryChanges() {
        TmgPaymentsRepository repository = repository();
        // paymentProducts loads the catalog. Calling getPaymentCatalog right after it is expected
        // to reuse that load, since the log shows only one getProducts call.
        TestObserver<Resource<List<PaymentProduct>>> products = repository.paymentProducts(PaymentType.GOOGLE_PLAY).test();
        repository.getPaymentCatalog(PaymentType.GOOGLE_PLAY).test();

        // The first emission is expected to be a Value that holds the converted product list.
        PaymentProduct product = ((Resource.Value<List<PaymentProduct>>) products.values().get(0)).getValue().get(0);
        assertEquals("store.p1", product.getStoreSku());
        assertEquals(Arrays.asList("inventoryUpdates", "getProducts currency"), calls);

        // Two inventory changes are expected to cause exactly one more fetch and one more
        // emission, giving two values and three log entries.
        inventoryUpdates.onNext(new Object());
        inventoryUpdates.onNext(new Object());

        products.assertValueCount(2);
        assertEquals(Arrays.asList("inventoryUpdates", "getProducts currency", "getProducts currency"), calls);
    }

    @Test
    public void submittedOrderReportsTheSaleAndReloadsBalancesAndInventory() {
        TestObserver<TmgSaleOrderResponse> sales = saleUpdates.purchaseCompleteUpdates().test();

        // Submitting order1 should complete, publish the API response on saleUpdates, and then
        // call forceUpdate and forceReload, in that order.
        repository().submitOrder(new SnsSaleOrderRequest("order1", "receipt1", "{}", "app", PaymentType.GOOGLE))
                .test().assertComplete();

        sales.assertValue(new TmgSaleOrderResponse(false));
        assertEquals(Arrays.asList("inventoryUpdates", "submitOrder order1", "forceUpdate", "forceReload"), calls);
    }
}
