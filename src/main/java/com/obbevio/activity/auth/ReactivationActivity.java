package com.obbevio.activity.auth;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.util.ToastUtils;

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
        mAuthService.reactivateAccount(mEmailView.getText().toString(), new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code) {
                ToastUtils.showToastFromContext(R.string.error_generic, ReactivationActivity.this);
            }
        });
    }
}
