/*
 * Checks Region.fromCountryCode: codes match in either letter case, a found region exposes its
 * mName, and an unknown code or null gives null.
 */
package io.wondrous.sns.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RegionTest {

    @Test
    public void countryCodeFindsItsRegionInAnyCase() {
        assertEquals(Region.NORTH_AMERICA, Region.fromCountryCode("us"));
        assertEquals(Region.WESTERN_EUROPE, Region.fromCountryCode("DE"));
        assertEquals("east_asia", Region.fromCountryCode("JP").mName);
        assertNull(Region.fromCountryCode("ZZ"));
        assertNull(Region.fromCountryCode(null));
    }
}
