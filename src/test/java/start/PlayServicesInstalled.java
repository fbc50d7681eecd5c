package start;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device has Google Play services, which the launch screen requires before each action.
 * Robolectric's own Play services shadows (shadows-playservices) are not served at its 4.18.1, so
 * the start's tests use this one, with {@code instrumentedPackages = "com.google.android.gms.common"}.
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesInstalled {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
