/*
 * Drives the pets screens under Robolectric against a MockWebServer whose dispatcher answers each
 * pets endpoint with a fixed one-item list or record. The @Before method starts the server, puts
 * its URL in a system property, runs StartupProvider.create() and stores user id 1234, which is
 * why the buyback and suggestions paths expect userId=1234. Each case opens a screen, either
 * through openPets() and tab() or by building an activity directly. It then waits with idleUntil
 * until the loaded rows reach an adapter or the content resolver, and checks them through names()
 * or the adapter's cursor. @After clears the property and shuts the server down.
 */
package start;

import static start.Idle.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.pets.PetCardFlipper;
import com.obbevio.pets.PetConfirmCard;
import com.obbevio.pets.PetsConstants;
import com.obbevio.pets.PetsMainFragment;
import com.obbevio.pets.list.PetsBrowseFragment;
import com.obbevio.pets.profile.PetProfileCard;
import com.obbevio.pets.profile.PetsHomeFragment;
import com.obbevio.pets.profile.PetsProfileActivity;
import com.obbevio.pets.profile.PetsProfileFragment;
import com.obbevio.pets.rankings.PetsRankingsFragment;
import com.obbevio.pets.rankings.PetsRankingsSettingsActivity;
import com.obbevio.pets.rankings.PetsRankingsSettingsFragment;
import com.obbevio.provider.ContractFacade;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The pets screens' server jobs: rankings, the home tab's buyback list and suggestions, a pet's
 * info, and buying a pet from its card, against a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class PetsServerJobsTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * The Robolectric application behind the secure settings, the shared preferences, the content
     * resolver queries in names() and the profile intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a body of exactly one item whose value is always 1500; the buying case expects that
     * same number back as price=1500 in the purchase body for pet 88.
     */
    private static MockResponse items(String userId, String name) {
        return new MockResponse().setBody("{\"items\":[{\"userId\":\"" + userId + "\",\"displayName\":\"" + name + "\",\"value\":1500}]}");
    }

    @Before
    public void signInAgainstTheMockServer() throws IOException {
        // A fixed ANDROID_ID is stored in the secure settings first, ahead of
        // StartupProvider.create().
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        // The dispatcher runs on the server's own thread and matches on getPath(), which includes
        // the query string; startsWith lets further query parameters follow, while equals demands
        // the exact path and query.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/pets/getRankings?")) {
                    return items("90", "Rai");
                }
                // Only user 1234's buyback list matches, the id @Before stores, so a request for
                // another user or another list type falls through to the 404.
                if (path.startsWith("/pets/getPetsList?userId=1234&type=buyback")) {
                    return items("91", "Lee");
                }
                if (path.startsWith("/pets/getSuggestions?userId=1234")) {
                    return items("92", "Kim");
                }
                if (path.startsWith("/pets/browse?")) {
                    return items("88", "Noor");
                }
                // Matched exactly, so only pet 88, the id the browse list returns and the profile
                // case asks for, gets the record with owner 77; any other petId gets a 404.
                if (path.equals("/pets/getPetAndOwnerInfo?petId=88")) {
                    return new MockResponse().setBody("{\"pet\":{\"userId\":\"88\",\"displayName\":\"Noor\",\"value\":1500,"
                            + "\"owner\":{\"userId\":\"77\",\"displayName\":\"Sam\"}}}");
                }
                // The purchase is matched on its path alone; its form body is read back later by
                // the buying case through takeRequest, and the answer is a bare JSON true.
                if (path.equals("/pets/buyPet")) {
                    return new MockResponse().setBody("true");
                }
                // Anything no branch matches gets a 404 response.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // server.url("/") is the running server's base URL ending in a slash; the property holding
        // it is set before StartupProvider.create() and cleared again in stopServer().
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        StartupProvider.create();
        // commit() writes synchronously, so user_id 1234 is stored before any case builds a
        // screen.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stopServer() throws IOException {
        // Clearing the property means no later case reads the URL of a server that is about to
        // shut down.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }


    /** The names of the pets stored under uri (a list's path or a pet's). */
    private String names(Uri uri, String column) {
        // A null resource in try-with-resources is allowed and is simply not closed, and the
        // loop's null check turns a missing cursor into an empty string.
        try (Cursor rows = app.getContentResolver().query(uri, null, null, null, null)) {
            StringBuilder names = new StringBuilder();
            while (rows != null && rows.moveToNext()) {
                // Values are joined with no separator: one stored row whose name is Lee gives
                // "Lee", while a second non-empty row would lengthen the string and fail the
                // callers' equals checks.
                names.append(rows.getString(rows.getColumnIndexOrThrow(column)));
            }
            return names.toString();
        }
    }

    /** Home → the drawer's pets: the pets screen with its tabs. */
    private PetsMainFragment openPets() {
        // setup() takes home through create, start and resume; if home then started an activity,
        // it is answered with RESULT_OK, and when nothing was started the step is skipped.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // Selecting the drawer's pets item queues fragment work on the main looper; idle() runs it
        // so the pets fragment is in the content container before the lookup.
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_PETS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (PetsMainFragment) main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(PetsMainFragment pets, Class<T> type) {
        // Returns the first child fragment of the given type among those the pets screen holds;
        // when there is none, an AssertionError naming the type fails the case at once.
        for (Fragment f : pets.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The rankings tab lists the pets the server ranks for the user's filter; its pill opens the filter's settings. */
    @Test
    public void theRankingsTabListsTheServersRankedPets() throws Exception {
        PetsMainFragment pets = openPets();
        // showTab is followed by idling the main looper so the rankings fragment is attached
        // before tab() searches for it.
        pets.showTab("page_rankings");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PetsRankingsFragment rankings = tab(pets, PetsRankingsFragment.class);
        // The server ranks a single pet, so a cursor of exactly one row means its answer has been
        // stored and loaded; the lone pet is expected at rank 1.
        idleUntil(() -> rankings.cursorAdapter.getCursor() != null && rankings.cursorAdapter.getCursor().getCount() == 1);
        Cursor rows = rankings.cursorAdapter.getCursor();
        rows.moveToFirst();
        assertEquals("Rai", rows.getString(rows.getColumnIndexOrThrow("display_name")));
        assertEquals(1, rows.getInt(rows.getColumnIndexOrThrow("rank")));

        // The filter pill opens the filter's settings screen.
        rankings.filterPill.performClick();
        // The click may have started other activities too; the loop drains the started-activity
        // queue until it reaches the intent for the rankings settings screen, which then builds
        // that screen.
        Intent next = Shadows.shadowOf(rankings.requireActivity()).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(PetsRankingsSettingsActivity.class.getName())) {
            next = Shadows.shadowOf(rankings.requireActivity()).getNextStartedActivity();
        }
        PetsRankingsSettingsActivity settings = Robolectric.buildActivity(PetsRankingsSettingsActivity.class, next).setup().get();
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.screen_content) instanceof PetsRankingsSettingsFragment);
    }

    /** The pets home tab stores the user's buyback list and the pets suggested to buy. */
    @Test
    public void thePetsHomeTabStoresTheBuybackListAndSuggestions() throws Exception {
        PetsHomeFragment home = tab(openPets(), PetsHomeFragment.class);
        ContractFacade contract = home.contract();
        // The buyback list's uri is keyed by user 1234 and the list type; the condition checks the
        // buyback list and the suggestions in one pass, so neither answer alone ends the wait.
        Uri buyback = contract.petsUserListContract.uriForUserList("1234", PetsConstants.PetsListType.BUYBACK);
        idleUntil(() -> names(buyback, "display_name").equals("Lee")
                && names(contract.petsListContract.suggestionsUri, "display_name").equals("Kim"));
    }

    /** A pets profile (the pets profile link's screen) shows the user's pet and its owner from the server. */
    @Test
    public void aPetsProfileShowsThePetAndItsOwner() throws Exception {
        // Pet id 88 is the one the server's getPetAndOwnerInfo branch answers; currentPet turning
        // non-null shows that answer was loaded.
        Intent profile = new Intent(app, PetsProfileActivity.class).putExtra(PetsProfileActivity.EXTRA_USER_ID, "88");
        PetsProfileActivity screen = Robolectric.buildActivity(PetsProfileActivity.class, profile).setup().get();
        PetsProfileFragment pet = (PetsProfileFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        idleUntil(() -> pet.currentPet != null);
        assertEquals("77", pet.currentPet.getOwnerId());
        // Child 0 of the flipper is the profile side of the card, whose name view is checked.
        assertEquals("Noor", ((PetProfileCard) pet.petCardFlipper.getChildAt(0)).nameView.getText().toString());
    }

    /**
     * A browse card's buy turns it to its confirm side; the confirm buys the pet on the server,
     * which makes the user its owner, and the card turns back once the purchase is shown.
     */
    @Test
    public void buyingAPetFromItsCardPaysForItOnTheServer() throws Exception {
        PetsMainFragment pets = openPets();
        pets.showBrowse();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PetsBrowseFragment browse = tab(pets, PetsBrowseFragment.class);
        idleUntil(() -> browse.cursorAdapter.getCursor() != null && browse.cursorAdapter.getCursor().getCount() == 1);
        ListView list = (ListView) browse.listView;
        // getView with a null convertView builds a fresh card for row 0, the only row the browse
        // answer gives.
        PetCardFlipper card = (PetCardFlipper) browse.cursorAdapter.getView(0, null, list);

        ((PetProfileCard) card.getChildAt(0)).buyButton.performClick();
        // Passing the card back as convertView binds row 0 onto the same view again, so petState
        // shows what the buy click set.
        card = (PetCardFlipper) browse.cursorAdapter.getView(0, card, list);
        assertEquals(PetCardFlipper.PetState.CONFIRM, card.petState);

        ((PetConfirmCard) card.getChildAt(2)).confirmButton.performClick();
        // Pet 88's own row is read by appending its id to the pet content uri; owner_id turning
        // 1234, the signed-in user, shows the purchase result was stored.
        Uri noor = browse.contract().petContract.contentUri.buildUpon().appendPath("88").build();
        idleUntil(() -> names(noor, "owner_id").equals("1234"));
        RecordedRequest purchase;
        // takeRequest hands back requests in arrival order, waiting up to one second for each; the
        // loop discards earlier requests until it reaches the buyPet one.
        while (!(purchase = server.takeRequest(1, TimeUnit.SECONDS)).getPath().equals("/pets/buyPet")) {
            // the lists' and experiments' requests
        }
        // The form body carries the browsed pet's id and, as the price, its value 1500 from
        // items().
        assertEquals("petId=88&price=1500", purchase.getBody().readUtf8());
        assertEquals(app.getString(R.string.pets_purchase_complete), ShadowToast.getTextOfLatestToast());

        // idleFor advances the main looper's clock by two seconds and runs work posted with delays
        // up to then; the card is then bound again so its state can be read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        card = (PetCardFlipper) browse.cursorAdapter.getView(0, card, list);
        assertEquals(PetCardFlipper.PetState.PROFILE, card.petState);
    }
}
