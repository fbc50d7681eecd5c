// Stand-in for the Facebook login SDK (com.facebook.android:facebook-login; the served releases
// need facebook-core, whose access token this tree stands in for, the app's Facebook app id, which
// the tree lacks, and Facebook's servers):
// what a login's caller hears.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
