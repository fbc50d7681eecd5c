package start;

import static start.Idle.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.obbevio.R;
import com.obbevio.activity.auth.LoginActivity;
import com.obbevio.authentication.AuthenticatorService;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The sign-in screen's jobs through the providers and the account manager, from the app's start,
 * the API on a local server reached through its setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesInstalled.class, CasprServicesInPlace.class},
        instrumentedPackages = {"com.google.android.gms.common", "androidx.core.app"})
public class SignInProvidersJobsTest {

    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The server's answers by path (less the query); any other path answers 404. */
    private final Map<String, MockResponse> answers = new HashMap<>();

    @Before
    public void pointTheApiAtTheServer() throws IOException {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = answers.get(request.getPath().split("\\?")[0]);
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        StartupProvider.create();
    }

    @After
    public void stopTheServer() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void aPasswordResetTheServerRefusesShowsTheResetScreensMessage() throws Exception {
        answers.put("/auth/resetPassword", new MockResponse().setResponseCode(400)
                .setBody("{\"code\":21,\"message\":\"no such email\"}"));
        Activity signIn = signInScreen();
        LoginActivity login = (LoginActivity) open(signIn, tapAndWait(signIn, R.id.login_button));
        click(login, login.getString(R.string.login_forgot_password));
        Activity reset = open(login, Shadows.shadowOf(login).getNextStartedActivity());
        ((android.widget.EditText) firstOf(reset, android.widget.EditText.class)).setText("ann@example.com");
        click(reset, reset.getString(android.R.string.ok));

        String invalid = reset.getString(R.string.reset_password_invalid);
        idleUntil(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/auth/resetPassword", takeRequestTo("/auth/resetPassword").getPath());
    }

    @Test
    public void anAccountAddedThroughTheAccountManagerIsAnsweredOnceLoggedIn() throws Exception {
        answers.put("/auth/login", new MockResponse().setBody(
                "{\"session\":\"s-5\",\"autoToken\":\"a-5\",\"user\":{\"userId\":\"4321\"}}"));
        AtomicReference<Bundle> result = new AtomicReference<>();
        LoginActivity login = (LoginActivity) open(null, addAccount(result, new int[1]));
        login.mEmailView.setText("ann@example.com");
        login.mPasswordView.setText("secret12");
        click(login, login.getString(android.R.string.ok));

        idleUntil(() -> result.get() != null);
        assertEquals("ann@example.com", result.get().getString(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals("com.hi5.app", result.get().getString(AccountManager.KEY_ACCOUNT_TYPE));
        assertTrue(login.isFinishing());
    }

    @Test
    public void anAccountManagerLoginClosedWithoutLoggingInAnswersCancelled() throws Exception {
        int[] error = new int[1];
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                addAccount(new AtomicReference<>(), error)).setup();
        login.get().onBackPressed();
        login.pause().stop().destroy();
        assertEquals(AccountManager.ERROR_CODE_CANCELED, error[0]);
    }

    /** The launcher, which sends a signed-out user to the sign-in screen. */
    private Activity signInScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return open(home, Shadows.shadowOf(home).getNextStartedActivity());
    }

    /**
     * The account manager's call to the app's authenticator (bound with the authenticator action),
     * whose answer names the screen to open; the response hears the result or error.
     */
    private static Intent addAccount(AtomicReference<Bundle> result, int[] error) throws Exception {
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT);
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.buildService(AuthenticatorService.class, bind).create().get().onBind(bind));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        AtomicReference<Bundle> answer = new AtomicReference<>();
        authenticator.addAccount(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle bundle) {
                if (answer.get() == null) {
                    answer.set(bundle);
                } else {
                    result.set(bundle);
                }
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int code, String message) {
                error[0] = code;
            }
        }, "com.hi5.app", "Full", null, new Bundle());
        return answer.get().getParcelable(AccountManager.KEY_INTENT);
    }

    /** Starts the screen an intent names, as the system would. */
    private static Activity open(Activity from, Intent intent) {
        assertNotNull(intent);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view whose clicks are debounced, and waits for the screen it starts. */
    private static Intent tapAndWait(Activity activity, int viewId) throws InterruptedException {
        activity.findViewById(viewId).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        idleUntil(() -> {
            next.compareAndSet(null, Shadows.shadowOf(activity).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static View firstOf(Activity activity, Class<? extends View> type) {
        ArrayList<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (type.isInstance(view)) {
                return view;
            }
            if (view instanceof android.view.ViewGroup) {
                for (int c = 0; c < ((android.view.ViewGroup) view).getChildCount(); c++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(c));
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private RecordedRequest takeRequestTo(String path) throws InterruptedException {
        for (RecordedRequest request; (request = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
            if (request.getPath().startsWith(path)) {
                return request;
            }
        }
        throw new AssertionError("nothing sent to " + path);
    }
}
