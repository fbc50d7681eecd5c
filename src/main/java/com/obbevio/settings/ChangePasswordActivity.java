package com.obbevio.settings;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obbevio.R;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.util.ToastUtils;

/**
 * The logged-in user's screen for changing the password; the settings service carries the request.
 * It takes the current password and the new one twice, and closes with RESULT_OK once the change
 * went through.
 */
public class ChangePasswordActivity extends TaggedAuthActivity {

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
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        mCurrentPasswordView = passwordField();
        mNewPasswordView = passwordField();
        mConfirmPasswordView = passwordField();
        Button saveButton = new Button(this);
        saveButton.setText(android.R.string.ok);
        saveButton.setOnClickListener(v -> changePassword());
        form.addView(mCurrentPasswordView);
        form.addView(mNewPasswordView);
        form.addView(mConfirmPasswordView);
        form.addView(saveButton);
        setContentView(form);
    }

    public EditText passwordField() {
        EditText field = new EditText(this);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return field;
    }

    public void changePassword() {
        mSettingsService.changePassword(getPrimaryUserId(), mCurrentPasswordView.getText().toString(),
                mNewPasswordView.getText().toString(), mConfirmPasswordView.getText().toString(),
                new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code) {
                        ToastUtils.showToastFromContext(R.string.error_generic, ChangePasswordActivity.this);
                    }
                });
    }
}
