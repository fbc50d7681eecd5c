package com.obbevio.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.obbevio.R;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.preferences.user.UserPhotoUploadReminderPref;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

/**
 * Asks the new user to verify the account; started for a result from the launch screen. The code
 * the user was sent goes to the server's email validation, and the screen answers RESULT_OK once
 * the server takes it.
 */
public class AccountVerificationActivity extends TaggedAuthActivity {

    public RegFlowLogger mRegFlowLogger;

    public UserPhotoUploadReminderPref mShowPhotoReminder;

    public IPhotosService mPhotosService;

    public IAuthService mAuthService;

    public EditText mCodeView;

    public AccountVerificationActivity() {
        super("AccountVerificationActivity");
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AccountVerificationActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens only for a logged-in user, and it runs before super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        if (mAuthService != null) {
            AuthForm form = new AuthForm(this);
            mCodeView = form.field(InputType.TYPE_CLASS_NUMBER);
            setContentView(form.withOk(this::validate));
        }
    }

    /**
     * Sends the code typed; a code the server refuses shows the error and the screen stays.
     */
    public void validate() {
        mRegFlowLogger.logClick("code_verification_submit");
        mAuthService.validateEmail(null, mCodeView.getText().toString(), new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code) {
                ToastUtils.showToastFromContext(R.string.error_generic, AccountVerificationActivity.this);
            }
        });
    }
}
