package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        mEmailView = new EditText(this);
        mEmailView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mPasswordView = new EditText(this);
        mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button loginButton = new Button(this);
        loginButton.setText(android.R.string.ok);
        loginButton.setOnClickListener(v -> login());
        form.addView(mEmailView);
        form.addView(mPasswordView);
        form.addView(loginButton);
        setContentView(form);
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
