/*
 * Robolectric tests for the sign-in jobs other than email and Apple sign-up, with the API pointed
 * at a local MockWebServer. Before each test, startup runs with no stored user, so every test
 * starts signed out, and the server's URL is published under the API property. The phone sign-in
 * and password reset tests queue an answer, drive the screens directly, wait for the request, and
 * then check its path and body along with the results and the stored session. The authenticator
 * test binds AuthenticatorService in process and calls addAccount on it through its binder
 * interface, without using the server.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Settings;
import android.view.View;

import com.facebook.accountkit.AccountKitLoginResult;
import com.obbevio.R;
import com.obbevio.activity.AuthenticationActivity;
import com.obbevio.activity.auth.FacebookAccountKitActivity;
import com.obbevio.activity.auth.LoginActivity;
import com.obbevio.activity.auth.ResetPasswordActivity;
import com.obbevio.authentication.AuthenticatorService;
import com.obbevio.authentication.RequestPasswordResetFragment;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The sign-in screen's other jobs, the API on a local server: a phone sign-in through a connected
 * account stores the session and opens home; the login screen's password reset sends the email;
 * the account authenticator adds an account through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesInstalled.class, CasprServicesInPlace.class},
        instrumentedPackages = {"com.google.android.gms.common", "androidx.core.app"})
public class AuthJobsTest {

    // A new test instance per test means each test has its own server.
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointTheApiAtTheServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopTheServer() throws IOException {
        // The property is cleared so that later tests in the same JVM do not reach a closed
        // server.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void aPhoneSignInAnsweredOkOpensHomeForTheUser() throws Exception {
        // This answer goes to the connect login: session s-2 becomes the account token and userId
        // 5678 becomes the signed-in user.
        server.enqueue(new MockResponse().setBody(
                "{\"session\":\"s-2\",\"autoToken\":\"a-2\",\"user\":{\"userId\":\"5678\"}}"));
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        FacebookAccountKitActivity.startForResult(signIn, 850);
        Intent phoneIntent = Shadows.shadowOf(signIn).getNextStartedActivity();
        FacebookAccountKitActivity phone = Robolectric.buildActivity(FacebookAccountKitActivity.class, phoneIntent).setup().get();
        // The phone screen starts the AccountKit screen, whose recorded intent the test answers
        // below.
        Intent accountKit = Shadows.shadowOf(phone).getNextStartedActivity();
        // The login result carries code-1, which the app should send to the server as
        // token=code-1.
        Shadows.shadowOf(phone).receiveResult(accountKit, Activity.RESULT_OK,
                new Intent().putExtra(AccountKitLoginResult.RESULT_KEY, withCode("code-1")));
        // The proxy's work runs in the service on the main looper, its answer comes back there.
        Idle.idleUntil(() -> server.getRequestCount() > 0);

        RecordedRequest request = server.takeRequest();
        assertEquals("/auth/loginConnect", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("type=accountkit&token=code-1"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(phone).getResultCode());
        assertEquals("5678", phone.mAuthenticationManager.getUserId());
        // In this flow the account is named after the user id 5678, not an email address.
        Account account = new Account("5678", "com.hi5.app");
        assertEquals("s-2", AccountManager.get(signIn).peekAuthToken(account, "Full"));

        // Robolectric does not deliver results by itself; once the phone activity's RESULT_OK is
        // handed back, the sign-in activity should start home.
        Shadows.shadowOf(signIn).receiveResult(phoneIntent, Activity.RESULT_OK, null);
        assertEquals(HomeActivity.class.getName(),
                Shadows.shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLoginScreensPasswordResetSendsTheEmail() throws Exception {
        // An empty JSON object is enough for the reset call to count as a success.
        server.enqueue(new MockResponse().setBody("{}"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickButton(login, login.getString(R.string.login_forgot_password));
        Intent resetIntent = Shadows.shadowOf(login).getNextStartedActivity();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, resetIntent).setup().get();
        RequestPasswordResetFragment form = (RequestPasswordResetFragment)
                reset.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        form.mEmailView.setText("ann@example.com");
        // requestReset is called directly instead of clicking a button.
        form.requestReset();
        Idle.idleUntil(() -> server.getRequestCount() > 0);

        RecordedRequest request = server.takeRequest();
        assertEquals("/auth/resetPassword", request.getPath());
        // The whole form body is compared, with @ encoded as %40.
        assertEquals("email=ann%40example.com", request.getBody().readUtf8());
        assertTrue(reset.isFinishing());
        // After the request, the screen shows the reset-sent toast and finishes.
        assertEquals(reset.getString(R.string.reset_password_sent), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The account manager binds the authenticator service with the authenticator action and gets
     * the app's authenticator, whose account adding opens the login screen.
     */
    @Test
    public void theAccountAuthenticatorAddsAccountsThroughTheLoginScreen() throws Exception {
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT);
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.buildService(AuthenticatorService.class, bind).create().get().onBind(bind));
        // The permission is granted before the call, because account authenticator binder calls
        // are checked for it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        // The answer is read right after addAccount returns, so the test expects onResult to be
        // called during that call.
        AtomicReference<Bundle> answer = new AtomicReference<>();
        // Only onResult keeps its argument; continued and error callbacks leave answer null, and
        // the read below would then fail.
        authenticator.addAccount(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle result) {
                answer.set(result);
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int code, String message) {
            }
        }, "com.hi5.app", "Full", null, new Bundle());
        // The result bundle holds the intent the account manager would start to add the account.
        Intent login = answer.get().getParcelable(AccountManager.KEY_INTENT);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    // Clicks the first view in the window whose text contains the given text. findViewsWithText
    // ignores case. With no match, get(0) throws.
    private static void clickButton(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    // Builds an AccountKit login result through its Parcel CREATOR. The code, a null string and 0
    // are written in the order the creator reads them back.
    private static AccountKitLoginResult withCode(String code) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(code);
        parcel.writeString(null);
        parcel.writeInt(0);
        // The parcel is rewound to the start so the creator reads from the first value written.
        parcel.setDataPosition(0);
        AccountKitLoginResult result = AccountKitLoginResult.CREATOR.createFromParcel(parcel);
        // The parcel goes back to its pool only after the result has been read out of it.
        parcel.recycle();
        return result;
    }
}
