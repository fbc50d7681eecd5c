/*
 * Covers the geocoder search screen from both ends. The first test starts the activity, posts a
 * location on the fragment's parent manager under the default request key, and expects the
 * activity to finish with RESULT_OK and an intent that decodes back to the same place. The second
 * converts an address with no coordinates and an empty admin area and checks which fields remain.
 */
package sns.places.geocoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Address;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.model.SnsLocation;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeocoderSearchActivityTest {

    @Test
    public void aPickedPlaceIsReturnedAsTheActivityResult() {
        GeocoderSearchActivity activity = Robolectric.buildActivity(GeocoderSearchActivity.class).setup().get();
        // A null here means the activity did not add the fragment with tag sns.geocoder during
        // setup.
        Fragment search = activity.getSupportFragmentManager().findFragmentByTag("sns.geocoder");
        assertNotNull(search);

        Address address = new Address(Locale.US);
        address.setCountryCode("US");
        address.setAdminArea("Texas");
        address.setLocality("Austin");
        address.setLatitude(30.27);
        address.setLongitude(-97.74);
        Bundle result = new Bundle();
        // Building the payload with toSnsLocation keeps this test about the result hand-off; the
        // conversion itself is covered by the second test.
        result.putSerializable(GeocoderSearchFragment.RESULT_LOCATION, GeoResultItemKt.toSnsLocation(address));
        search.getParentFragmentManager().setFragmentResult(GeocoderSearchFragment.DEFAULT_REQUEST_KEY, result);
        // Drains the main looper so any work posted when the result is set runs before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SnsLocation location = GeocoderSearchActivity.getLocationFromResultIntent(shadowOf(activity).getResultIntent());
        assertEquals(new SnsLocation("US", "Texas", "Austin", new SnsLocation.Coordinates(30.27, -97.74)), location);
    }

    @Test
    public void anAddressWithoutCoordinatesOrStateKeepsOnlyWhatItHas() {
        Address address = new Address(Locale.US);
        address.setCountryCode("FR");
        // The empty admin area is expected to come out as a null state, not as an empty one.
        address.setAdminArea("");
        address.setLocality("Paris");

        // Latitude and longitude are never set on this address, so no coordinates are expected.
        SnsLocation location = GeoResultItemKt.toSnsLocation(address);

        assertEquals("FR", location.getCountry());
        assertNull(location.getState());
        assertEquals("Paris", location.getCity());
        assertNull(location.getCoordinates());
        // The item's text is expected to be the locality alone for this address.
        assertEquals("Paris", new GeoResultItem(address).toString());
    }
}
