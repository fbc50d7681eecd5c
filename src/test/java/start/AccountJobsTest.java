/*
 * Robolectric tests that drive the account screens end to end against a local MockWebServer, which
 * the API module reaches through a system property. Each test first calls pointTheApiAtTheServer,
 * and stopTheServer runs after every test to clear the property and shut the server down. A test
 * queues canned JSON answers, drives the activities and fragments directly, and waits on the
 * server's request count. It then checks the recorded request's path and form body, the activity
 * result and the stored session. The sign-in flows end by handing the child activity's result back
 * to the sign-in activity and checking that it starts home next.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.CookieManager;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.R;
import com.obbevio.activity.AuthenticationActivity;
import com.obbevio.activity.auth.AppleSignInActivity;
import com.obbevio.activity.auth.EmailSignupActivity;
import com.obbevio.authentication.LaunchFragment;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.profile.info.ProfileEditActivity;
import com.obbevio.profile.info.ProfileEditTextFragment;
import com.obbevio.registration.SignupFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The account's jobs, the API on a local server: an email sign-up stores the session and opens
 * home, as does a sign-in with Apple; editing a profile field and saving sends it to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesInstalled.class, CasprServicesInPlace.class},
        instrumentedPackages = {"com.google.android.gms.common", "androidx.core.app"})
public class AccountJobsTest {

    // JUnit makes a new test instance for each test method, so each test gets its own unstarted
    // server.
    private final MockWebServer server = new MockWebServer();

    // Prepares the app before any screen is built: it gives the device an ANDROID_ID, stores a
    // signed-in user id when one is passed, runs startup, and then starts the server and publishes
    // its root URL. Passing null leaves the app signed out, which is the state the sign-up and
    // Apple sign-in tests need.
    private Application pointTheApiAtTheServer(String userId) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        if (userId != null) {
            // commit() writes synchronously, so the user id is stored before startup and the first
            // screen read auth_storage.
            app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", userId).commit();
        }
        StartupProvider.create();
        server.start();
        // The root URL goes under the API module's server property, so API calls go to this server
        // instead of the real backend.
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        return app;
    }

    @After
    public void stopTheServer() throws IOException {
        // The property is cleared before shutdown so that a later test in the same JVM does not
        // send requests to a server that is closed.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Fills the sign-up form's first step (name, email, password) and submits it. */
    private static void submitTheFirstStep(SignupFragment form) {
        form.firstNameView.setText("Ann");
        form.lastNameView.setText("Lee");
        form.emailView.setText("ann@example.com");
        form.passwordView.setText("secret12");
        // With all first-step fields valid, this click moves the form on to its info step, which
        // is what the last test checks.
        form.submitButton.performClick();
    }

    @Test
    public void anEmailSignUpAnsweredOkOpensHomeForTheNewUser() throws Exception {
        Application app = pointTheApiAtTheServer(null);
        // This answer goes to the sign-up request: session s-3 becomes the account's auth token
        // and userId 9012 becomes the authentication manager's user id.
        server.enqueue(new MockResponse().setBody(
                "{\"session\":\"s-3\",\"autoToken\":\"a-3\",\"user\":{\"userId\":\"9012\"}}"));
        // The LaunchFragment sits in screen_content, and signupWithEmail starts the email sign-up
        // activity for a result.
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((LaunchFragment) signIn.getSupportFragmentManager().findFragmentById(R.id.screen_content)).signupWithEmail();
        // Robolectric only records started intents, so the test builds the sign-up activity itself
        // from the recorded intent.
        Intent signupIntent = Shadows.shadowOf(signIn).getNextStartedActivity();
        EmailSignupActivity signup = Robolectric.buildActivity(EmailSignupActivity.class, signupIntent).setup().get();
        SignupFragment form = (SignupFragment) signup.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        submitTheFirstStep(form);
        form.genderView.getField().check(R.id.gender_female);
        // The month is zero-based, as in a date picker callback, so 4 is sent as birth_month=5 in
        // the body checked below.
        form.onDateSet(1990, 4, 20);
        // The zip code 10001 passed here is what appears as zip_code=10001 in the request.
        form.applyLocation("US", null, "10001");
        form.ethnicityView.getField().getSpinner().setSelection(1);
        // This second click submits the completed info step and sends the sign-up request.
        form.submitButton.performClick();
        // The proxy's work runs in the service on the main looper, its answer comes back there.
        Idle.idleUntil(() -> server.getRequestCount() > 0);

        // This takes the first request the server recorded, which is the sign-up request because
        // no other request has been made.
        RecordedRequest request = server.takeRequest();
        assertEquals("/auth/signup", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("first_name=Ann&last_name=Lee&gender=F&birth_year=1990&birth_month=5&birth_day=20"));
        // The body is form-encoded, so the @ in the email is sent as %40.
        assertTrue(body, body.contains("zip_code=10001") && body.contains("email=ann%40example.com&password=secret12"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(signup).getResultCode());
        assertEquals("9012", signup.mAuthenticationManager.getUserId());
        // In this flow the account is named after the email address. It uses the app's account
        // type and the "Full" token type, and its token must be the session from the answer.
        assertEquals("s-3", AccountManager.get(app).peekAuthToken(new Account("ann@example.com", "com.hi5.app"), "Full"));

        // Robolectric does not deliver activity results by itself, so the test hands RESULT_OK
        // back to the sign-in activity, which should then start home.
        Shadows.shadowOf(signIn).receiveResult(signupIntent, Activity.RESULT_OK, null);
        assertEquals(HomeActivity.class.getName(),
                Shadows.shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingAnEditedProfileFieldSendsItToTheServer() throws Exception {
        // The user id 1234 is stored so the app starts signed in, which makes the first screen
        // fetch experiments.
        pointTheApiAtTheServer("1234");
        // MockWebServer serves queued answers in order: the first goes to the experiments fetch
        // and the second to the profile update.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The signed-in user's first screen fetches the user's experiments first.
        Idle.idleUntil(() -> server.getRequestCount() > 0);
        // Taking the experiments request here leaves the profile update as the next request in the
        // server's queue.
        assertTrue(server.takeRequest().getPath().startsWith("/experiments/getExperiments?type=user"));
        ProfileEditActivity.startForResult(profile, 660, R.string.about_me,
                ProfileEditTextFragment.createArguments("Hello", R.string.about_me));
        Intent editIntent = Shadows.shadowOf(profile).getNextStartedActivity();
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, editIntent).setup().get();
        ProfileEditTextFragment field = (ProfileEditTextFragment)
                edit.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        field.editText.setText("Hello there");
        // Runs the main-thread work queued by the text change before the OK action is clicked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The OK item has an action view, so the click goes to that view rather than through menu
        // item selection.
        Shadows.shadowOf(edit).getOptionsMenu().findItem(R.id.action_ok).getActionView().performClick();
        // The threshold is 1, not 0, because the experiments request has already been counted.
        Idle.idleUntil(() -> server.getRequestCount() > 1);

        RecordedRequest request = server.takeRequest();
        assertEquals("/profile/updateProfile", request.getPath());
        // The whole body is compared, and the space is sent as %20, not +.
        assertEquals("key=about_me&value=Hello%20there", request.getBody().readUtf8());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());
        // A successful save finishes the edit screen with RESULT_OK.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void anAppleSignInAnsweredOkOpensHomeForTheUser() throws Exception {
        // The app starts signed out, because this flow ends in a sign-in.
        pointTheApiAtTheServer(null);
        server.enqueue(new MockResponse().setBody(
                "{\"session\":\"s-4\",\"autoToken\":\"a-4\",\"user\":{\"userId\":\"3456\"}}"));
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((LaunchFragment) signIn.getSupportFragmentManager().findFragmentById(R.id.screen_content)).signupWithApple();
        Intent appleIntent = Shadows.shadowOf(signIn).getNextStartedActivity();
        AppleSignInActivity apple = Robolectric.buildActivity(AppleSignInActivity.class, appleIntent).setup().get();
        // Robolectric's WebView loads nothing, so the test checks only the last URL it was asked
        // to load.
        String signInPage = Shadows.shadowOf(apple.mWebView).getLastLoadedUrl();
        assertTrue(signInPage, signInPage.startsWith("https://appleid.apple.com/auth/authorize?v=1.1.6&client_id="));
        // Apple answers the redirect page, which hands back its cookie.
        String redirect = "https://app.example/partners/siwa_redirect_uri.html";
        // The cookie is set before the page-finished callback, which reads it: APPLE_CONNECT=tok-1
        // is sent as token=tok-1 in the loginConnect body.
        CookieManager.getInstance().setCookie(redirect, "APPLE_CONNECT=tok-1");
        // Calling the WebView's client directly stands in for the redirect page finishing loading.
        Shadows.shadowOf(apple.mWebView).getWebViewClient().onPageFinished(apple.mWebView, redirect);
        Idle.idleUntil(() -> server.getRequestCount() > 0);

        RecordedRequest request = server.takeRequest();
        assertEquals("/auth/loginConnect", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("type=apple&token=tok-1"));
        // The answer's userId 3456 becomes the signed-in user.
        assertEquals("3456", apple.mAuthenticationManager.getUserId());
        Shadows.shadowOf(signIn).receiveResult(appleIntent, Activity.RESULT_OK, null);
        assertEquals(HomeActivity.class.getName(),
                Shadows.shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    /** A sign-up form re-created on its first step still moves on to the second step. */
    @Test
    public void aSignUpFormRecreatedOnItsFirstStepStillMovesOn() throws Exception {
        pointTheApiAtTheServer(null);
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((LaunchFragment) signIn.getSupportFragmentManager().findFragmentById(R.id.screen_content)).signupWithEmail();
        EmailSignupActivity signup = Robolectric.buildActivity(EmailSignupActivity.class,
                Shadows.shadowOf(signIn).getNextStartedActivity()).setup().recreate().get();
        SignupFragment form = (SignupFragment) signup.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        submitTheFirstStep(form);

        // formType can only reach TYPE_INFO if the restored form still handles its first-step
        // submit.
        assertEquals(SignupFragment.FormType.TYPE_INFO, form.formType);
    }
}
