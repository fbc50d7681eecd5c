/*
 * Builds the Google payments data component with proxies in place of its data component, logger
 * and billing client, plus a fixed catalog source and one store product. It then reads the first
 * update of the subscription products. The answering helper stands in for any interface, answering
 * each call by method name. Only the billing client's two detail queries are given real values;
 * every other call gets a value that never emits, false, null, or a nested proxy of the same kind.
 */
package sns.payments.data.google;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.model.PaymentProduct;
import io.wondrous.sns.data.model.StorePaymentProduct;
import io.wondrous.sns.data.model.payments.GoogleSubscriptionProduct;
import io.wondrous.sns.data.model.payments.PaymentType;
import io.wondrous.sns.data.payment.TmgStoreFixedSku;
import io.wondrous.sns.data.rx.Resource;
import io.wondrous.sns.logger.SnsLogger;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.live.subs.data.SubsType;
import sns.payments.google.billing.SnsGoogleBilling;
import sns.payments.google.billing.SnsGoogleBillingClient;
import sns.payments.google.billing.SnsPricingPhase;
import sns.payments.google.billing.SnsProductDetails;
import sns.payments.google.billing.SnsRecurrenceMode;
import sns.payments.google.billing.SnsSubscriptionOfferDetails;

/**
 * The Google payments data component's subscription products: each catalog subscription is
 * matched with the store's details of its SKU, priced from the store's first pricing phase.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePaymentsDataComponentTest {

    /**
     * Builds a proxy that answers each call with the value the function gives for the method's
     * name. When that value is null, it falls back by return type: a source that never emits for
     * the four Rx types, false for boolean, a nested proxy with only these defaults for any other
     * interface, and null for anything else.
     */
    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, java.util.function.Function<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object answer = answers.apply(m.getName());
            if (answer != null) return answer;
            Class<?> r = m.getReturnType();
            if (r == Observable.class) return Observable.never();
            if (r == Single.class) return Single.never();
            if (r == Maybe.class) return Maybe.never();
            if (r == Completable.class) return Completable.never();
            if (r == boolean.class) return false;
            // The nested proxy answers every name with null, so its calls get only the fallbacks.
            if (r.isInterface()) return answering(r, n -> null);
            return null;
        });
    }

    @Test
    public void premiumSubscriptionIsPricedFromTheStoreDetailsOfItsSku() {
        // One offer with a single pricing phase. 29_990_000 in millionths is 29.99 USD, over the
        // ISO 8601 period P3M of three months, recurring without end.
        SnsProductDetails.Subscription details = new SnsProductDetails.Subscription("premium.3m", "Premium", "",
                Collections.singletonList(new SnsSubscriptionOfferDetails(Collections.emptyList(), "token",
                        Collections.singletonList(new SnsPricingPhase("$29.99", 29_990_000L, "USD", 0, "P3M",
                                SnsRecurrenceMode.INFINITE_RECURRING)))));
        // The single and list detail queries both return this product; every other client method
        // falls back to a default.
        SnsGoogleBillingClient client = answering(SnsGoogleBillingClient.class, name ->
                name.equals("productDetails") ? Single.just(details)
                        : name.equals("queryProductDetails") ? Single.just(Collections.singletonList(details)) : null);
        // The billing lambda hands back the proxy client.
        SnsGoogleBilling billing = () -> client;
        // The catalog's fixed SKU, premium.3m, is what ties it to the store details above.
        GoogleSubscriptionProduct catalog = new GoogleSubscriptionProduct("product-1", "premium", new TmgStoreFixedSku("premium.3m"),
                "Premium", "Best value", "-30%", null, true, Arrays.asList("No ads"));
        // Ignores the user and the subscription type and emits the one catalog product.
        GoogleSubscriptionsSource source = (userId, subsType) -> Observable.just(Collections.singletonList(catalog));

        // subscriptionProducts receives the default source, and this function discards it in
        // favour of the fixed one.
        GooglePaymentsDataComponent component = GooglePaymentsDataComponent.newBuilder()
                .context(RuntimeEnvironment.getApplication())
                .dataComponent(answering(SnsDataComponent.class, name -> null))
                .billing(billing)
                .logger(answering(SnsLogger.class, name -> null))
                .subscriptionProducts(defaultSource -> source)
                .build();
        TestObserver<Resource<List<PaymentProduct>>> updates = component.subscriptionsProductUpdatesUseCaseFactory()
                .create("user-1", PaymentType.GOOGLE, SubsType.PREMIUM, null)
                .paymentProductUpdates().test();
        // Runs whatever is queued on the main looper before the recorded values are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The first value is cast to Resource.Value, so any other state arriving first fails the
        // test.
        List<PaymentProduct> products = ((Resource.Value<List<PaymentProduct>>) updates.values().get(0)).getValue();
        assertEquals(1, products.size());
        StorePaymentProduct product = (StorePaymentProduct) products.get(0);
        assertEquals("premium.3m", product.getStoreSku());
        // Matches 29_990_000 read as millionths.
        assertEquals(29.99f, product.getPurchaseValue().getAmount(), 0.001f);
        assertEquals("USD", product.getCurrency().getCurrencyCode());
        // Three months, taken from the P3M period.
        assertEquals(3, product.getSubscriptionInfo().getDurationInMonths());
        // the three-month price a month, cut down to cents
        assertEquals("$9.99", product.getSubscriptionInfo().getFormattedPricePerMonth());
    }
}
