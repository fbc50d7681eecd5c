package com.appnexus.pricecheck.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class TargetingParams {
    public static final String TAG = LogUtil.buildTag("TP");

    // START GENDER

    public static enum GENDER {
        FEMALE, MALE, UNKNOWN
    }

    public static GENDER gender = GENDER.UNKNOWN;

    // END GENDER

    public static boolean locationEnabled = false;
    public static int age = -1;

    public static int requestCount;


    public static HashMap<String, ArrayList<String>> targetingValues;
    public static Location lastLocation;

    static {
        targetingValues = new HashMap<String, ArrayList<String>>();
    }

    /**
     * Updates a member's location
     */
    public static void updateLocation(Context context) {
        // A null context leaves lastLocation unchanged. With location disabled, lastLocation is
        // cleared.
        if (context != null) {
            // Without location enabled the stored location is cleared
            Location check = null;
            if (locationEnabled) {
                // Start from the stored location; a newer one from location services replaces it
                check = lastLocation;

                // Location services are only read when a location permission is granted.
                boolean hasFineLocationPermissions = context.checkCallingOrSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                boolean hasCoarseLocationPermissions = context.checkCallingOrSelfPermission(ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                if (hasFineLocationPermissions || hasCoarseLocationPermissions) {
                    LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

                    // getProviders(true) lists only the providers that are currently enabled.
                    List<String> providers = lm.getProviders(true);

                    // Note: it's possible that all of these locations are null.
                    for (String provider : providers) {
                        Location l = lm.getLastKnownLocation(provider);
                        // Any non-null provider location replaces a null one. Otherwise a newer
                        // fix wins only when both timestamps are positive. For example, a stored
                        // fix at time 0 is never replaced by another non-null fix.
                        if (l != null && (check == null || (l.getTime() > 0 && check.getTime() > 0 && l.getTime() > check.getTime()))) {
                            check = l;
                        }
                    }
                }
            }

            if (lastLocation != check) {
                lastLocation = check;
            }
        }
    }


}
