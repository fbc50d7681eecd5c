/*
 * Signs in through the login screen against a MockWebServer that answers "/auth/login" with a
 * session, an auto token and user id 1234, and answers every other path with "{}". The test checks
 * that the login result is RESULT_OK, that the user id and account tokens are stored, and that the
 * sign-in screen then opens home. Home starts a validation screen, and the validation request is
 * checked for the login's session header. The server's URL reaches the API module through a system
 * property, which the finally block clears.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.obbevio.activity.AuthenticationActivity;
import com.obbevio.activity.auth.AccountVerificationActivity;
import com.obbevio.activity.auth.LoginActivity;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;


import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A login the API answers OK stores the session, so the sign-in screen opens home for the user, and
 * the user's calls send that session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesInstalled.class, CasprServicesInPlace.class},
        instrumentedPackages = {"com.google.android.gms.common", "androidx.core.app"})
public class LoginStoresSessionTest {

    @Test
    public void aLoginAnsweredOkOpensHomeForTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric gives no ANDROID_ID, so one is set before startup runs.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // try-with-resources shuts the server down even when an assertion fails.
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Only the exact path "/auth/login" gets the session body. Every other call,
                    // the validation call included, gets "{}" with status 200.
                    return new MockResponse().setBody("/auth/login".equals(request.getPath())
                            ? "{\"session\":\"s-1\",\"autoToken\":\"a-1\",\"user\":{\"userId\":\"1234\"}}" : "{}");
                }
            });
            server.start();
            // Set before any screen is built, so the API clients created afterwards target this
            // server.
            System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());

            AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
            // The login screen is started for result from the sign-in screen, so its result can be
            // fed back to that screen further down.
            LoginActivity.startForResult(signIn, 370);
            Intent loginIntent = Shadows.shadowOf(signIn).getNextStartedActivity();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
            login.mEmailView.setText("ann@example.com");
            login.mPasswordView.setText("secret");
            // login sends the email and password set just above. The answer is only handled once
            // the main looper runs.
            login.login();
            // The proxy's work runs in the service on the main looper, its answer comes back there.
            Idle.idleUntil(() -> server.getRequestCount() > 0);

            // takeRequest returns the oldest recorded request, so login has to be the first call
            // the server saw.
            assertEquals("/auth/login", server.takeRequest().getPath());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
            assertEquals("1234", login.mAuthenticationManager.getUserId());
            // The session is stored in AccountManager under an account named by the login email.
            // The "Full" token holds the session and the account password holds the auto token.
            Account account = new Account("ann@example.com", "com.hi5.app");
            assertEquals("s-1", AccountManager.get(app).peekAuthToken(account, "Full"));
            assertEquals("a-1", AccountManager.get(app).getPassword(account));

            // Handing the login's RESULT_OK back to the sign-in screen is what makes it start
            // home.
            Shadows.shadowOf(signIn).receiveResult(loginIntent, Activity.RESULT_OK, null);
            Intent next = Shadows.shadowOf(signIn).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            assertFalse(home.isFinishing());
            // The signed-in home screen starts account verification first.
            Intent validationIntent = Shadows.shadowOf(home).getNextStartedActivity();
            assertEquals(AccountVerificationActivity.class.getName(), validationIntent.getComponent().getClassName());

            // The signed-in user's calls, here the validation code, carry the login's session.
            AccountVerificationActivity validation =
                    Robolectric.buildActivity(AccountVerificationActivity.class, validationIntent).setup().get();
            validation.mCodeView.setText("482913");
            // validate sends the entered code. isFinishing turns true once the answer is handled.
            validation.validate();
            Idle.idleUntil(validation::isFinishing);
            RecordedRequest validate = server.takeRequest();
            // Requests made by home are skipped until the validation call. takeRequest blocks if
            // none are left.
            while (!"/auth/validateEmail".equals(validate.getPath())) {
                validate = server.takeRequest();
            }
            // The session from the login answer, "s-1", goes out as the Session-Token header.
            assertEquals("s-1", validate.getHeader("Session-Token"));
        } finally {
            System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        }
    }
}
