/*
 * Drives each sign-in route end to end under Robolectric, from the home screen that sends a
 * signed-out user to the sign-in screen, through each provider's step, to the stored session and
 * the opening of home. Every test walks the screens by reading the next started intent and
 * building that activity, with clicks by id or by text and polling through idleUntil while
 * asynchronous work finishes. The API is pointed at a MockWebServer through a system property
 * before StartupProvider.create runs, and the server answers from the per-test answers map by
 * path. Tests then check the requests the server recorded, the "auth_storage" preferences, the
 * account manager's auth token and the result codes the screens finish with.
 */
package start;

import static start.Idle.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.obbevio.R;
import com.obbevio.activity.auth.AccountVerificationActivity;
import com.obbevio.activity.auth.LoginActivity;
import com.obbevio.authentication.AuthenticatorService;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.di.graph.module.ApplicationReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.sinch.PhoneRegistrationEnterCodeFragment;
import com.obbevio.sinch.PhoneRegistrationEnterNumberFragment;
import com.sinch.verification.SinchVerification;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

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

    // JUnit builds a new instance for each test, so each test gets its own server, started in the
    // @Before method and shut down in the @After method.
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The server's answers by path (less the query); any other path answers 404. */
    private final Map<String, MockResponse> answers = new HashMap<>();

    @Before
    public void pointTheApiAtTheServer() throws IOException {
        // Stores a fixed ANDROID_ID in the secure settings before startup, so each run sees the
        // same value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the part before "?" is looked up, so "/auth/loginConnect?x=1" finds the
                // "/auth/loginConnect" answer; a path the test did not put in the map gets a 404
                // rather than an answer.
                MockResponse answer = answers.get(request.getPath().split("\\?")[0]);
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        // The server is started before url is asked for, so the address written into the property
        // carries its bound port; the property is set before StartupProvider.create, so startup
        // builds the API against the local server.
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        StartupProvider.create();
    }

    @After
    public void stopTheServer() throws IOException {
        // System properties and the Sinch test code are process-wide, so both are cleared to keep
        // one test's setup from reaching the next.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        SinchVerification.setSmsCodeForTest(null);
        server.shutdown();
    }

    @Test
    public void aGoogleSignInLogsInThroughTheServerAndOpensHome() throws Exception {
        // The session is "s-" followed by the user id, which is what assertLoggedInAndHomeOpens
        // expects: here "s-6543" for user "6543".
        answers.put("/auth/loginConnect", new MockResponse().setBody(
                "{\"session\":\"s-6543\",\"autoToken\":\"a-6\",\"user\":{\"userId\":\"6543\"}}"));
        Activity signIn = signInScreen();
        // The intent returned is the Google step's screen that the sign-in screen started once the
        // debounced tap went through.
        Intent googleIntent = tapAndWait(signIn, R.id.google_signup_button);
        Activity google = open(signIn, googleIntent);
        // Google's screen, asked for an id token for the app's client, answers the account signed in.
        Intent googleScreen = Shadows.shadowOf(google).getNextStartedActivity();
        GoogleSignInOptions asked = googleScreen.getParcelableExtra("config");
        // The options travel in the "config" extra; their server client id must equal the app's
        // Google client id for the id token to be asked for that client.
        assertEquals(ApplicationReleaseModule.provideGoogleClientId(), asked.getServerClientId());
        // The account carries "g-token", the token that must appear in the login body below.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", "g-token", "ann@example.com", null, null, null,
                null, Long.MAX_VALUE / 1000, "g-1", new HashSet<>());
        Shadows.shadowOf(google).receiveResult(googleScreen, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));

        // The form body must contain "type=googlesignin&token=g-token".
        assertLoggedInAndHomeOpens(signIn, googleIntent, google, "type=googlesignin&token=g-token", "6543");
    }

    @Test
    public void aGoogleSignInTheServerAnswersWithoutAUserLogsNobodyIn() throws Exception {
        // The answer has a session but no "user" object, which must end in a cancelled result, the
        // generic error toast and no stored user id.
        answers.put("/auth/loginConnect", new MockResponse().setBody("{\"session\":\"s-6543\",\"autoToken\":\"a-6\"}"));
        Activity signIn = signInScreen();
        Activity google = open(signIn, tapAndWait(signIn, R.id.google_signup_button));
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", "g-token", "ann@example.com", null, null, null,
                null, Long.MAX_VALUE / 1000, "g-1", new HashSet<>());
        Shadows.shadowOf(google).receiveResult(Shadows.shadowOf(google).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));

        // The login call runs asynchronously, so the test polls until the Google step finishes
        // before checking its result.
        idleUntil(google::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(google).getResultCode());
        assertEquals(google.getString(R.string.error_generic), ShadowToast.getTextOfLatestToast());
        assertEquals(null, app.getSharedPreferences("auth_storage", 0).getString("user_id", null));
    }

    @Test
    public void aCancelledGoogleSignInSendsNothing() throws Exception {
        Activity signIn = signInScreen();
        Activity google = open(signIn, tapAndWait(signIn, R.id.google_signup_button));
        Shadows.shadowOf(google).receiveResult(Shadows.shadowOf(google).getNextStartedActivity(),
                Activity.RESULT_CANCELED, null);

        // No server call is made here, so the screen is already finishing without polling; a
        // one-second wait that returns null shows no request under "/auth/" reached the server.
        assertTrue(google.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(google).getResultCode());
        assertEquals(null, takeRequestTo("/auth/", 1));
    }

    @Test
    public void aFacebookSignInLogsInThroughTheServerAndOpensHome() throws Exception {
        answers.put("/auth/loginConnect", new MockResponse().setBody(
                "{\"session\":\"s-7654\",\"autoToken\":\"a-7\",\"user\":{\"userId\":\"7654\"}}"));
        Activity signIn = signInScreen();
        // The others button opens a chooser dialog; the test waits for it, then clicks position 1
        // of its list, which leads to the Facebook step.
        tapAndWait(signIn, R.id.others_button, () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent facebookIntent = Shadows.shadowOf(signIn).getNextStartedActivity();
        Activity facebook = open(signIn, facebookIntent);
        // Facebook's login screen answers the user's access token.
        Intent facebookScreen = Shadows.shadowOf(facebook).getNextStartedActivity();
        // The Facebook screen's result carries the token in "access_token" and the id in
        // "user_id"; the token is what is sent to the server.
        Shadows.shadowOf(facebook).receiveResult(facebookScreen, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "fb-token").putExtra("user_id", "fb-1"));

        assertLoggedInAndHomeOpens(signIn, facebookIntent, facebook, "type=facebook&token=fb-token", "7654");
    }

    @Test
    public void aPhoneSignInVerifiedBySinchLogsInThroughTheServerAndOpensHome() throws Exception {
        answers.put("/auth/loginConnect", new MockResponse().setBody(
                "{\"session\":\"s-8765\",\"autoToken\":\"a-8\",\"user\":{\"userId\":\"8765\"}}"));
        // The SMS Sinch sends carries this code.
        SinchVerification.setSmsCodeForTest("4711");
        Activity signIn = signInScreen();
        // Position 3 of the chooser's list leads to the phone step, whose screens are fragments
        // shown in R.id.screen_content.
        tapAndWait(signIn, R.id.others_button, () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        Intent phoneIntent = Shadows.shadowOf(signIn).getNextStartedActivity();
        FragmentActivity phone = (FragmentActivity) open(signIn, phoneIntent);
        ((PhoneRegistrationEnterNumberFragment) step(phone)).mNumberView.setText("+15551234567");
        // Confirming the number has the step send the verification; the SMS code set above is what
        // the code step will check against.
        click(phone, phone.getString(android.R.string.ok));
        // Waits until the code step has replaced the number step and has its view, since its code
        // field is set next.
        idleUntil(() -> step(phone) instanceof PhoneRegistrationEnterCodeFragment && step(phone).getView() != null);
        ((PhoneRegistrationEnterCodeFragment) step(phone)).mCodeView.setText("4711");
        click(phone, phone.getString(android.R.string.ok));

        // The number is form-encoded, so "+15551234567" is sent as "%2B15551234567".
        assertLoggedInAndHomeOpens(signIn, phoneIntent, phone, "type=sinch&token=%2B15551234567", "8765");
    }

    @Test
    public void aPasswordResetTheServerRefusesShowsTheResetScreensMessage() throws Exception {
        // A 400 with an error body must end in the reset screen's invalid message as a toast.
        answers.put("/auth/resetPassword", new MockResponse().setResponseCode(400)
                .setBody("{\"code\":21,\"message\":\"no such email\"}"));
        Activity signIn = signInScreen();
        LoginActivity login = (LoginActivity) open(signIn, tapAndWait(signIn, R.id.login_button));
        click(login, login.getString(R.string.login_forgot_password));
        // The reset screen's email field is found as the first EditText in a breadth-first walk of
        // its views.
        Activity reset = open(login, Shadows.shadowOf(login).getNextStartedActivity());
        ((android.widget.EditText) firstOf(reset, android.widget.EditText.class)).setText("ann@example.com");
        click(reset, reset.getString(android.R.string.ok));

        String invalid = reset.getString(R.string.reset_password_invalid);
        idleUntil(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/auth/resetPassword", takeRequestTo("/auth/resetPassword", 5).getPath());
    }

    @Test
    public void anAccountAddedThroughTheAccountManagerIsAnsweredOnceLoggedIn() throws Exception {
        answers.put("/auth/login", new MockResponse().setBody(
                "{\"session\":\"s-5\",\"autoToken\":\"a-5\",\"user\":{\"userId\":\"4321\"}}"));
        AtomicReference<Bundle> result = new AtomicReference<>();
        // The account manager's add-account answer names LoginActivity; there is no calling
        // screen, so null is passed as the origin.
        LoginActivity login = (LoginActivity) open(null, addAccount(result, new int[1]));
        login.mEmailView.setText("ann@example.com");
        login.mPasswordView.setText("secret12");
        click(login, login.getString(android.R.string.ok));

        // The first onResult call carried the login screen's intent; the second, set into result,
        // is the answer once the login succeeds.
        idleUntil(() -> result.get() != null);
        assertEquals("ann@example.com", result.get().getString(AccountManager.KEY_ACCOUNT_NAME));
        // The account type in the answer is the one the authenticator was asked to add.
        assertEquals("com.hi5.app", result.get().getString(AccountManager.KEY_ACCOUNT_TYPE));
        assertTrue(login.isFinishing());
    }

    @Test
    public void anAccountManagerLoginClosedWithoutLoggingInAnswersCancelled() throws Exception {
        int[] error = new int[1];
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                addAccount(new AtomicReference<>(), error)).setup();
        // Leaving with back and then destroying the screen, without logging in, must reach the
        // response's onError with the cancelled code.
        login.get().onBackPressed();
        login.pause().stop().destroy();
        assertEquals(AccountManager.ERROR_CODE_CANCELED, error[0]);
    }

    @Test
    public void theAccountValidationHomeOpensSendsTheCodeAndAnswersOk() throws Exception {
        // A stored user id makes home treat the user as signed in, so it starts the validation
        // screen instead of sign-in; commit writes it synchronously before home is built.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        answers.put("/auth/validateEmail", new MockResponse().setBody("{}"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AccountVerificationActivity validation = (AccountVerificationActivity)
                open(home, Shadows.shadowOf(home).getNextStartedActivity());
        validation.mCodeView.setText("482913");
        click(validation, validation.getString(android.R.string.ok));

        idleUntil(validation::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(validation).getResultCode());
        // The code is sent form-encoded as the whole body, "code=482913".
        assertEquals("code=482913", takeRequestTo("/auth/validateEmail", 5).getBody().readUtf8());
    }

    /**
     * The provider's screen has logged in through the server with its token; the session is stored
     * and, told so, the sign-in screen opens home.
     */
    private void assertLoggedInAndHomeOpens(Activity signIn, Intent providerIntent, Activity provider,
            String sent, String userId) throws InterruptedException {
        // Polls until the provider's screen finishes, since its server login is asynchronous; the
        // request may take up to five seconds to be recorded.
        idleUntil(provider::isFinishing);
        RecordedRequest request = takeRequestTo("/auth/loginConnect", 5);
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains(sent));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(provider).getResultCode());
        assertEquals(userId, app.getSharedPreferences("auth_storage", 0).getString("user_id", null));
        // The session is stored as the "Full" auth token of an account named by the user id, for
        // example "s-6543" on account "6543".
        assertEquals("s-" + userId, AccountManager.get(app).peekAuthToken(new Account(userId, "com.hi5.app"), "Full"));
        // Feeds the provider's success back to the sign-in screen as the system would, after which
        // it must start HomeActivity.
        Shadows.shadowOf(signIn).receiveResult(providerIntent, Activity.RESULT_OK, null);
        assertEquals(HomeActivity.class.getName(),
                Shadows.shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    /** The launcher, which sends a signed-out user to the sign-in screen. */
    private Activity signInScreen() {
        // Setup runs home through create, start and resume, during which it starts the sign-in
        // screen for a signed-out user.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return open(home, Shadows.shadowOf(home).getNextStartedActivity());
    }

    /**
     * The account manager's call to the app's authenticator (bound with the authenticator action),
     * whose answer names the screen to open; the response hears the result or error.
     */
    private static Intent addAccount(AtomicReference<Bundle> result, int[] error) throws Exception {
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT);
        // Binding with the authenticator action gives the binder of the app's authenticator, used
        // here as the account manager would use it.
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.buildService(AuthenticatorService.class, bind).create().get().onBind(bind));
        // The authenticator's binder calls check that the caller holds ACCOUNT_MANAGER, so it is
        // granted before addAccount is called.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        AtomicReference<Bundle> answer = new AtomicReference<>();
        authenticator.addAccount(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle bundle) {
                // The first result is the authenticator's immediate answer holding the intent; any
                // later result is the final answer handed to the test.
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
        // The answer is read right after the call returns, as the first result has already arrived
        // by then.
        return answer.get().getParcelable(AccountManager.KEY_INTENT);
    }

    /** Starts the screen an intent names, as the system would. */
    private static Activity open(Activity from, Intent intent) {
        // A missing intent fails as an assertion rather than as a NullPointerException on
        // getComponent.
        assertNotNull(intent);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            // Setup takes the screen through create, start and resume, so its views exist and can
            // be clicked.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The phone sign-in's step shown. */
    private static androidx.fragment.app.Fragment step(FragmentActivity phone) {
        // The step shown is whatever fragment currently sits in R.id.screen_content; it changes as
        // the phone flow moves on.
        return phone.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /** Taps a view whose clicks are debounced, and waits for the screen it starts. */
    private static Intent tapAndWait(Activity activity, int viewId) throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        tapAndWait(activity, viewId, () -> {
            // getNextStartedActivity removes the intent it returns, so compareAndSet keeps the
            // first one found and later polls that return null cannot overwrite it.
            next.compareAndSet(null, Shadows.shadowOf(activity).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    private static void tapAndWait(Activity activity, int viewId, BooleanSupplier done) throws InterruptedException {
        // The click may be debounced, so nothing is assumed to have started until the condition
        // passed in holds.
        activity.findViewById(viewId).performClick();
        idleUntil(done);
    }

    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The first view matching the text in the window's tree is clicked; with no match, get(0)
        // throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static View firstOf(Activity activity, Class<? extends View> type) {
        ArrayList<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        // Children are appended while the loop runs and size is read again on each pass, so the
        // walk is breadth-first over the whole tree.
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
        // No view of the type was found anywhere in the window.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The next request to a path, waiting up to the seconds given for each; null when none came. */
    private RecordedRequest takeRequestTo(String path, int seconds) throws InterruptedException {
        // Each takeRequest waits up to the given seconds; requests to other paths are consumed and
        // skipped, and the wait starts over, until a match comes or a wait times out with null.
        for (RecordedRequest request; (request = server.takeRequest(seconds, TimeUnit.SECONDS)) != null; ) {
            if (request.getPath().startsWith(path)) {
                return request;
            }
        }
        return null;
    }
}
