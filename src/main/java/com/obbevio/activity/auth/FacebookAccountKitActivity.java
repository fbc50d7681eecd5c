/*
 * Runs a phone-number login through Facebook Account Kit and ends with a result for its caller.
 * startForResult launches this activity with a slide transition; onCreate, on first creation only,
 * launches AccountKitActivity set up for phone login with an authorization-code response.
 * onActivityResult then either finishes on error or cancellation, or hands the code to
 * connectLoginToServerAccountKit from the base class.
 */
package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitActivityBase;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.obbevio.R;
import com.obbevio.util.ToastUtils;

public class FacebookAccountKitActivity extends TaggedConnectLoginActivity {

    public static final String EXTRA_SERVER_LOGIN_REQUIRED = "extra_server_login_required";
    public static final int APP_REQUEST_CODE = 99;

    public FacebookAccountKitActivity() {
        super("FacebookAccountKitActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate executes.
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Skipped when state is being restored, so a recreated activity does not launch Account
        // Kit a second time.
        if (savedInstanceState == null) {
            final Intent intent = new Intent(this, AccountKitActivity.class);
            final AccountKitConfiguration.AccountKitConfigurationBuilder builder =
                    new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE,
                            AccountKitActivity.ResponseType.CODE);
            intent.putExtra(
                    AccountKitActivityBase.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                    builder.build());
            startActivityForResult(intent, APP_REQUEST_CODE);
        }
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, FacebookAccountKitActivity.class);
        intent.putExtra(EXTRA_SERVER_LOGIN_REQUIRED, true);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_left_exit);
    }

    @Override
    public void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APP_REQUEST_CODE) {
            final AccountKitLoginResult loginResult = data.getParcelableExtra(AccountKitLoginResult.RESULT_KEY);
            // An Account Kit error shows a toast yet returns RESULT_OK; cancellation returns
            // RESULT_CANCELED; success leaves this activity open while the server login proceeds.
            if (loginResult.getError() != null) {
                ToastUtils.showToast(this, getString(R.string.login_phone_number_error));
                setResult(Activity.RESULT_OK);
                finish();
            } else if (loginResult.wasCancelled()) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            } else {
                loginToServer(loginResult.getAuthorizationCode());
            }
        } else {
            // A result for any other request code closes this activity with RESULT_OK.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void loginToServer(String authorizationCode) {
        connectLoginToServerAccountKit(authorizationCode);
    }
}
