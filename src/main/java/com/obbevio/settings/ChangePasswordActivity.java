package com.obbevio.settings;

import android.os.Bundle;
import android.widget.EditText;

import com.obbevio.R;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.activity.auth.AuthForm;
import com.obbevio.service.interfaces.ISettingsService;

import javax.inject.Inject;

/**
 * The logged-in user's screen for changing the password; the settings service carries the request.
 * It takes the current password and the new one twice, and closes with RESULT_OK once the change
 * went through.
 */
public class ChangePasswordActivity extends TaggedAuthActivity {

    @Inject
    public ISettingsService mSettingsService;

    public EditText mCurrentPasswordView;

    public EditText mNewPasswordView;

    public EditText mConfirmPasswordView;

    public ChangePasswordActivity() {
        super("ChangePasswordActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens only for a logged-in user, and it runs before super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        if (shouldReturn()) {
            return;
        }
        setTitle(R.string.pref_change_password);
        AuthForm form = new AuthForm(this);
        mCurrentPasswordView = form.field(AuthForm.PASSWORD);
        mNewPasswordView = form.field(AuthForm.PASSWORD);
        mConfirmPasswordView = form.field(AuthForm.PASSWORD);
        setContentView(form.withOk(this::changePassword));
    }

    public void changePassword() {
        mSettingsService.changePassword(getPrimaryUserId(), mCurrentPasswordView.getText().toString(),
                mNewPasswordView.getText().toString(), mConfirmPasswordView.getText().toString(),
                finishOnSuccess());
    }
}
