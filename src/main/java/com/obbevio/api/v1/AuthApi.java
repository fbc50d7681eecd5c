/*
 * Retrofit endpoints under auth/ for login, signup, password reset and change, account
 * reactivation, and email and token validation. Every call is a POST, and all of them except
 * resendVerificationEmail send form-encoded fields. Each call returns its decoded response type,
 * or Void when the body is not read.
 */
package com.obbevio.api.v1;

import com.obbevio.api.v1.model.SignupResponse;
import com.obbevio.api.v1.model.verification.JwtValidationResult;
import com.obbevio.api.v1.response.EmailVerificationResendResponse;
import com.obbevio.api.v1.response.LoginConnectResponse;
import com.obbevio.api.v1.response.LoginResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The API's Auth calls. They answer on the caller's thread.
 */
public interface AuthApi {
    /**
     * Email and password go in the form body rather than the URL, because this is a form-encoded
     * POST.
     */
    @FormUrlEncoded
    @POST("auth/login")
    LoginResponse login(@Field("email") String email, @Field("password") String password);

    /**
     * Logs in again with the auto-login token kept from the last login, for the device and its push
     * token.
     */
    @FormUrlEncoded
    @POST("auth/autoLogin")
    LoginResponse autoLogin(@Field("auto_token") String autoToken, @Field("device_id") String deviceId,
            @Field("push_token") String pushToken);

    /**
     * createAccount is a boxed Boolean, so passing null leaves create_account out of the form.
     * isInitialToken is primitive and is always sent.
     */
    @FormUrlEncoded
    @POST("auth/loginConnect")
    LoginConnectResponse loginConnect(@Field("connect_id") String connectId, @Field("type") String type,
            @Field("token") String token, @Field("create_account") Boolean createAccount,
            @Field("is_initial_token") boolean isInitialToken);

    @FormUrlEncoded
    @POST("auth/resetPassword")
    Void resetPassword(@Field("email") String email);

    @POST("auth/resendVerificationEmail")
    EmailVerificationResendResponse resendVerificationEmail();

    /**
     * Unlike AccountApi.changePassword, this call sends no confirmation of the new password.
     */
    @FormUrlEncoded
    @POST("auth/changePassword")
    Void changePassword(@Field("current_password") String currentPassword, @Field("new_password") String newPassword);

    @FormUrlEncoded
    @POST("auth/reactivateAccount")
    Void reactivateAccount(@Field("email") String email);

    @FormUrlEncoded
    @POST("auth/sendBiometricsEmail")
    Void sendBiometricsEmail(@Field("reason") String reason);

    /**
     * The birth date is split into three ints sent as decimal text, for example 1990, 7 and 4. The
     * other ten arguments are Strings, so take care with their order.
     */
    @FormUrlEncoded
    @POST("auth/signup")
    SignupResponse signup(@Field("first_name") String firstName, @Field("last_name") String lastName,
            @Field("gender") String gender, @Field("birth_year") int birthYear,
            @Field("birth_month") int birthMonth, @Field("birth_day") int birthDay,
            @Field("ethnicity") String ethnicity, @Field("country") String country,
            @Field("zip_code") String zipCode, @Field("city") String city,
            @Field("email") String email, @Field("password") String password);

    /**
     * filter is sent together with the code and is also taken by registerConnect and
     * validateJwtToken.
     */
    @FormUrlEncoded
    @POST("auth/validateEmail")
    Void validateEmail(@Field("filter") String filter, @Field("code") String code);

    /**
     * Takes the signup fields plus type, auth_token and filter, but starts with email and places
     * password last, an order unlike signup. A swap between its many String parameters compiles
     * without error.
     */
    @FormUrlEncoded
    @POST("auth/registerConnect")
    LoginConnectResponse registerConnect(@Field("email") String email, @Field("type") String type,
            @Field("auth_token") String authToken, @Field("filter") String filter,
            @Field("first_name") String firstName, @Field("last_name") String lastName,
            @Field("gender") String gender, @Field("birth_year") int birthYear,
            @Field("birth_month") int birthMonth, @Field("birth_day") int birthDay,
            @Field("ethnicity") String ethnicity, @Field("country") String country,
            @Field("zip_code") String zipCode, @Field("city") String city,
            @Field("password") String password);

    /**
     * The token and filter go in the form body, and the decoded result comes back as a
     * JwtValidationResult.
     */
    @FormUrlEncoded
    @POST("auth/validateJwtToken")
    JwtValidationResult validateJwtToken(@Field("token") String token, @Field("filter") String filter);
}
