// Stand-in for Facebook Account Kit (com.facebook.android:account-kit-sdk, not served on Maven
// Central; the service has been shut down and sign-in can't be had):
// how the user signs in.
package com.facebook.accountkit.ui;

public enum LoginType {
    EMAIL, PHONE
}
