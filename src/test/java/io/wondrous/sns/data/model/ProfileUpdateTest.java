/*
 * Checks that ProfileUpdate marks only the fields that were assigned, even a field assigned null,
 * and that successive location setters write into one shared LocationUpdate.
 */
package io.wondrous.sns.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProfileUpdateTest {

    @Test
    public void onlyAssignedFieldsAreSetAndLocationSettersShareOneLocation() {
        ProfileUpdate update = new ProfileUpdate();
        // Assigning null still marks FirstName as set.
        update.setFirstName(null);
        update.locationCity("Austin");
        // Captured after the first location setter, so the test can show that the next setter
        // reuses it.
        LocationUpdate location = update.getLocation();
        update.locationState("TX");

        assertTrue(update.isSet(ProfileUpdate.Field.FirstName));
        assertTrue(update.isSet(ProfileUpdate.Field.Location));
        assertFalse(update.isSet(ProfileUpdate.Field.LastName));
        assertSame(location, update.getLocation());
        assertEquals("Austin", location.getCity());
        assertEquals("TX", location.getState());
    }
}
