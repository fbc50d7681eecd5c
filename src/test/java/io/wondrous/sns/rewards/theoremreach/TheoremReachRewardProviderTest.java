/*
 * Checks that opening the survey reward provider before its surveys have loaded still shows its
 * reward center once they load. Its config comes from an anonymous container that answers every
 * lookup with the caller's default, except appKey, which returns the supplied key. The container
 * lists no placement overrides. The test opens the provider, drains the main looper, then expects
 * a single view added to the activity's content.
 */
package io.wondrous.sns.rewards.theoremreach;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import io.wondrous.sns.data.config.RewardConfigContainer;
import io.wondrous.sns.data.model.rewards.TheoremReachConfig;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TheoremReachRewardProviderTest {

    /** The provider's config node, with its app key. */
    private static RewardConfigContainer config(String appKey) {
        return new RewardConfigContainer() {
            @Override
            public boolean getBool(String key, boolean defaultValue) {
                return defaultValue;
            }

            @Override
            public int getInt(String key, int defaultValue) {
                return defaultValue;
            }

            @Override
            public String getString(String key, String defaultValue) {
                // Only appKey gets a real value; any other string key falls back to the caller's
                // default.
                return key.equals("appKey") ? appKey : defaultValue;
            }

            @Override
            public List<RewardConfigContainer> getPlacementOverrides() {
                return Collections.emptyList();
            }
        };
    }

    @Test
    public void openBeforeTheSurveysLoadShowsTheRewardCenterOnceTheyDo() {
        // setup() takes the activity through create, start and resume, so its content view exists
        // before the provider adds to it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        TheoremReachRewardProvider provider = new TheoremReachRewardProvider(activity);
        provider.setConfig(new TheoremReachConfig(config("key-1")));

        provider.open(activity, null, "me_credits");
        // Idling runs the main-looper work queued by open, after which the reward center view is
        // expected in the content.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, content.getChildCount());
        // The cast fails unless the single child is a TextView, and its text must read Ad.
        assertEquals("Ad", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
