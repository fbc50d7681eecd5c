package com.obbevio.service.interfaces;

import com.obbevio.activity.auth.SignupRequest;
import com.obbevio.api.v1.model.SignupResponse;
import com.obbevio.api.v1.model.verification.JwtValidationResult;
import com.obbevio.api.v1.response.EmailVerificationResendResponse;
import com.obbevio.api.v1.response.LoginConnectResponse;
import com.obbevio.api.v1.response.LoginResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IAuthService extends ICasprService {

  /**
   * Connected-account type names, passed as the type argument marked RegistrationType in
   * loginConnect and registerConnect.
   */
  String CONNECT_TYPE_FACEBOOK = "facebook";
  String CONNECT_TYPE_GOOGLE = "googlesignin";
  String CONNECT_TYPE_APPLE = "apple";
  String CONNECT_TYPE_EMAIL = "email";
  String CONNECT_TYPE_ACCOUNTKIT = "accountkit";
  String CONNECT_TYPE_SINCH = "sinch";

  /**
   * ERROR_UNKNOWN is positive, while the invalid email and password codes are negative.
   */
  int ERROR_UNKNOWN = 1;
  int ERROR_INVALID_EMAIL = -1;
  int ERROR_INVALID_PASSWORD = -2;

  /**
   * Two separate codes both mean an invalid reset, so both need checking.
   */
  int ERROR_RESET_INVALID1 = 21;
  int ERROR_RESET_INVALID2 = 2004;

  int ERROR_ACCOUNT_PHISHED = 18;
  int ERROR_INCORRECT_VALIDATION_CODE = 401;
  /**
   * <li>Missing one or more parameters: first_name, last_name, email, password, gender, dob,
   * zipcode
   * <li>Disposable email address not allowed
   * <li>First name same as last name
   */
  int ERROR_MISSING_INFO = 103;
  int ERROR_ACCOUNT_CANCELED = 104;
  /**
   * ERROR_ACCOUNT_DELETED and ERROR_SIGNUP_PHONE_VERIFICATION_CODE_EXPIRED are both 105. The value
   * alone cannot tell them apart; it depends on which call returned it.
   */
  int ERROR_ACCOUNT_DELETED = 105;
  int ERROR_SIGNUP_PHONE_VERIFICATION_CODE_EXPIRED = 105;

  /**
   * Negative, unlike ERROR_ACCOUNT_CANCELED.
   */
  int ERROR_TAGGED_ACCOUNT_CANCELED = -9;

  /** account is not old enough to sign up */
  int ERROR_SIGNUP_UNDERAGE = 1001;

  /**
   * This is the code for an invalid email based on naive validation.
   *
   * <pre>>^[-+.\\w]{1,64}@[-a-z0-9]{1,63}\\.[-a-z0-9]{2,63}[-a-z0-9.]{0,253}[a-z0-9]{2,63}$</pre>
   */
  int ERROR_SIGNUP_EMAIL_INVALID = 1223;
  /**
   * The email codes 1222 to 1224 are separate from ERROR_SIGNUP_EMAIL, which is 1026.
   */
  int ERROR_SIGNUP_EMAIL_TAKEN = 1224;
  int ERROR_SIGNUP_EMAIL_BLOCKED = 1222;
  int ERROR_SIGNUP_FIRST_NAME = 1020;
  int ERROR_SIGNUP_LAST_NAME = 1021;
  int ERROR_SIGNUP_GENDER = 1022;
  int ERROR_SIGNUP_COUNTRY = 1023;
  int ERROR_SIGNUP_ZIP_CODE = 1024;
  int ERROR_SIGNUP_CITY = 1025;
  int ERROR_SIGNUP_EMAIL = 1026;
  int ERROR_SIGNUP_PASSWORD = 1027;
  int ERROR_SIGNUP_PASSWORD_TOO_EASY = 1232;
  int ERROR_SIGNUP_PASSWORD_TOO_SHORT = 1227;
  int ERROR_SIGNUP_PASSWORD_TOO_LONG = 1228;
  int ERROR_SIGNUP_LAST_NAME_NOT_PERMITTED = 1214;
  int ERROR_SIGNUP_FIRST_NAME_NOT_PERMITTED = 1230;
  /**
   * Birth day, month and year each have two codes: 1235 to 1237 here and 1029 to 1031 for the
   * _INVALID forms.
   */
  int ERROR_SIGNUP_BIRTH_DAY = 1235;
  int ERROR_SIGNUP_BIRTH_MONTH = 1236;
  int ERROR_SIGNUP_BIRTH_YEAR = 1237;
  int ERROR_SIGNUP_BIRTH_DAY_INVALID = 1029;
  int ERROR_SIGNUP_BIRTH_MONTH_INVALID = 1030;
  int ERROR_SIGNUP_BIRTH_YEAR_INVALID = 1031;
  int ERROR_SIGNUP_ZIP_CODE_INVALID = 1234;
  int ERROR_SIGNUP_ETHNICITY = 1037;
  int ERROR_SIGNUP_DISPLAY_NAME = 1038;

  /**
   * Large negative values, set apart from every other code in this interface.
   */
  int LOGIN_ERROR_NETWORK = -9999;
  int LOGIN_ERROR_UNKNOWN = -9998;

  /**
   * Authenticate user and return auth response (includes user object and session token)
   *
   * @param email the user's email address
   * @param password the user's password
   */
  void login(String email, String password, Callback<LoginResponse> cb);

  /**
   * SOURCE retention means the annotation is dropped at compile time and has no effect at run
   * time.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface RegistrationType {
  }

  /**
   * Authenticate user via a connected account (facebook, google, apple etc...) and return auth
   * response
   */
  void loginConnect(String connectId,
                    @RegistrationType String type,
                    String token,
                    Boolean createAccount,
                    boolean isInitialToken,
                    Callback<LoginConnectResponse> cb);

  /**
   * Send a request to the server to reset the password for this email
   *
   * @param email the email to reset.
   */
  void resetPassword(String email, Callback<Void> cb);

  /**
   * @param cb callback for response
   */
  void resendVerificationEmail(Callback<EmailVerificationResendResponse> cb);

  void changePassword(String userId, String current, String newPassword, Callback<Boolean> cb);

  void reactivateAccount(String email, Callback<Void> cb);

  void sendBiometricsEmail(String reason, Callback<Boolean> cb);

  /**
   * Perform the signup process.
   */
  void signup(SignupRequest request, Callback<SignupResponse> cb);

  /**
   * Validate the provided email + code.
   */
  void validateEmail(String filter, String code, Callback<Void> cb);

  /**
   * Register the user with connected account credentials.
   */
  void registerConnect(String email,
                       @RegistrationType String type,
                       String authToken,
                       String filter,
                       SignupRequest request,
                       Callback<LoginConnectResponse> cb);

  void validateJwtToken(String token,
                        String filter,
                        Callback<JwtValidationResult> cb);
}
