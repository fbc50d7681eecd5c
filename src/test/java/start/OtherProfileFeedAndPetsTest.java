/*
 * Opens another user's profile the way browse does, and checks two of its tabs against data from a
 * MockWebServer. Setup serves a one-user browse list, that user's profile and a pet record under
 * the same id, publishes the server URL and then signs in as 1234. profileTab drives home's drawer
 * to browse, waits for the single row and opens profile 88. It then switches to the requested tab
 * and waits for that tab's fragment, which each test inspects once the server data is bound.
 */
package start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obbevio.R;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.pets.profile.PetSingleFragment;
import com.obbevio.profile.feed.ProfileFeedFragment;
import com.obbevio.profile.feed.ProfileHeaderView;
import com.obbevio.profile.main.ProfileMainFragment;
import com.obbevio.profile.pets.ProfilePetsFragment;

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

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Another user's profile opened from browse: its feed tab shows the user's header from the server,
 * its pets tab the user's pet card from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class OtherProfileFeedAndPetsTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void signInAgainstTheMockServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The browse list holds one user, so profileTab's row-count wait has a fixed
                // target of 1.
                if (path.startsWith("/browse/getUsers")) {
                    return new MockResponse().setBody("{\"items\":[{\"userId\":\"88\",\"displayName\":\"Mara\",\"age\":29}]}");
                }
                // This prefix match carries an about-me text along with the name and age.
                if (path.startsWith("/profile/getProfile?user_id=88")) {
                    return new MockResponse().setBody("{\"userId\":\"88\",\"displayName\":\"Mara\",\"age\":29,"
                            + "\"aboutMe\":\"Maps and tea\"}");
                }
                // This is an exact match, so the pets request must ask for petId=88 with no other
                // parameters.
                if (path.equals("/pets/getPetAndOwnerInfo?petId=88")) {
                    // The pet's own id is 88 while its nested owner has id 77, so the pets test
                    // can tell which of the two the card reads.
                    return new MockResponse().setBody("{\"pet\":{\"userId\":\"88\",\"displayName\":\"Mara\",\"value\":1500,"
                            + "\"owner\":{\"userId\":\"77\",\"displayName\":\"Sam\"}}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        // Startup and sign-in run only after the server URL is published.
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Home, its browse tab, the profile that browse's card opens, and the page of its tab. */
    private static <T extends Fragment> T profileTab(String page, Class<T> type) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        // There is no null check here, so home must have started a validation screen; that
        // screen's result is returned as RESULT_OK.
        Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_BROWSE);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Browse sits in the content fragment's child fragment manager, in the same container
        // where the profile is looked up later.
        BrowseGridFragment browse = (BrowseGridFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        ConversationsScreenTest.waitFor(() -> browse.browseAdapter.getCursor() != null
                && browse.browseAdapter.getCursor().getCount() == 1);
        // This opens the profile for id 88, the only user the browse response lists, without
        // tapping a row view.
        browse.contentAdapter.show("88");
        // Idling runs the profile's fragment transaction before the lookup.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ProfileMainFragment profile = (ProfileMainFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        // The page key, such as "page_feed" or "page_pets", selects the tab. Its fragment may
        // attach later, so the next line waits for an instance of the requested type.
        profile.showTab(page);
        ConversationsScreenTest.waitFor(() -> profile.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        // Returns the first child fragment of the requested type; get() would throw if none
        // existed, but the wait above rules that out.
        return type.cast(profile.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The feed tab's header shows the user's name from the server, then the about-me page. */
    @Test
    public void theFeedTabShowsTheUsersHeader() throws Exception {
        ProfileFeedFragment feed = profileTab("page_feed", ProfileFeedFragment.class);
        // The feed fragment's root view is the ViewPager that holds its header pages.
        ViewPager pager = (ViewPager) feed.getView();
        // Waits until the pager has laid out its first page and that page is the header view.
        ConversationsScreenTest.waitFor(() -> pager.getChildCount() > 0 && pager.getChildAt(0) instanceof ProfileHeaderView);

        // The name comes from the profile response for user 88.
        assertEquals("Mara", ((ProfileHeaderView) pager.getChildAt(0)).nameView.getText().toString());
        // The header adapter holds two pages, so the name header is followed by exactly one more
        // page.
        assertEquals(2, feed.headerAdapter.getCount());
    }

    /** The pets tab shows the user's pet card with the pet the server answered. */
    @Test
    public void thePetsTabShowsTheUsersPet() throws Exception {
        ProfilePetsFragment pets = profileTab("page_pets", ProfilePetsFragment.class);
        // The pet card is added to the pets tab's container later, so the test waits for it before
        // casting.
        ConversationsScreenTest.waitFor(() -> pets.getChildFragmentManager().findFragmentById(R.id.fragment_container) != null);
        PetSingleFragment card = (PetSingleFragment) pets.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits until the card adapter holds a primary pet, which comes from the pets response.
        ConversationsScreenTest.waitFor(() -> card.cardAdapter.primaryPet != null);

        // The asserted 77 is the nested owner's id, not the pet's own 88.
        assertEquals("77", card.cardAdapter.primaryPet.getOwnerId());
    }
}
