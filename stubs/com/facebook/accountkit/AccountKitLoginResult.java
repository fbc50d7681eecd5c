// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk, not served on Maven
// Central; the service has been shut down and sign-in can't be had):
// the sign-in screen's answer: an authorization code, an error, or cancelled.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike Account Kit, whose login result has no public factory and reports errors as its own error
 * type rather than a string, this stub adds the cancelled() factory and gives getError() as a
 * plain string.
 */
public final class AccountKitLoginResult implements Parcelable {
    public static final String RESULT_KEY = "account_kit_log_in_result";

    private final String authorizationCode;
    private final String error;
    private final boolean cancelled;

    private AccountKitLoginResult(String authorizationCode, String error, boolean cancelled) {
        this.authorizationCode = authorizationCode;
        this.error = error;
        this.cancelled = cancelled;
    }

    public static AccountKitLoginResult cancelled() {
        return new AccountKitLoginResult(null, null, true);
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getError() {
        return error;
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authorizationCode);
        dest.writeString(error);
        dest.writeInt(cancelled ? 1 : 0);
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel source) {
            return new AccountKitLoginResult(source.readString(), source.readString(), source.readInt() == 1);
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
