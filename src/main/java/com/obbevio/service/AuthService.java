package com.obbevio.service;

import com.obbevio.activity.auth.SignupRequest;
import com.obbevio.api.v1.AuthApi;
import com.obbevio.api.v1.TaggedAuthAgnosticApi;
import com.obbevio.api.v1.interceptor.TaggedAuthAgnosticInterceptor;
import com.obbevio.api.v1.model.SignupResponse;
import com.obbevio.api.v1.model.verification.JwtValidationResult;
import com.obbevio.api.v1.response.EmailVerificationResendResponse;
import com.obbevio.api.v1.response.LoginConnectResponse;
import com.obbevio.api.v1.response.LoginResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.util.analytics.loggers.FirebaseLogger;

import javax.inject.Inject;

import rx.Observable;

/**
 * Login, signup and account recovery. AuthApi holds none of their endpoints yet, so each request
 * ends in an error.
 */
public class AuthService extends TaggedService implements IAuthService {

    @Inject public AuthApi mAuthApi;
    @Inject public TaggedAuthAgnosticApi mAuthAgnosticApi;
    @Inject public String mDeviceId;
    @Inject public String mAppsFlyerId;
    @Inject public Observable<String> mAaidObservable;
    @Inject public TaggedAuthAgnosticInterceptor mTaggedAuthAgnosticInterceptor;
    @Inject public FirebaseLogger mFirebaseLogger;

    public AuthService() {
        super("AuthService");
    }

    @Override
    public void login(String email, String password, Callback<LoginResponse> cb) {
        throw new UnsupportedOperationException("AuthApi has no login endpoint");
    }

    @Override
    public void loginConnect(String connectId, String type, String token, Boolean createAccount,
            boolean isInitialToken, Callback<LoginConnectResponse> cb) {
        throw new UnsupportedOperationException("AuthApi has no loginConnect endpoint");
    }

    @Override
    public void resetPassword(String email, Callback<Void> cb) {
        throw new UnsupportedOperationException("AuthApi has no resetPassword endpoint");
    }

    @Override
    public void resendVerificationEmail(Callback<EmailVerificationResendResponse> cb) {
        throw new UnsupportedOperationException("AuthApi has no resendVerificationEmail endpoint");
    }

    @Override
    public void changePassword(String userId, String current, String newPassword, Callback<Boolean> cb) {
        throw new UnsupportedOperationException("AuthApi has no changePassword endpoint");
    }

    @Override
    public void reactivateAccount(String email, Callback<Void> cb) {
        throw new UnsupportedOperationException("AuthApi has no reactivateAccount endpoint");
    }

    @Override
    public void sendBiometricsEmail(String reason, Callback<Boolean> cb) {
        throw new UnsupportedOperationException("AuthApi has no sendBiometricsEmail endpoint");
    }

    @Override
    public void signup(SignupRequest request, Callback<SignupResponse> cb) {
        throw new UnsupportedOperationException("AuthApi has no signup endpoint");
    }

    @Override
    public void validateEmail(String filter, String code, Callback<Void> cb) {
        throw new UnsupportedOperationException("AuthApi has no validateEmail endpoint");
    }

    @Override
    public void registerConnect(String email, String type, String authToken, String filter,
            SignupRequest request, Callback<LoginConnectResponse> cb) {
        throw new UnsupportedOperationException("AuthApi has no registerConnect endpoint");
    }

    @Override
    public void validateJwtToken(String token, String filter, Callback<JwtValidationResult> cb) {
        throw new UnsupportedOperationException("AuthApi has no validateJwtToken endpoint");
    }
}
