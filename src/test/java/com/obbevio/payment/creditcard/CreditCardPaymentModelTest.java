/*
 * Checks that buying gold with a typed card calls the PCI purchase with the product id, the card's
 * fields, the remember flag and the tracking code, in that order. The fake PciApi records
 * purchase's arguments and throws AssertionError from its other methods, so any use of them fails
 * the test. An identity scheduler transformer keeps everything on the test thread. The model is
 * built over GoldRepository and PciRepository with the fake api, and toBlocking().single() waits
 * for the one result.
 */
package com.obbevio.payment.creditcard;

import static org.junit.Assert.assertEquals;

import com.obbevio.api.v1.PciApi;
import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.response.DeleteCreditCardProfileResponse;
import com.obbevio.api.v1.response.GetCreditCardProfilesResponse;
import com.obbevio.api.v1.response.PciPurchaseResponse;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.data.store.PciRepository;
import com.obbevio.model.CreditCard;
import com.obbevio.rx.RxScheduler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class CreditCardPaymentModelTest {

    @Test
    public void goldIsBoughtWithTheTypedCardAndTrackingCode() {
        List<Object> sent = new ArrayList<>();
        PciApi pciApi = new PciApi() {
            @Override
            public Observable<PciPurchaseResponse> purchase(String productId, String cardNumber, String month,
                    String year, String cvv, boolean remember, String trackingCode) {
                sent.addAll(Arrays.asList(productId, cardNumber, month, year, cvv, remember, trackingCode));
                // Observable.just emits one response and completes, which is what single() needs
                // to return.
                return Observable.just(new PciPurchaseResponse());
            }

            @Override
            public Observable<PciPurchaseResponse> purchaseWithStoredProfile(String productId, String profileId,
                    String cvv, String trackingCode) {
                throw new AssertionError();
            }

            @Override
            public Observable<GetCreditCardProfilesResponse> getStoredProfiles(String productId) {
                throw new AssertionError();
            }

            @Override
            public Observable<DeleteCreditCardProfileResponse> deleteStoredProfile(String profileId) {
                throw new AssertionError();
            }
        };
        RxScheduler scheduler = new RxScheduler() {
            @Override
            public <T> Observable.Transformer<T, T> composeSchedulers() {
                // Identity transformer: no scheduler is applied, so the chain runs synchronously
                // on the calling thread.
                return observable -> observable;
            }
        };
        // "store" is the tracking code that must reach the purchase call; the null arguments are
        // not used on this path.
        CreditCardPaymentModel model = new CreditCardPaymentModel(new GoldPack(), null,
                new GoldRepository(new PciRepository(null, pciApi)), "store", scheduler);

        // Number, month "01", year "30", cvv "123" and remember true, in the order the assertion
        // expects them at the api.
        model.buy(new CreditCard("4111111111111111", "01", "30", "123", true)).toBlocking().single();

        // "gold_100" comes from GoldPack.id() and "store" from the model's constructor.
        assertEquals(Arrays.asList("gold_100", "4111111111111111", "01", "30", "123", true, "store"), sent);
    }

    /**
     * A currency product with fixed values; only id() shows in the assertion.
     */
    static class GoldPack extends CurrencyProduct {
        @Override public long quantity() { return 100; }
        @Override public String id() { return "gold_100"; }
        @Override public Type type() { return null; }
        @Override public String googleId() { return null; }
        @Override public float price() { return 1; }
        @Override public String currency() { return "USD"; }
    }
}
