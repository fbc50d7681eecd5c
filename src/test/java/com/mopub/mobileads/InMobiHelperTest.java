/*
 * Checks that the placement id is parsed as a long from the "placementid" server extra, and that a
 * value that is not a number yields -1.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Collections;

public class InMobiHelperTest {

    @Test
    public void placementIdIsReadFromTheServerExtras() {
        assertEquals(12345L, InMobiHelper.getPlacementId(Collections.singletonMap("placementid", "12345")));
        assertEquals(-1L, InMobiHelper.getPlacementId(Collections.singletonMap("placementid", "abc")));
    }
}
