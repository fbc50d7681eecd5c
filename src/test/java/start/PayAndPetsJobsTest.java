/*
 * Runs the card payment screen and two pets lists against a MockWebServer that answers the
 * purchase path, the pets browse list and user 1234's wish list, with a 404 for anything else.
 * Setup publishes the server URL and then signs in as 1234; teardown clears the URL and stops the
 * server. The payment test builds its screen directly from a VIP product. It checks that an
 * invalid card number sends nothing but experiment syncs, then that a valid card posts one
 * purchase and closes the screen with RESULT_OK. The pets tests reach their lists through home's
 * drawer or a wish-list intent, and read the single row through firstPetName.
 */
package start;

import static start.Idle.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.obbevio.R;
import com.obbevio.api.v1.model.ImmutableVipProduct;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.payment.creditcard.CreditCardPaymentActivity;
import com.obbevio.payment.creditcard.CreditCardPaymentFragment;
import com.obbevio.payment.creditcard.CreditCardPaymentParams;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.pets.PetsConstants;
import com.obbevio.pets.PetsMainFragment;
import com.obbevio.pets.list.PetsBrowseFragment;
import com.obbevio.pets.list.PetsListActivity;
import com.obbevio.pets.list.PetsListFragment;
import com.obbevio.pets.list.PetsUserListFragment;
import android.database.Cursor;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Paying for VIP by card, and the pets game's list and purchase, against a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class PayAndPetsJobsTest {

    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signInAgainstTheMockServer() throws IOException {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The whole purchase answer is an empty JSON object; after it, the test requires
                // the screen to close with RESULT_OK.
                if (path.equals("/pci/purchase")) {
                    return new MockResponse().setBody("{}");
                }
                // Any query on the browse path gets the same one-pet list.
                if (path.startsWith("/pets/browse?")) {
                    return new MockResponse().setBody("{\"items\":[{\"userId\":\"88\",\"displayName\":\"Noor\",\"value\":1500}]}");
                }
                // This matches only the wish list of user 1234, the id that auth_storage and the
                // wish-list intent carry.
                if (path.startsWith("/pets/getPetsList?userId=1234&type=wish")) {
                    return new MockResponse().setBody("{\"items\":[{\"userId\":\"89\",\"displayName\":\"Ada\",\"value\":900}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }


    /**
     * The VIP join screen's card choice (VipJoinModel.purchaseCreditCard) opens the card payment
     * screen; a card number that fails its check sends nothing, a valid card goes to pci/purchase
     * and the screen closes with RESULT_OK.
     */
    @Test
    public void aVipCardPaymentGoesToThePurchasePath() throws Exception {
        // A three-month product: 29.97 over a billing period of 3 gives the 9.99 monthly price,
        // with 0 percent saved.
        ImmutableVipProduct vip = new ImmutableVipProduct.Builder().id("vip-3").googleId("vip_3").price(29.97f)
                .formattedMonthlyPrice("$9.99").billingPeriod(3).originalPrice(29.97f).percentSaved(0).build();
        // The payment params, with "join" as their second argument, are turned into a bundle,
        // wrapped as fragment arguments and put on the intent as extras.
        Intent intent = new Intent(app, CreditCardPaymentActivity.class)
                .putExtras(CreditCardPaymentFragment.createArguments(new CreditCardPaymentParams(vip, "join").toBundle()));
        CreditCardPaymentActivity screen = Robolectric.buildActivity(CreditCardPaymentActivity.class, intent).setup().get();
        CreditCardPaymentFragment payment = (CreditCardPaymentFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.screen_content);
        android.view.View form = payment.requireView();

        ((EditText) form.findViewById(R.id.cardNumberInput)).setText("4111 1111 1111 1112");
        ((EditText) form.findViewById(R.id.cardMonthInput)).setText("12");
        ((EditText) form.findViewById(R.id.cardYearInput)).setText("30");
        ((EditText) form.findViewById(R.id.cardCvvInput)).setText("123");
        // The number typed above differs from the accepted one used later only in its last digit,
        // which is enough to fail the card check.
        form.findViewById(R.id.vipPaymentCreditCardSubmit).performClick();
        // Idling runs whatever the click posted before the request queue is inspected.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Only the program's experiments sync reached the server.
        for (RecordedRequest request; (request = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            // takeRequest with a zero timeout returns null once the queue is empty, so the loop
            // drains every request so far. It fails on any request that is not an experiments
            // call.
            assertTrue(request.getPath(), request.getPath().startsWith("/experiments/"));
        }
        // The rejection shows as the card field's error text instead of as a request.
        assertEquals(screen.getString(R.string.vip_error_card_number_invalid),
                ((EditText) form.findViewById(R.id.cardNumberInput)).getError().toString());

        ((EditText) form.findViewById(R.id.cardNumberInput)).setText("4111 1111 1111 1111");
        // The other fields keep their earlier values, so only the card number changes before the
        // second submit.
        form.findViewById(R.id.vipPaymentCreditCardSubmit).performClick();
        // Runs up to 600 rounds of idling plus a 50 ms sleep, about 30 seconds in all, and stops
        // as soon as the screen is finishing. The idling lets the purchase's main-thread callbacks
        // run.
        for (int i = 0; i < 600 && !screen.isFinishing(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // On failure, the message gives the request count and the latest toast text, to show
        // whether the purchase went out and what the screen reported.
        assertTrue(server.getRequestCount() + " requests, toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                screen.isFinishing());
        // This blocks until a request is queued. Experiment syncs that come before the purchase
        // are skipped by the loop below.
        RecordedRequest purchase = server.takeRequest();
        while (purchase.getPath().startsWith("/experiments/")) {
            purchase = server.takeRequest();
        }
        assertEquals("/pci/purchase", purchase.getPath());
        String body = purchase.getBody().readUtf8();
        // The card number arrives without the spaces typed into the field, alongside the product
        // id from the VIP product and the cvv.
        assertTrue(body, body.contains("product_id=vip-3") && body.contains("card_number=4111111111111111")
                && body.contains("cvv=123"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
    }

    /**
     * Uses idleUntil to wait until the list's cursor holds exactly one row, then returns that
     * row's display_name. getColumnIndexOrThrow throws IllegalArgumentException if the cursor has
     * no such column.
     */
    private static String firstPetName(PetsListFragment list) throws InterruptedException {
        idleUntil(() -> list.cursorAdapter.getCursor() != null && list.cursorAdapter.getCursor().getCount() == 1);
        Cursor rows = list.cursorAdapter.getCursor();
        // A fresh cursor sits before its first row, so it must be moved there before reading.
        rows.moveToFirst();
        return rows.getString(rows.getColumnIndexOrThrow("display_name"));
    }

    /** The home's pets tab holds the browse tab, which lists the pets the server offers. */
    @Test
    public void thePetsBrowseTabListsThePetsTheServerOffers() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home may start a validation screen; RESULT_OK is returned to it only if one was started.
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_PETS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PetsMainFragment pets = (PetsMainFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        // This switches the pets tab to browse, and the idle after it lets the browse fragment
        // attach.
        pets.showBrowse();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PetsBrowseFragment browse = null;
        // The loop keeps the last matching fragment. With no match, browse stays null and
        // firstPetName fails on it.
        for (Fragment f : pets.getChildFragmentManager().getFragments()) {
            if (f instanceof PetsBrowseFragment) {
                browse = (PetsBrowseFragment) f;
            }
        }
        // The expected name is the one pet in the /pets/browse response.
        assertEquals("Noor", firstPetName(browse));
    }

    /** A user's wish list (the pets home's wish list opens it) shows the pets the server lists. */
    @Test
    public void aWishListShowsThePetsTheServerLists() throws Exception {
        // User id 1234 and the WISH list type lead the list to the wish-list path the dispatcher
        // answers. The title is passed as a string resource id.
        Intent wishList = new Intent(app, PetsListActivity.class).putExtra(PetsListActivity.EXTRA_USER_ID, "1234")
                .putExtra(PetsListActivity.EXTRA_LIST_TYPE, PetsConstants.PetsListType.WISH.name())
                .putExtra(PetsListActivity.EXTRA_TITLE, R.string.title_activity_wishlist);
        PetsListActivity screen = Robolectric.buildActivity(PetsListActivity.class, wishList).setup().get();
        PetsUserListFragment list = (PetsUserListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        assertEquals("Ada", firstPetName(list));
    }
}
