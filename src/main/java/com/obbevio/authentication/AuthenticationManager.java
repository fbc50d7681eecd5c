package com.obbevio.authentication;

import android.accounts.Account;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.response.LoginResponse;
import com.obbevio.gcm.GcmManager;
import com.obbevio.preferences.GlobalPreferences;

/**
 * Answers who is signed in, from the stored session. A user counts as signed in while a user id is
 * stored.
 */
public class AuthenticationManager implements TaggedApiAuthManager {
    private final Application mApplication;
    private final AuthStorage mStorage;

    public AuthenticationManager(Application application, AuthStorage storage, GlobalPreferences globalPreferences) {
        mApplication = application;
        mStorage = storage;
    }

    @Nullable
    public String getUserId() {
        return mStorage.getUserId();
    }

    @Nullable
    public String currentUserId() {
        return getUserId();
    }

    @Nullable
    public String userId() {
        return getUserId();
    }

    @Nullable
    public String getPrimaryUserId() {
        return getUserId();
    }

    @Nullable
    public String getUsername() {
        return mStorage.getUsername();
    }

    @Nullable
    public String getPassword() {
        return mStorage.getPassword();
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId());
    }

    @Nullable
    public String getSessionToken() {
        TaggedAccountManagerImpl accounts = new TaggedAccountManagerImpl(mApplication);
        Account[] signedIn = accounts.getAccounts();
        return signedIn.length > 0 ? accounts.peekAuthToken(signedIn[0]) : null;
    }

    public boolean isPrimaryUser(@Nullable String userId) {
        return userId != null && userId.equals(getUserId());
    }

    public boolean isCurrentUser(@Nullable String userId) {
        return isPrimaryUser(userId);
    }

    /**
     * Stores the session of a login: the device account holds the auto-login token as its password
     * and the session as its "Full" token (as Authenticator reads them), and the store keeps the
     * user's id, name and auto-login token.
     */
    public void login(String username, LoginResponse response) {
        TaggedAccountManagerImpl accounts = new TaggedAccountManagerImpl(mApplication);
        Account account = new Account(username, "com.hi5.app");
        if (!accounts.addAccountExplicitly(account, response.getAutoToken(), null)) {
            accounts.setPassword(account, response.getAutoToken());
        }
        accounts.setAuthToken(account, response.getSession());
        mStorage.save(response.getUser() != null ? response.getUser().userId() : null, username, response.getAutoToken());
    }

    /**
     * Drops the push registration of the user signing out (with the session the account holds, as
     * the unregistration job logs the logout with it), then forgets the stored session.
     */
    public void logout() {
        GcmManager.unregister(mApplication, getUserId(), getSessionToken());
        mStorage.clear();
    }
}
