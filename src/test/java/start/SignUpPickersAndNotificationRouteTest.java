/*
 * Robolectric tests that drive the app's screens against a local MockWebServer, whose base URL
 * goes into the system property named by Api1ReleaseModule.SERVER_PROPERTY and is cleared after
 * each test. The first test fills the e-mail sign-up form and walks its country and city pickers.
 * Robolectric does not launch started activities or route their results, so each picker is built
 * from the captured intent and its result is handed back with receiveResult. The second test feeds
 * a push message to FcmMessagingService and follows the notification's content intent into
 * HomeActivity. idleUntil pumps the main looper while polling for the asynchronous steps.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;

import com.obbevio.R;
import com.obbevio.activity.AuthenticationActivity;
import com.obbevio.activity.SelectCityActivity;
import com.obbevio.activity.SelectCountryActivity;
import com.obbevio.activity.auth.EmailSignupActivity;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.authentication.LaunchFragment;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.fragment.SelectCityFragment;
import com.obbevio.fcm.FcmMessagingService;
import com.obbevio.fragment.SelectCountryFragment;
import com.obbevio.friends.fragments.FriendsMainFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.registration.SignupFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Screens that the program opens, reached from its start: the sign-up form's country
 * and city pickers; a tapped notification's route opened by home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesInstalled.class, CasprServicesInPlace.class},
        instrumentedPackages = {"com.google.android.gms.common", "androidx.core.app"})
public class SignUpPickersAndNotificationRouteTest {

    // JUnit 4 makes a new instance for each test method, so each test gets its own server and
    // port.
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopTheServer() throws IOException {
        // System properties live for the whole JVM, so a later test would otherwise still read
        // this test's URL after this server has shut down.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    // Polls up to 600 times, running the main looper's queued tasks and then sleeping 50 ms, so
    // the wait lasts about 30 s at most. The sleep gives background threads, such as network
    // calls, time to finish. A condition already true returns at once, and one still false at the
    // end fails the test.
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The sign-up form's country field opens the country picker, which lists the server's
     * countries; the city field opens the city picker for the picked country, which completes a
     * typed name through places/autoComplete; both picks go to auth/signup.
     */
    @Test
    public void theSignUpFormsCountryAndCityComeFromTheirPickers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the device an ANDROID_ID before any app code reads it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        // Runs the startup initializers before any screen is built, as a device does before the
        // activities start.
        StartupProvider.create();
        // Answers by path prefix: the country list, the autocomplete places and the sign-up reply.
        // Any other path gets a 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/countries")) {
                    return new MockResponse().setBody("{\"items\":[{\"code\":\"US\",\"name\":\"United States\"}]}");
                } else if (path.startsWith("/places/autoComplete")) {
                    return new MockResponse().setBody("{\"places\":[{\"city\":\"Springfield\",\"full_name\":\"Springfield, IL\"}]}");
                } else if (path.startsWith("/auth/signup")) {
                    // A successful sign-up reply, with a session, an auto token and the new user's
                    // id.
                    return new MockResponse().setBody("{\"session\":\"s-4\",\"autoToken\":\"a-4\",\"user\":{\"userId\":\"9013\"}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // The server must be started before url() can give its address.
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());

        // The launch fragment's e-mail sign-up starts EmailSignupActivity, and its intent is taken
        // from the sign-in screen to build that activity.
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((LaunchFragment) signIn.getSupportFragmentManager().findFragmentById(R.id.screen_content)).signupWithEmail();
        EmailSignupActivity signup = Robolectric.buildActivity(EmailSignupActivity.class,
                Shadows.shadowOf(signIn).getNextStartedActivity()).setup().get();
        SignupFragment form = (SignupFragment) signup.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // The first submit comes after the name, e-mail and password are set; gender, birth date
        // and ethnicity are set after it.
        form.firstNameView.setText("Ann");
        form.lastNameView.setText("Lee");
        form.emailView.setText("ann@example.com");
        form.passwordView.setText("secret12");
        form.submitButton.performClick();
        form.genderView.getField().check(R.id.gender_female);
        form.onDateSet(1990, 4, 20);
        form.ethnicityView.getField().getSpinner().setSelection(1);

        // The click starts the country picker; its intent is kept so the picker's result can be
        // delivered against it.
        form.countryView.performClick();
        Intent countryIntent = Shadows.shadowOf(signup).getNextStartedActivity();
        assertEquals(SelectCountryActivity.class.getName(), countryIntent.getComponent().getClassName());
        SelectCountryActivity countryPicker = Robolectric.buildActivity(SelectCountryActivity.class, countryIntent).setup().get();
        SelectCountryFragment countryList = (SelectCountryFragment)
                countryPicker.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // The picker's adapter fills only once the /countries reply, with its single item, has
        // been loaded.
        idleUntil(() -> countryList.mAdapter.getCount() == 1);
        ListView list = (ListView) countryList.requireView();
        // Position 0 is the only country, US; picking it sets the picker's result and finishes it.
        list.performItemClick(null, 0, 0);
        assertTrue(countryPicker.isFinishing());
        // Delivers the picker's result intent to the sign-up screen, which stores the picked code
        // in the country field's tag.
        Shadows.shadowOf(signup).receiveResult(countryIntent, Activity.RESULT_OK, Shadows.shadowOf(countryPicker).getResultIntent());
        assertEquals("US", form.countryView.getTag());

        form.cityView.performClick();
        Intent cityIntent = Shadows.shadowOf(signup).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), cityIntent.getComponent().getClassName());
        // The city picker is started for the country picked above.
        assertEquals("US", cityIntent.getStringExtra(SelectCityActivity.EXTRA_COUNTRY_CODE));
        SelectCityActivity cityPicker = Robolectric.buildActivity(SelectCityActivity.class, cityIntent).setup().get();
        SelectCityFragment cityList = (SelectCityFragment)
                cityPicker.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // Typing triggers a places/autoComplete request; its one place plus the header row makes
        // two rows.
        cityList.search("Spring");
        // The header row ("all cities") stands first.
        idleUntil(() -> cityList.mPlacesProvider.placesAdapter.getItemCount() == 2);
        // Row 1 is the first place after the header, Springfield.
        cityList.mPlacesProvider.placesAdapter.onClick(1);
        assertTrue(cityPicker.isFinishing());
        Shadows.shadowOf(signup).receiveResult(cityIntent, Activity.RESULT_OK, Shadows.shadowOf(cityPicker).getResultIntent());

        // The request count before the submit lets the wait below end only on a request made after
        // the click.
        int asked = server.getRequestCount();
        form.submitButton.performClick();
        // The proxy's work runs in the service on the main looper.
        idleUntil(() -> server.getRequestCount() > asked);
        RecordedRequest request;
        // takeRequest returns the recorded requests in arrival order, so the earlier country and
        // autocomplete requests are skipped until the sign-up one.
        do {
            request = server.takeRequest(30, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith("/auth/signup"));
        String body = request.getBody().readUtf8();
        // The body is form-encoded, so each pick shows up as a field; the body itself is the
        // failure message.
        assertTrue(body, body.contains("country=US") && body.contains("city=Springfield"));
        // The sign-up screen sets RESULT_OK once the sign-up reply has been handled.
        idleUntil(() -> Shadows.shadowOf(signup).getResultCode() == Activity.RESULT_OK);
    }

    /** A friend-request push's notification, tapped, opens home on the friends' requests tab. */
    @Test
    public void aTappedNotificationOpensHomeOnItsRoute() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // Stores the signed-in user's id, the same as the message's target_user_id.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        Bundle data = new Bundle();
        // The message's payload type friend_request, with one pending friend request, is what
        // selects the friend-requests route.
        data.putString("message", "{\"target_user_id\":\"1234\",\"gcm\":{\"alert\":\"Ann wants to be friends\"},"
                + "\"others\":{\"friend_requests\":1},\"__payload__\":{\"__type__\":\"friend_request\"}}");
        // The service is created and the message delivered straight to it, as Firebase would
        // deliver a push.
        Robolectric.buildService(FcmMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the ordinal of AlertType.FRIEND_REQUESTS; its
        // PendingIntent's saved intent is what a tap would start.
        Intent tapped = Shadows.shadowOf(Shadows.shadowOf(manager).getNotification(AlertType.FRIEND_REQUESTS.ordinal())
                .contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tapped.getComponent().getClassName());

        // Home first starts a validation screen; answering it with RESULT_OK lets home carry on,
        // and idling the looper runs the fragment transactions it posts.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tapped).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        Fragment tab = main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
        assertTrue(String.valueOf(tab), tab instanceof FriendsMainFragment && tab.isResumed());
        // The tab name may sit directly in the tab's arguments or inside a nested
        // "args_fragment_args" bundle, so both are checked for "page_request".
        assertEquals("page_request", tab.requireArguments().getBundle("args_fragment_args") == null
                ? tab.requireArguments().getString("args_show_tab")
                : tab.requireArguments().getBundle("args_fragment_args").getString("args_show_tab"));
    }
}
