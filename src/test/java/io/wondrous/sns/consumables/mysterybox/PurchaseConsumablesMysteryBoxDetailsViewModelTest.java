/*
 * Tests the mystery box details view model's purchase flow, and how its module reads the dialog's
 * args. A fake use case factory hands out a subject as the consumable product stream, so the test
 * can push a new product list at any point. Products are proxies that carry only an id and compare
 * by identity.
 */
package io.wondrous.sns.consumables.mysterybox;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import androidx.fragment.app.Fragment;

import com.meetme.util.android.os.DataArgsKt;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.wondrous.sns.consumables.purchase.details.PurchaseConsumablesMysteryBoxDetailsArgs;
import io.wondrous.sns.data.consumables.ConsumablesProduct;
import io.wondrous.sns.data.model.ConsumablePaymentProduct;
import io.wondrous.sns.data.model.PaymentProduct;
import io.wondrous.sns.data.rx.Resource;
import io.wondrous.sns.economy.RechargeMenuSource;
import sns.payments.data.PaymentProductUpdatesUseCase;

public class PurchaseConsumablesMysteryBoxDetailsViewModelTest {

    /**
     * Replays the latest list to each subscriber, so a list pushed before the view model
     * subscribes still reaches it.
     */
    private final BehaviorSubject<Resource<List<ConsumablePaymentProduct>>> products = BehaviorSubject.create();

    /** A product whose id is the given one and whose other fields are empty. */
    @SuppressWarnings("unchecked")
    private static <T> T product(Class<T> type, String id) {
        // equals and hashCode are answered by identity, so each product equals only itself.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("getId") ? id
                        : method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : null);
    }

    private static ConsumablePaymentProduct box(String id) {
        // Pairs a payment product with the given id and a consumables product whose id is box.
        return new ConsumablePaymentProduct(product(PaymentProduct.class, id), product(ConsumablesProduct.class, "box"));
    }

    @Test
    public void eachBuyTapStartsOnePurchaseEvenWhenTheProductsUpdateLater() {
        // The factory ignores its source. The payment product stream never emits, so only the
        // consumable products decide what the view model sees.
        PaymentProductUpdatesUseCase.Factory factory = source -> new PaymentProductUpdatesUseCase() {
            @Override
            public Observable<Resource<List<PaymentProduct>>> paymentProductUpdates() {
                return Observable.never();
            }

            @Override
            public Observable<Resource<List<ConsumablePaymentProduct>>> consumableProductUpdates() {
                return products;
            }
        };
        PurchaseConsumablesMysteryBoxDetailsViewModel viewModel = new PurchaseConsumablesMysteryBoxDetailsViewModel(
                new PurchaseConsumablesMysteryBoxDetailsArgs("p1", "box", null), factory, RechargeMenuSource.LIVE);
        // The list with p1 is pushed before subscribing to purchases, so the product for p1 is
        // already known when the buy taps come.
        products.onNext(new Resource.Value<>(Collections.singletonList(box("p1")), Resource.Type.Remote));
        TestObserver<ConsumablePaymentProduct> purchases = viewModel.getPurchaseInitiated().test();

        // Two taps, then a new list with p1 and p2: exactly two purchases are expected, so the
        // later update must not start another purchase.
        viewModel.startPurchase();
        viewModel.startPurchase();
        products.onNext(new Resource.Value<>(Arrays.asList(box("p1"), box("p2")), Resource.Type.Remote));

        assertEquals(2, purchases.valueCount());
    }

    @Test
    public void theDialogsArgsAreReadFromItsArguments() {
        PurchaseConsumablesMysteryBoxDetailsArgs args = new PurchaseConsumablesMysteryBoxDetailsArgs("p1", "box", null);
        // A plain Fragment carries the args as parcelable data args, and the module must read back
        // an equal object.
        Fragment dialog = new Fragment();
        dialog.setArguments(DataArgsKt.toParcelableDataArgs(args));
        assertEquals(args, ConsumablesMysteryBoxDetailsModule.providesUseArgs(dialog));
    }
}
