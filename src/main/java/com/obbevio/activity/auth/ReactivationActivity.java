package com.obbevio.activity.auth;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.obbevio.activity.TaggedActivity;
import com.obbevio.service.interfaces.IAuthService;

/**
 * The screen for reactivating a closed account; the auth service carries the request. It takes the
 * account's email and answers RESULT_OK once the reactivation went through.
 */
public class ReactivationActivity extends TaggedActivity {

    public IAuthService mAuthService;

    public EditText mEmailView;

    public ReactivationActivity() {
        super("ReactivationActivity");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        AuthForm form = new AuthForm(this);
        mEmailView = form.field(AuthForm.EMAIL);
        setContentView(form.withOk(this::reactivate));
    }

    public void reactivate() {
        mAuthService.reactivateAccount(mEmailView.getText().toString(), finishOnSuccess());
    }
}
