/*
 * Thin synchronous wrappers over AuthApi: each method makes one API call and passes the result to
 * the callback's onSuccess. changePassword and sendBiometricsEmail ignore what the API returns and
 * report true once the call returns without throwing. Failures are not caught here, so an
 * exception from the API skips the callback and reaches the caller.
 */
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
 * Login, signup and account recovery through AuthApi.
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
        // The email and password go through unchanged; nothing is trimmed or validated here.
        cb.onSuccess(mAuthApi.login(email, password));
    }

    @Override
    public void loginConnect(String connectId, String type, String token, Boolean createAccount,
            boolean isInitialToken, Callback<LoginConnectResponse> cb) {
        // createAccount is a boxed Boolean and goes to the API as it is, so a null is passed on
        // rather than turned into false.
        cb.onSuccess(mAuthApi.loginConnect(connectId, type, token, createAccount, isInitialToken));
    }

    @Override
    public void resetPassword(String email, Callback<Void> cb) {
        cb.onSuccess(mAuthApi.resetPassword(email));
    }

    @Override
    public void resendVerificationEmail(Callback<EmailVerificationResendResponse> cb) {
        cb.onSuccess(mAuthApi.resendVerificationEmail());
    }

    @Override
    public void changePassword(String userId, String current, String newPassword, Callback<Boolean> cb) {
        mAuthApi.changePassword(current, newPassword);
        // Here true only means that changePassword returned without an exception.
        cb.onSuccess(true);
    }

    @Override
    public void reactivateAccount(String email, Callback<Void> cb) {
        cb.onSuccess(mAuthApi.reactivateAccount(email));
    }

    @Override
    public void sendBiometricsEmail(String reason, Callback<Boolean> cb) {
        mAuthApi.sendBiometricsEmail(reason);
        cb.onSuccess(true);
    }

    @Override
    public void signup(SignupRequest request, Callback<SignupResponse> cb) {
        // The request's fields are passed by position in this order. Several of them are Strings,
        // so a swapped pair would still compile, and this order must match the API method's
        // parameters.
        cb.onSuccess(mAuthApi.signup(request.firstName, request.lastName, request.gender, request.birthYear,
                request.birthMonth, request.birthDay, request.ethnicity, request.country, request.zipCode,
                request.city, request.email, request.password));
    }

    @Override
    public void validateEmail(String filter, String code, Callback<Void> cb) {
        // validateEmail and validateJwtToken both pass the caller's filter value along with the
        // code or token.
        cb.onSuccess(mAuthApi.validateEmail(filter, code));
    }

    @Override
    public void registerConnect(String email, String type, String authToken, String filter,
            SignupRequest request, Callback<LoginConnectResponse> cb) {
        // These are the same fields as signup but without request.email: the email comes from this
        // method's own argument, together with type, authToken and filter.
        cb.onSuccess(mAuthApi.registerConnect(email, type, authToken, filter, request.firstName,
                request.lastName, request.gender, request.birthYear, request.birthMonth, request.birthDay,
                request.ethnicity, request.country, request.zipCode, request.city, request.password));
    }

    @Override
    public void validateJwtToken(String token, String filter, Callback<JwtValidationResult> cb) {
        cb.onSuccess(mAuthApi.validateJwtToken(token, filter));
    }
}
