/*
 * Interface for the app's calls on device accounts: adding them, their passwords, user data and
 * auth tokens. Unlike the platform's AccountManager calls, none of the token methods takes a token
 * type.
 */
package com.obbevio.authentication;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * The app's accounts and their auth tokens, kept by the system's account manager.
 */
public interface TaggedAccountManager {
  /**
   * AuthenticationManager.login treats a false answer as an account that already exists, and sets
   * its password instead.
   */
  boolean addAccountExplicitly(@NonNull Account account, String password, Bundle userdata);

  /**
   * Blocks the calling thread until a token comes back, or until one of the three exceptions
   * reports why none did.
   */
  String blockingGetAuthToken(@NonNull Account account)
      throws AuthenticatorException, OperationCanceledException, IOException;

  @NonNull
  Account[] getAccounts();

  AccountManagerFuture<Bundle> getAuthToken(@NonNull Account account, Bundle options, Activity activity,
                                            AccountManagerCallback<Bundle> callback, Handler handler);

  String getPassword(@NonNull Account account);

  String getUserData(@NonNull Account account, @NonNull String key);

  void invalidateAuthToken(String authToken);

  /**
   * AuthenticationManager.getSessionToken reads the first account's token through this. login
   * stores that token with setAuthToken.
   */
  String peekAuthToken(@NonNull Account account);

  void setAuthToken(@NonNull Account account, String authToken);

  void setPassword(@NonNull Account account, String password);

  void setUserData(@NonNull Account account, @NonNull String key, String value);
}
