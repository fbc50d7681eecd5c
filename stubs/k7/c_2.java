package k7;

import android.content.Intent;

/**
 * Stand-in for the Fyber SDK's offer request callback, under the name the app's shrunk code uses:
 * the intent that shows the offers once they are available.
 */
public interface c_2 extends a_2 {

    void onAdAvailable(Intent intent);
}
