/*
 * Checks that the location provided by SnsLiveModule, read through the location manager from
 * SnsLocationModule, is the last known fix with the latest time across the providers.
 * Robolectric's location shadow holds a GPS fix at time 1000 and a network fix at time 2000, and
 * the network fix must come back.
 */
package io.wondrous.sns.di;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.wondrous.sns.location.SnsLocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class SnsLocationModuleTest {

    @Test
    public void providedLocationIsTheNewestKnownOne() {
        // Fine location permission is granted first so that reading last known locations is
        // permitted in the shadowed system.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager system = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(system);
        // Both providers are enabled so that each provider's last known fix is a candidate.
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location older = new Location(LocationManager.GPS_PROVIDER);
        older.setTime(1000L);
        Location newer = new Location(LocationManager.NETWORK_PROVIDER);
        newer.setTime(2000L);
        shadow.setLastKnownLocation(LocationManager.GPS_PROVIDER, older);
        shadow.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, newer);

        // The system LocationManager is passed in through a provider lambda; the first argument is
        // given as null.
        SnsLocationManager manager = SnsLocationModule_ProvidesLocationManagerFactory.provideLocationManager(null, () -> system);
        Location location = new SnsLiveModule_ProvidesLocationFactory(() -> manager).get();

        // 2000 is later than 1000, so the network fix wins even though the GPS provider is also
        // enabled.
        assertEquals(LocationManager.NETWORK_PROVIDER, location.getProvider());
        assertEquals(2000L, location.getTime());
    }
}
