package com.obbevio.sns.video_rewards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.obbevio.TaggedApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TaggedApplication.class)
public class FyberRewardsActivityTest {

    @Test
    public void onlyTheOfferWallOrVideoResultEndsTheScreen() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FyberRewardsActivity.class)
            .putExtra(FyberRewardsActivity.EXTRA_WHAT_TO_SHOW, true);
        FyberRewardsActivity activity = Robolectric.buildActivity(FyberRewardsActivity.class, intent).setup().get();
        assertNotNull(activity.mStoreService);
        assertNotNull(activity.mAuthManager);

        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());

        activity.onActivityResult(1004, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
