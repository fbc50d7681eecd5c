/*
 * Checks when BattlesLoadingFragment finishes. It is added as a child of a host fragment, with a
 * request code but no target. Once the round's start time has passed, it reports RESULT_OK to the
 * host and removes itself. While the start is still ahead, it stays and reports nothing.
 * pageWithLoading builds the host and attaches the loading screen the same way for both tests.
 */
package io.wondrous.sns.battles.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BattlesLoadingFragmentTest {

    private static final int REQUEST = 7;

    /** The broadcast page's place: it adds the loading screen as its child and takes its result. */
    public static class Page extends Fragment {
        /**
         * Each result is recorded as requestCode:resultCode; with RESULT_OK being -1, the expected
         * list prints as [7:-1].
         */
        final List<String> results = new ArrayList<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            results.add(requestCode + ":" + resultCode);
        }
    }

    private Page pageWithLoading(long startTimeEpochSeconds, BattlesLoadingFragment loading) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        // As the broadcast adds it: no target fragment, the request code, then the start time.
        loading.setTargetFragment(null, REQUEST);
        // commitAllowingStateLoss only schedules the transaction, so setStartTime below runs
        // before the fragment is attached; the idle that follows runs the pending transaction.
        page.getChildFragmentManager().beginTransaction().add(loading, "loading").commitAllowingStateLoss();
        loading.setStartTime(startTimeEpochSeconds);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aStartedRoundEndsTheLoadingWithItsResultToThePage() {
        BattlesLoadingFragment loading = new BattlesLoadingFragment();
        // A start time one second in the past, in epoch seconds, so the round has already begun.
        Page page = pageWithLoading(System.currentTimeMillis() / 1000 - 1, loading);

        assertEquals("[" + REQUEST + ":" + Activity.RESULT_OK + "]", page.results.toString());
        // After reporting, the loading fragment is expected to have removed itself.
        assertFalse(loading.isAdded());
    }

    @Test
    public void theLoadingWaitsForTheRoundStart() {
        BattlesLoadingFragment loading = new BattlesLoadingFragment();
        // One hour ahead, so no result can be due while the test runs.
        Page page = pageWithLoading(System.currentTimeMillis() / 1000 + 3600, loading);

        assertTrue(page.results.isEmpty());
        assertTrue(loading.isAdded());
    }
}
