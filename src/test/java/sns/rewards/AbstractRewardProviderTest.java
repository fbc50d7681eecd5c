/*
 * Checks the user-id migration in the reward provider base class. An id stored under the key with
 * the upper-case type name is expected to be returned by getUserId, rewritten under the lower-case
 * key, and removed from the old key. The anonymous subclass makes its other methods no-ops, and
 * getType picks the key.
 */
package sns.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;

import com.meetme.util.android.PreferenceHelper;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.wondrous.sns.data.model.rewards.RewardType;

@RunWith(RobolectricTestRunner.class)
public class AbstractRewardProviderTest {

    @Test
    public void userIdUnderTheLegacyKeyMovesToTheApiNameKey() {
        Context context = RuntimeEnvironment.getApplication();
        // Seeded before the provider is built, so the migration finds it whether it runs in the
        // constructor or in getUserId.
        PreferenceHelper.putString(context, "rewards.uuid.FYBER", "legacy-id");

        AbstractRewardProvider provider = new AbstractRewardProvider(context) {
            @NotNull
            @Override
            public RewardType getType() {
                return RewardType.FYBER;
            }

            @Override
            public void open(String rewardPendingMessage, String placementName) {
            }

            @Override
            public void openForChatGift(@NotNull Activity activity, String rewardPendingMessage, String placementName,
                    @NotNull String recipientUserId, @NotNull String giftProductId) {
            }

            @Override
            public void load(String placementName) {
            }

            @Override
            public boolean areAdsImmediatelyAvailable() {
                return false;
            }
        };

        // getUserId is called before the key checks, so they see the preferences after it ran.
        assertEquals("legacy-id", provider.getUserId());
        assertEquals("legacy-id", PreferenceHelper.getString(context, "rewards.uuid.fyber"));
        // Null means the old key was removed, not just copied.
        assertNull(PreferenceHelper.getString(context, "rewards.uuid.FYBER"));
    }
}
