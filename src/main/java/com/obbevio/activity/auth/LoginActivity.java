package com.obbevio.activity.auth;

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
 * Logs a user in with email and password. It answers RESULT_OK once the login went through.
 */
public class LoginActivity extends TaggedActivity {

    public MobileRegistrationUtil mMobileRegistrationUtil;

    public IAuthService mAuthService;

    public GlobalPreferences mGlobalPreferences;

    public RegFlowLogger mRegFlowLogger;

    public AuthenticationManager mAuthenticationManager;

    public EditText mEmailView;

    public EditText mPasswordView;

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
        AuthForm form = new AuthForm(this);
        mEmailView = form.field(AuthForm.EMAIL);
        mPasswordView = form.field(AuthForm.PASSWORD);
        View view = form.withOk(this::login);
        form.button(R.string.login_forgot_password, () -> ResetPasswordActivity.builder(this).build());
        setContentView(view);
    }

    public void login() {
        mRegFlowLogger.logClick("login_submit");
        mAuthService.login(mEmailView.getText().toString(), mPasswordView.getText().toString(),
                new Callback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse result) {
                        mAuthenticationManager.login(mEmailView.getText().toString(), result);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code) {
                        ToastUtils.showToastFromContext(R.string.error_generic, LoginActivity.this);
                    }
                });
    }
}
