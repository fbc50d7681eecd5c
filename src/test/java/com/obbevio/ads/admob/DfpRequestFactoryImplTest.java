/*
 * Builds a DFP request factory over stub profile and location repositories. Once the profile for
 * user 7 has arrived, the test checks that the built request carries gender, birthday, location
 * and InMobi extras from it. The factory receives the profile asynchronously, so the test polls
 * until its profile field is set and only then builds a request.
 */
package com.obbevio.ads.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.ads.mediation.inmobi.InMobiNetworkKeys;
import com.google.ads.mediation.inmobi.InMobiNetworkValues;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.profile.ProfileRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class DfpRequestFactoryImplTest {

    @Test
    public void requestIsTargetedWithTheUsersProfileOnceItLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Kept in a local so that assertSame can check that this same instance reaches the
        // request.
        Date birthday = new Date(0);
        Profile profile = new Profile() {
            @Override public int age() { return 24; }
            @Override public Gender gender() { return Gender.FEMALE; }
            @Override public Date birthdayDate() { return birthday; }
            @Override public String zipCode() { return "10001"; }
        };
        ProfileRepository profiles = new ProfileRepository(null, null, null) {
            @Override
            public Observable<Profile> getForId(String userId) {
                // Only user "7" has a profile; for any other id the observable completes without
                // emitting.
                return "7".equals(userId) ? Observable.just(profile) : Observable.empty();
            }
        };
        Location location = new Location("test");
        LocationRepository locations = new LocationRepository(app, null) {
            @Override
            public Location getLastSavedLocation() {
                return location;
            }
        };

        DfpRequestFactoryImpl factory = new DfpRequestFactoryImpl(app, "7", "", profiles, locations, true);
        // Polls at most 40 times, 25 ms apart, so about one second. Each pass runs the queued
        // main-looper tasks so that a result delivered on the main thread gets handled. The loop
        // stops as soon as the profile is set.
        for (int i = 0; i < 40 && factory.profile == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        PublisherAdRequest request = factory.create().build();

        assertEquals(PublisherAdRequest.GENDER_FEMALE, request.getGender());
        assertSame(birthday, request.getBirthday());
        assertSame(location, request.getLocation());
        // An empty device id is not treated as a test device.
        assertFalse(request.isTestDevice(""));
        Bundle inMobi = request.getNetworkExtrasBundle(InMobiAdapter.class);
        assertEquals("24", inMobi.getString(InMobiNetworkKeys.AGE));
        // Age 24 falls into the InMobi age group for 21 to 24.
        assertEquals(InMobiNetworkValues.BETWEEN_21_AND_24, inMobi.getString(InMobiNetworkKeys.AGE_GROUP));
        assertEquals("10001", inMobi.getString(InMobiNetworkKeys.POSTAL_CODE));
    }
}
