/*
 * Wraps the system AccountManager behind TaggedAccountManager. It fixes the token type to "Full"
 * and the account type to "com.hi5.app", so callers pass only accounts and values. Token requests
 * go through the system, which asks the authenticator registered for the account type when no
 * token is cached. peekAuthToken only reads that cache. Password, user-data and token setters pass
 * straight through.
 */
package com.obbevio.authentication;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import java.io.IOException;

public class TaggedAccountManagerImpl implements TaggedAccountManager {
  private final AccountManager accountManager;

  public TaggedAccountManagerImpl(Context context) {
    this.accountManager = AccountManager.get(context);
  }

  @Override
  public boolean addAccountExplicitly(@NonNull Account account, String password, Bundle userdata) {
    return accountManager.addAccountExplicitly(account, password, userdata);
  }

  @Override
  public String blockingGetAuthToken(@NonNull Account account)
      throws AuthenticatorException, OperationCanceledException, IOException {
    // With false, no notification is posted when authentication fails. The call blocks, so it must
    // not run on the main thread.
    return accountManager.blockingGetAuthToken(account, "Full", false);
  }

  @Override
  @NonNull
  public Account[] getAccounts() {
    Account[] result;
    try {
      // Any exception yields an empty array, so callers get an array rather than an exception.
      result = accountManager.getAccountsByType("com.hi5.app");
    } catch (Exception e) {
      result = new Account[0];
    }
    return result;
  }

  @Override
  public AccountManagerFuture<Bundle> getAuthToken(@NonNull Account account, Bundle options,
                                                   Activity activity,
                                                   AccountManagerCallback<Bundle> callback,
                                                   Handler handler) {
    // A null handler runs the callback on the main thread.
    return accountManager.getAuthToken(account, "Full", options, activity, callback, handler);
  }

  @Override
  public String getPassword(@NonNull Account account) {
    return accountManager.getPassword(account);
  }

  @Override
  public String getUserData(@NonNull Account account, @NonNull String key) {
    return accountManager.getUserData(account, key);
  }

  @Override
  public void invalidateAuthToken(String authToken) {
    // Invalidation is limited to the fixed account type. After it, the next token request must
    // obtain a new token rather than reuse the cached one.
    accountManager.invalidateAuthToken("com.hi5.app", authToken);
  }

  @Override
  public String peekAuthToken(@NonNull Account account) {
    // Reads only the cached token and never triggers auto-login. It returns null when nothing is
    // cached.
    return accountManager.peekAuthToken(account, "Full");
  }

  @Override
  public void setAuthToken(@NonNull Account account, String authToken) {
    accountManager.setAuthToken(account, "Full", authToken);
  }

  @Override
  public void setPassword(@NonNull Account account, String password) {
    accountManager.setPassword(account, password);
  }

  @Override
  public void setUserData(@NonNull Account account, @NonNull String key, String value) {
    accountManager.setUserData(account, key, value);
  }
}
