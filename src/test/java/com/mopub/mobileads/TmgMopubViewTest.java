/*
 * Drives one load on a MoPub view that is never attached to a window. The listener records every
 * state change, and the test expects the load to end as a failure that resets the view.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TmgMopubViewTest {

    @Test
    public void failedLoadOffScreenGoesBackToUninitializedAndAllowsANewLoad() {
        TmgMopubView view = new TmgMopubView(RuntimeEnvironment.getApplication());
        List<TmgMopubView.MoPubAdState> states = new ArrayList<>();
        view.setAdStateListener(states::add);

        // The view is shown nowhere, so the load is expected to fail at once, leaving LOADING
        // followed by UNINITIALIZED in the list.
        view.loadAd();

        assertEquals(Arrays.asList(TmgMopubView.MoPubAdState.LOADING, TmgMopubView.MoPubAdState.UNINITIALIZED), states);
        assertEquals(1, view.loadCount);
        assertEquals(1, view.failCount);
        // The state went back to UNINITIALIZED, so a later load is allowed again.
        assertTrue(view.shouldLoadNewAd());
    }
}
