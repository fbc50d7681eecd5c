// Stand-in for the Facebook login SDK (com.facebook.android:facebook-login; the served releases
// need facebook-core, whose access token this tree stands in for, the app's Facebook app id, which
// the tree lacks, and Facebook's servers):
// hands a screen's result to the login callback registered for its request code.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Runs a result of the request code it was registered for. */
    interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    /** Registers the callback run for a request code's result. */
    void registerCallback(int requestCode, Callback callback);

    class Factory {
        public static CallbackManager create() {
            Map<Integer, Callback> callbacks = new HashMap<>();
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    Callback callback = callbacks.get(requestCode);
                    if (callback == null) {
                        return false;
                    }
                    callback.onActivityResult(resultCode, data);
                    return true;
                }

                @Override
                public void registerCallback(int requestCode, Callback callback) {
                    callbacks.put(requestCode, callback);
                }
            };
        }
    }
}
