/*
 * Robolectric tests that sign a user in, then open the app's screens the way the app opens them,
 * following each started intent to the next screen. They cover the profile's photo picker up to
 * the photo it returns, the photo header's loader run against the content provider, browse's
 * filters screen, and the blocked-user dialog through the support screen to the page a mock server
 * names. Each hop reads the next started intent from the current activity's shadow and builds the
 * next activity from that intent. Idle.idleUntil drives the main looper while loaders and requests
 * finish.
 */
package start;

import static start.Idle.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.activity.ContactUsActivity;
import com.obbevio.activity.FiltersActivity;
import com.obbevio.activity.WebViewActivity;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.browse.BrowseFiltersFragment;
import com.obbevio.browse.BrowseGridCallbacks;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.fragment.dialog.UserBlockedDialog;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.photos.PhotoGridActivity;
import com.obbevio.photos.PhotoHeaderFragment;
import com.obbevio.profile.ProfilePublicActionsImpl;
import com.obbevio.profile.photos.PhotosFragment;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProvider;
import com.obbevio.provider.contract.TaggedContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * A signed-in user's profile photo screens and the support screen, opened as the program opens
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotosAndSupportScreensTest {

    /**
     * Puts a fixed ANDROID_ID in place before startup runs, then stores user id "1234" in
     * auth_storage; commit() writes synchronously, so the id is stored before any screen reads it.
     */
    private static Application signIn() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        return app;
    }

    /** Runs the main looper until the condition holds (loaders and requests finish off it). */

    /** The profile's "choose from your photos" shows the user's photos; a tap answers with it. */
    @Test
    public void choosingFromTheAccountsPhotosAnswersWithTheTappedPhoto() throws Exception {
        Application app = signIn();
        // Registers TaggedProvider under the contract's authority so that inserts and the grid's
        // queries through the resolver reach it.
        Robolectric.setupContentProvider(TaggedProvider.class, TaggedContract.baseUri.getAuthority());
        ContentValues photo = new ContentValues();
        photo.put("_id", "p-1");
        // The row belongs to "1234", the same user the picker is opened for.
        photo.put("user_id", "1234");
        photo.put("url", "http://localhost/p-1.jpg");
        photo.put("width", 800);
        photo.put("height", 600);
        app.getContentResolver().insert(TaggedContract.baseUri.buildUpon().appendPath("photos").build(), photo);

        // A bare fragment on a plain host gives ProfilePublicActionsImpl something to start from;
        // the activity it starts is recorded on the host's shadow.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment profile = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(profile, "profile").commitNow();
        new ProfilePublicActionsImpl("1234", profile, TaggedApplication.appComponent().analyticsManager(), null, null)
                .choosePhotoFromAccount(690);
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoGridActivity.class.getName(), opened.getComponent().getClassName());

        // Building the grid from the captured intent passes it the extras that
        // choosePhotoFromAccount set.
        PhotoGridActivity grid = Robolectric.buildActivity(PhotoGridActivity.class, opened).setup().get();
        PhotosFragment photos = (PhotosFragment) grid.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // One item means the single inserted row has been loaded into the adapter.
        idleUntil(() -> photos.photosAdapter.getItemCount() == 1);
        RecyclerView list = (RecyclerView) photos.listView;
        // The list is measured and laid out at 480 by 800 so it binds view holders; without a
        // layout, findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The tap sets RESULT_OK with the tapped Photo under "result_photo" and finishes the grid.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(grid).getResultCode());
        Photo chosen = (Photo) Shadows.shadowOf(grid).getResultIntent().getSerializableExtra("result_photo");
        assertEquals("p-1", chosen.photoId());
        assertTrue(grid.isFinishing());
    }

    /** The profile's photo header loads every photo of the user, not only the first. */
    @Test
    public void photoHeaderLoadsEveryPhotoOfTheUser() {
        Application app = signIn();
        Robolectric.setupContentProvider(TaggedProvider.class, TaggedContract.baseUri.getAuthority());
        // Both rows are stored for user "7" rather than the signed-in "1234", so a count of 2
        // shows that the loader queries by the header's userId.
        for (String id : new String[]{"p-1", "p-2"}) {
            ContentValues photo = new ContentValues();
            photo.put("_id", id);
            photo.put("user_id", "7");
            app.getContentResolver().insert(TaggedContract.baseUri.buildUpon().appendPath("photos").build(), photo);
        }
        // The fragment is never attached, so overriding getContext gives onCreateLoader a context
        // without a host.
        PhotoHeaderFragment header = new PhotoHeaderFragment() {
            @Override
            public Context getContext() {
                return app;
            }
        };
        // The contract facade and user id are set directly on the fields rather than through
        // attachment.
        header.mContract = new ContractFacade(app.getContentResolver(), "1234");
        header.userId = "7";
        // loadInBackground runs the query on the test thread, so the count is the cursor's row
        // count: 2.
        assertEquals(2, ((CursorLoader) header.onCreateLoader(1, null)).loadInBackground().getCount());
    }

    /** Browse's empty view opens the search filters in their own screen, hosting the fragment. */
    @Test
    public void browsesFiltersOpenInTheFiltersScreen() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home first starts a validation screen; answering its intent with RESULT_OK lets home go
        // on to its main fragment.
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_BROWSE);
        // Idling commits the fragment transactions that selecting browse posted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BrowseGridFragment browse = (BrowseGridFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);

        // Calls the empty view's click handler directly, with no view.
        new BrowseGridCallbacks(browse).onClick(null);
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(FiltersActivity.class.getName(), opened.getComponent().getClassName());
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, opened).setup().get();
        Fragment shown = filters.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // The fragment must be both present and resumed, which shows that the filters screen hosts
        // it rather than only adding it.
        assertTrue(shown instanceof BrowseFiltersFragment && shown.isResumed());
    }

    /** The blocked user's dialog opens the support screen, which opens the page the API names. */
    @Test
    public void contactUsOpensTheSupportPageTheApiNames() throws Exception {
        // try-with-resources shuts the server down, and the finally block clears the property so
        // that later tests use no mock address.
        try (MockWebServer server = new MockWebServer()) {
            // A single queued response, which answers the first request the server receives.
            server.enqueue(new MockResponse().setBody("{\"url\":\"https://support.example/help\"}"));
            server.start();
            // Set before signing in, so the address is in place before startup runs.
            System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
            signIn();

            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Takes the validation intent off the queue so that the next read returns the intent
            // the dialog starts.
            Shadows.shadowOf(home).getNextStartedActivity();
            UserBlockedDialog.show(home);
            // Idling lets the dialog fragment be added and shown before it is looked up by tag.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            UserBlockedDialog dialog = (UserBlockedDialog) home.getSupportFragmentManager().findFragmentByTag(UserBlockedDialog.TAG);
            ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
            assertEquals(ContactUsActivity.class.getName(), opened.getComponent().getClassName());

            ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class, opened).setup().get();
            // The support screen finishes once it has opened the page, so finishing marks the
            // request as done.
            idleUntil(contactUs::isFinishing);
            // takeRequest returns the first recorded request, here the support URL query.
            assertEquals("/support/getUrl", server.takeRequest().getPath());
            Intent page = Shadows.shadowOf(contactUs).getNextStartedActivity();
            assertNotNull(page);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("https://support.example/help", page.getDataString());
        } finally {
            System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        }
    }
}
