package com.obbevio.activity.auth;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        mEmailView = new EditText(this);
        mEmailView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button reactivateButton = new Button(this);
        reactivateButton.setText(android.R.string.ok);
        reactivateButton.setOnClickListener(v -> reactivate());
        form.addView(mEmailView);
        form.addView(reactivateButton);
        setContentView(form);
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
