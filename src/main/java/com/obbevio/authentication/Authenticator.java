/*
 * Backs the Android account system for this app. Adding an account hands the system an intent for
 * LoginActivity, and token requests return either the cached session or a new one from an
 * auto-login call. getAuthToken is the core path. It accepts only the "Full" token type and checks
 * the account manager's cache. When the cache is empty, it trades the stored password (an
 * auto-login token), the device id and a value from tokenObservable for a new session. On success
 * it writes back both the new auto-login token and the session, so later peeks hit the cache.
 * Unsupported operations return null or a false feature result.
 */
package com.obbevio.authentication;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.activity.auth.LoginActivity;
import com.obbevio.api.v1.AuthApi;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.api.v1.response.LoginResponse;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.GoogleLogger;

import outlined.support.text.helpers.TextBuilderHelper;

import rx.Observable;

public class Authenticator extends AbstractAccountAuthenticator {
  private static final String TAG = Authenticator.class.getSimpleName();

  private final Context context;
  private final AnalyticsManager analyticsManager;
  private final AuthApi authApi;
  private final String deviceId;
  /**
   * getAuthToken blocks until this emits a first value. If it completes empty, first() throws and
   * the request ends as NetworkErrorException.
   */
  private final Observable<String> tokenObservable;

  public Authenticator(Context context,
                       AnalyticsManager analyticsManager,
                       AuthApi authApi,
                       String deviceId,
                       Observable<String> tokenObservable) {
    super(context);
    this.context = context;
    this.analyticsManager = analyticsManager;
    this.authApi = authApi;
    this.deviceId = deviceId;
    this.tokenObservable = tokenObservable;
  }

  @Override
  public Bundle addAccount(AccountAuthenticatorResponse response,
                           String accountType,
                           String authTokenType,
                           String[] requiredFeatures,
                           Bundle options) throws NetworkErrorException {
    // No account is created here. The returned bundle holds an intent for the system to launch,
    // and LoginActivity receives the response object so it can report the result back.
    final Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
    intent.putExtra("ACCOUNT_TYPE", accountType);
    intent.putExtra("AUTH_TYPE", authTokenType);
    intent.putExtra("IS_ADDING_ACCOUNT", true);
    final Bundle bundle = new Bundle();
    bundle.putParcelable(AccountManager.KEY_INTENT, intent);
    return bundle;
  }

  @Override
  public Bundle confirmCredentials(AccountAuthenticatorResponse response,
                                   Account account, Bundle options) throws NetworkErrorException {
    return null;
  }

  @Override
  public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
    return null;
  }

  @Override
  public Bundle getAuthToken(AccountAuthenticatorResponse response,
                             Account account,
                             String authTokenType,
                             Bundle options) throws NetworkErrorException {

    // Any other type, e.g. "Read", gets a bundle carrying only an error message, not a token or an
    // exception.
    if (!authTokenType.equals("Full")) {
      return TextBuilderHelper.stringBundle("errorMessage", "invalid authTokenType");
    }

    AccountManager accountManager = AccountManager.get(context);
    String authToken = accountManager.peekAuthToken(account, authTokenType);

    if (TextUtils.isEmpty(authToken)) {
      // No cached session: log in again with the stored auto-login token
      String autoToken = accountManager.getPassword(account);

      // With no stored password there is nothing to trade, so control falls through to the
      // empty-bundle return.
      if (autoToken != null) {
        try {
          // Blocks on both the observable and the network call, all on the caller's thread.
          LoginResponse loginResponse = authApi.autoLogin(
              autoToken,
              deviceId,
              tokenObservable.toBlocking().first());
          authToken = loginResponse.getSession();
          // Replaces the stored auto-login token with the one just issued, so the next refresh
          // uses the newest value.
          accountManager.setPassword(account, loginResponse.getAutoToken());
          accountManager.setAuthToken(account, "Full", authToken);
          analyticsManager.logGoogle(new GoogleLogger.Builder()
              .category(AnalyticsManager.Category.LOGIN)
              .action("autologin_success").build());
        } catch (Exception exception) {
          analyticsManager.logGoogle(new GoogleLogger.Builder()
              .category(AnalyticsManager.Category.LOGIN)
              .action("autologin_failure").build());
          Log.e(TAG, "getAuthToken: exception", exception);
          FirebaseCrashlytics.getInstance().recordException(exception);
          // A TaggedError ends the request with an empty bundle. Every other exception, including
          // one from the blocking observable, is reported as NetworkErrorException.
          if (exception instanceof TaggedError) {
            return new Bundle();
          } else {
            throw new NetworkErrorException();
          }
        }
      }
    }

    // Reached with either a cached token or a fresh session. The three keys are what
    // AccountManager expects in a successful token result.
    if (!TextUtils.isEmpty(authToken)) {
      final Bundle result = new Bundle();
      result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
      result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
      result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
      return result;
    }

    // Empty result when there was no cached token and no stored password, or when auto-login
    // returned an empty session.
    return new Bundle();
  }

  @Override
  public String getAuthTokenLabel(String authTokenType) {
    // For example, "Full" becomes "Full (Label)".
    return TextBuilderHelper.concat(authTokenType, " (Label)");
  }

  @Override
  public Bundle hasFeatures(AccountAuthenticatorResponse response,
                            Account account, String[] features) throws NetworkErrorException {
    final Bundle result = new Bundle();
    // Every feature query answers false, whatever features are asked for.
    result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
    return result;
  }

  @Override
  public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                  String authTokenType,
                                  Bundle options) throws NetworkErrorException {
    return null;
  }
}
