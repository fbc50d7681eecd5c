package com.obbevio.activity.auth;

import com.obbevio.R;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.LoginConnectResponse;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.data.SignupRepo;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

/**
 * Base of the screens that sign in through a connected account. It sends the account's token to
 * the server, stores the session it answers and answers RESULT_OK once the server has logged the
 * user in.
 */
public class TaggedConnectLoginActivity extends TaggedActivity {

    public IAuthService mAuthService;

    public GlobalPreferences mGlobalPreferences;

    public AuthenticationManager mAuthenticationManager;

    public RegFlowLogger mRegFlowLogger;

    public SignupRepo mSignupRepo;

    public TaggedConnectLoginActivity(String name) {
        super(name);
    }

    /**
     * Logs in with the authorization code that Account Kit gave for the user's phone number; the
     * account is made when none exists yet.
     */
    public void connectLoginToServerAccountKit(String authorizationCode) {
        connectLoginToServer(IAuthService.CONNECT_TYPE_ACCOUNTKIT, authorizationCode, R.string.login_phone_number_error);
    }

    /**
     * Logs in with the token the connected account of the type given answered; the account is made
     * when none exists yet. A failure shows the error given and answers RESULT_CANCELED.
     */
    public void connectLoginToServer(@IAuthService.RegistrationType String type, String token, int errorResId) {
        mAuthService.loginConnect(null, type, token, true, true,
                new Callback<LoginConnectResponse>() {
                    @Override
                    public void onSuccess(LoginConnectResponse result) {
                        if (result.getUser() == null) {
                            ToastUtils.showToastFromContext(errorResId, TaggedConnectLoginActivity.this);
                            setResult(RESULT_CANCELED);
                            finish();
                            return;
                        }
                        storeSession(result);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code) {
                        ToastUtils.showToastFromContext(errorResId, TaggedConnectLoginActivity.this);
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
    }

    /**
     * Stores the session of a connected login as a login's; with no email at hand, the device
     * account is named by the user's id. An answer without a user logs nobody in.
     */
    public void storeSession(LoginConnectResponse result) {
        User user = result.getUser();
        if (user != null) {
            mAuthenticationManager.login(user.userId(), result);
        }
    }
}
