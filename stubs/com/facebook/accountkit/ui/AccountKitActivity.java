// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk, not served on Maven
// Central; the service has been shut down and sign-in can't be had):
// the sign-in screen. With no service to reach, it answers at once with a cancelled login.
package com.facebook.accountkit.ui;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccountKitLoginResult;

public class AccountKitActivity extends AccountKitActivityBase {

    public enum ResponseType {
        CODE, TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra(AccountKitLoginResult.RESULT_KEY, AccountKitLoginResult.cancelled());
        setResult(RESULT_OK, data);
        finish();
    }
}
