/*
 * Wires PetsGiftCashPresenter to a real PetsRepository whose API is a dynamic proxy that answers
 * with one pet holding 1000 cash, and whose config preference holds a 5% gift fee. The view is
 * another proxy that logs each method name with its arguments, so the test can check which calls
 * the presenter made after setGiftCash. Schedulers are replaced by an identity transformer, so the
 * whole Observable chain runs on the test thread before the assertions.
 */
package com.obbevio.pets.cash.gift;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.obbevio.api.v1.PetsApi;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.response.PetAndOwnerInfoResponse;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.rx.RxScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class PetsGiftCashPresenterTest {

    @Test
    public void theFeeComesFromThePetsConfigStoredForTheUser() {
        Gson gson = new Gson();
        UserPreferences prefs = new UserPreferences(RuntimeEnvironment.getApplication()
            .getSharedPreferences("user_1", Context.MODE_PRIVATE));
        UserPetConfigPreference configPref = new UserPetConfigPreference(prefs, new TaggedApiConverter(gson));
        // Stored as raw JSON through the preference, and the repository is expected to read the
        // fee rate back from it.
        configPref.set("{\"giftCashFeeRate\":0.05}");
        PetAndOwnerInfoResponse pet = gson.fromJson(
            "{\"pet\":{\"userId\":\"7\",\"displayName\":\"Ann\",\"cash\":1000}}", PetAndOwnerInfoResponse.class);
        // Every PetsApi method returns the same single-item Observable whatever its arguments, so
        // the test does not depend on which endpoint the repository calls.
        PetsApi api = (PetsApi) Proxy.newProxyInstance(PetsApi.class.getClassLoader(),
            new Class<?>[] {PetsApi.class}, (proxy, method, args) -> Observable.just(pet));
        RxScheduler scheduler = new RxScheduler() {
            @Override
            public <T> Observable.Transformer<T, T> composeSchedulers() {
                // Identity transformer with no subscribeOn or observeOn, so emissions happen
                // immediately during setGiftCash.
                return observable -> observable;
            }
        };
        List<String> calls = new ArrayList<>();
        PetsGiftCashMvp.View view = (PetsGiftCashMvp.View) Proxy.newProxyInstance(
            PetsGiftCashMvp.View.class.getClassLoader(), new Class<?>[] {PetsGiftCashMvp.View.class},
            (proxy, method, args) -> {
                // Records entries such as showContent with no arguments, or convenienceFee[10.00]
                // as formatted by Arrays.toString. Returning null fits the View methods called
                // here.
                calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                return null;
            });

        PetsGiftCashPresenter presenter = new PetsGiftCashPresenter(
            new PetsRepository("1", api, null, configPref), scheduler, "7", "8");
        presenter.attachView(view);
        presenter.setGiftCash(BigInteger.valueOf(200));

        assertTrue(calls.toString(), calls.contains("showContent"));
        // Fee is 200 × 0.05 = 10.00 and ending cash is 1000 − 200 − 10 = 790.00, so the fee is
        // charged on top of the gift and both amounts carry two decimals.
        assertTrue(calls.toString(), calls.contains("convenienceFee[10.00]"));
        assertTrue(calls.toString(), calls.contains("endingCash[790.00]"));
    }
}
