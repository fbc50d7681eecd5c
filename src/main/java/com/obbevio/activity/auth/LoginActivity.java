/*
 * Builds the form in onCreate: an email field, a password field, an OK button that runs login, and
 * a forgot-password button under it. login sends both texts to the auth service. On success it
 * stores the session with AuthenticationManager, answers a pending authenticator response, sets
 * RESULT_OK and finishes. The pending response is shared between login and onDestroy, and each
 * clears it after answering, so it is answered at most once.
 */
package com.obbevio.activity.auth;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.api.v1.response.LoginResponse;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.authentication.MobileRegistrationUtil;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

/**
 * Logs a user in with email and password. It answers RESULT_OK once the login went through; opened
 * by the account authenticator, it answers the authenticator's response with the account added, or
 * cancelled when it closes without a login.
 */
public class LoginActivity extends TaggedActivity {

    public MobileRegistrationUtil mMobileRegistrationUtil;

    public IAuthService mAuthService;

    public GlobalPreferences mGlobalPreferences;

    public RegFlowLogger mRegFlowLogger;

    public AuthenticationManager mAuthenticationManager;

    public EditText mEmailView;

    public EditText mPasswordView;

    /**
     * Null unless the intent carried one; once answered it is set back to null.
     */
    @Nullable
    private AccountAuthenticatorResponse mAccountAuthenticatorResponse;

    public LoginActivity() {
        super("LoginActivity");
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // A recreated instance reads this again from the same intent, so a rotation does not lose
        // it.
        mAccountAuthenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        AuthForm form = new AuthForm(this);
        mEmailView = form.field(AuthForm.EMAIL);
        mPasswordView = form.field(AuthForm.PASSWORD);
        // withOk comes first so the OK button sits directly under the fields; the returned view is
        // the same layout that the next button is added to.
        View view = form.withOk(this::login);
        // No uri is set, so the reset screen opens with no data.
        form.button(R.string.login_forgot_password, () -> ResetPasswordActivity.builder(this).build());
        setContentView(view);
    }

    public void login() {
        mRegFlowLogger.logClick("login_submit");
        // The texts are read at tap time and sent unchecked; empty fields go as empty strings.
        mAuthService.login(mEmailView.getText().toString(), mPasswordView.getText().toString(),
                new Callback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse result) {
                        mAuthenticationManager.login(mEmailView.getText().toString(), result);
                        if (mAccountAuthenticatorResponse != null) {
                            Bundle account = new Bundle();
                            account.putString(AccountManager.KEY_ACCOUNT_NAME, mEmailView.getText().toString());
                            // Null when the intent has no "ACCOUNT_TYPE" extra.
                            account.putString(AccountManager.KEY_ACCOUNT_TYPE, getIntent().getStringExtra("ACCOUNT_TYPE"));
                            mAccountAuthenticatorResponse.onResult(account);
                            // Cleared so that onDestroy does not also report a cancel.
                            mAccountAuthenticatorResponse = null;
                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code) {
                        // The error code is not used; the screen stays open for another try.
                        ToastUtils.showToastFromContext(R.string.error_generic, LoginActivity.this);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // isFinishing is false when the screen is only being recreated, so the response waits for
        // the new instance instead of being cancelled.
        if (isFinishing() && mAccountAuthenticatorResponse != null) {
            mAccountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            mAccountAuthenticatorResponse = null;
        }
        super.onDestroy();
    }
}
