package com.obbevio.activity.auth;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.api.v1.model.SignupResponse;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.registration.SignupFragment;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

/**
 * Hosts the sign-up form and sends the finished form to the server. Once the account is made it
 * stores the session the server answers, as a login does, and answers RESULT_OK.
 */
public class SignupFormActivity extends TaggedActivity implements SignupFragment.OnFormCompletedListener {

    public IAuthService mAuthService;

    public IPhotoUploadService mPhotoUploadService;

    public RegFlowLogger mRegFlowLogger;

    public AuthenticationManager mAuthenticationManager;

    public GlobalPreferences mGlobalPreferences;

    public SignupFormActivity() {
        super("SignupFormActivity");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The form starts at its first step (email and password), as its back handling expects.
            Bundle args = new Bundle();
            args.putInt("arg_signup_form_type", SignupFragment.FormType.TYPE_BASIC.ordinal());
            SignupFragment fragment = new SignupFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.screen_content, fragment)
                    .commit();
        }
    }

    @Override
    public void onFormCompleted(SignupRequest signupRequest) {
        mAuthService.signup(signupRequest, new Callback<SignupResponse>() {
            @Override
            public void onSuccess(SignupResponse result) {
                mAuthenticationManager.login(signupRequest.email, result);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code) {
                Toast.makeText(SignupFormActivity.this, R.string.signup_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The form goes back a step first; only from its first step does back leave the screen.
     */
    @Override
    public void onBackPressed() {
        SignupFragment fragment = (SignupFragment) getSupportFragmentManager().findFragmentById(R.id.screen_content);
        if (fragment == null || fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
