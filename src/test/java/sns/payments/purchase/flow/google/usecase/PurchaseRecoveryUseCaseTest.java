/*
 * Runs purchase recovery against three stored order ids and a fake client that owns one purchased
 * and one pending purchase. The fake auth's deauthorize and confirmed both remove the order from
 * the same preferences-backed storage, and deauthorize also records the id. The fake client
 * records consumed tokens. The expected end state is the purchased token consumed, only the order
 * with no owned purchase released, and the pending order still stored.
 */
package sns.payments.purchase.flow.google.usecase;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import io.wondrous.sns.data.model.PaymentProduct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.payments.google.billing.SnsGoogleBillingClient;
import sns.payments.google.billing.SnsProductDetails;
import sns.payments.google.billing.SnsPurchase;
import sns.payments.google.billing.SnsPurchaseUpdate;
import sns.payments.google.billing.SnsSkuType;
import sns.payments.google.billing.SnsStartPurchaseParams;
import sns.payments.purchase.flow.google.GooglePurchaseFlowAuth;
import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowDefaultHandler;
import sns.payments.purchase.flow.google.storage.OrderIdsManager;
import sns.payments.purchase.flow.google.storage.OrderIdsStorage;

@RunWith(RobolectricTestRunner.class)
public class PurchaseRecoveryUseCaseTest {

    /**
     * Tokens passed to the fake client's consumePurchase, in call order.
     */
    private final List<String> consumed = new ArrayList<>();
    /**
     * Order ids passed to the fake auth's deauthorize, in call order.
     */
    private final List<String> deauthorized = new ArrayList<>();

    @Test
    public void boughtPurchaseIsConsumedAndOnlyUnusedOrdersAreReleased() {
        OrderIdsStorage storage = new OrderIdsStorage(RuntimeEnvironment.getApplication()
                .getSharedPreferences("recovery-test", Context.MODE_PRIVATE));
        // One id matches a purchased purchase, one a pending purchase, and one no purchase at all.
        storage.add("order-bought");
        storage.add("order-pending");
        storage.add("order-stale");
        GooglePurchaseFlowAuth auth = new GooglePurchaseFlowAuth() {
            @Override
            public Single<String> authorize(PaymentProduct product, String sku) {
                // Any authorize call gets an error Single instead of an order id.
                return Single.error(new UnsupportedOperationException());
            }

            @Override
            public Completable deauthorize(String orderId) {
                // fromAction defers the work, so the id is recorded and removed only when recovery
                // subscribes, not when deauthorize is called.
                return Completable.fromAction(() -> {
                    deauthorized.add(orderId);
                    storage.remove(orderId);
                });
            }

            @Override
            public Completable confirmed(String orderId) {
                return Completable.fromAction(() -> storage.remove(orderId));
            }
        };
        // Only INAPP queries return these two purchases; other sku types get an empty list.
        SnsGoogleBillingClient client = new Client(Arrays.asList(
                purchase("order-bought", "token-bought", SnsPurchase.State.PURCHASED),
                purchase("order-pending", "token-pending", SnsPurchase.State.PENDING)));
        GooglePurchaseFlowDefaultHandler handler = new GooglePurchaseFlowDefaultHandler();
        // The confirm use case and recovery share the same auth, client and handler, so both paths
        // write to the same storage and lists.
        PurchaseRecoveryUseCase recovery = new PurchaseRecoveryUseCase(client,
                new PurchaseConfirmUseCase(auth, client, handler), SnsFeatures.defaults(),
                new OrderIdsManager(storage, auth), handler, true);

        // All fakes run synchronously, so completion can be asserted right after subscribing.
        recovery.recoverPurchases().test().assertComplete();

        assertEquals(Collections.singletonList("token-bought"), consumed);
        assertEquals(Collections.singletonList("order-stale"), deauthorized);
        // Set equality ignores order and implementation, so any Set holding only order-pending
        // passes.
        assertEquals(new HashSet<>(Collections.singletonList("order-pending")), storage.orderIds());
    }

    /**
     * Passes orderId twice, once with a GPA. prefix; the token and state vary and the remaining
     * fields are fixed.
     */
    private static SnsPurchase purchase(String orderId, String token, SnsPurchase.State state) {
        return new SnsPurchase("GPA." + orderId, "com.obbevio", Collections.singletonList("credits_100"), state,
                token, 0L, "", orderId, "", 1, false, false, "{}");
    }

    /**
     * Not static, so consumePurchase can append to the enclosing test's consumed list.
     */
    private class Client implements SnsGoogleBillingClient {
        private final List<SnsPurchase> owned;

        Client(List<SnsPurchase> owned) {
            this.owned = owned;
        }

        @Override
        public Observable<SnsPurchaseUpdate> purchaseUpdates() {
            return Observable.never();
        }

        @Override
        public Single<List<SnsProductDetails>> queryProductDetails(SnsSkuType type, List<String> skuList) {
            return Single.just(Collections.emptyList());
        }

        @Override
        public Single<List<SnsPurchase>> queryPurchases(SnsSkuType skuType) {
            return Single.just(skuType == SnsSkuType.INAPP ? owned : Collections.emptyList());
        }

        @Override
        public Completable startPurchaseFlow(Activity activity, SnsStartPurchaseParams params) {
            return Completable.complete();
        }

        @Override
        public Completable consumePurchase(String token) {
            // As with the auth fakes, the token is recorded only when the returned Completable is
            // subscribed.
            return Completable.fromAction(() -> consumed.add(token));
        }

        @Override
        public Completable acknowledgePurchase(String token) {
            return Completable.complete();
        }
    }
}
