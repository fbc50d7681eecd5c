/*
 * Checks two LiveUtils helpers under Robolectric. With all three flags false,
 * showRandomStreamerTip is expected to pick the one remaining tip and fade the hidden text in to
 * full opacity. createTreasureDropInfoDialog builds dialog arguments whose message differs for
 * broadcaster and viewer, each with the economy's currency name filled in.
 */
package io.wondrous.sns;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.meetme.util.android.SimpleDialogFragment;

import io.wondrous.sns.core.R;

@RunWith(RobolectricTestRunner.class)
public class LiveUtilsTest {

    @Test
    public void streamerTipFadesInTheOnlyTipLeft() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        // Starting hidden and transparent shows that the fade itself made the text visible and
        // opaque.
        text.setVisibility(View.GONE);
        text.setAlpha(0f);

        LiveUtils.showRandomStreamerTip(text, image, false, false, false);
        // Advancing the main looper 100 ms lets the fade run to its end before the checks.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sns_broadcast_tip_4), text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(1f, text.getAlpha(), 0f);
    }

    @Test
    public void treasureDropInfoTellsTheBroadcasterAndTheViewerApart() {
        Context context = RuntimeEnvironment.getApplication();
        SnsEconomyManager economy = SnsEconomyManager.instance;
        String currency = context.getString(economy.getCurrencyNameRes());

        // The dialog's config is read back from its arguments bundle, where the builder stores it
        // under KEY_CONFIG.
        SimpleDialogFragment.Builder.Config broadcaster = LiveUtils.createTreasureDropInfoDialog(true, context, economy)
                .getArguments().getParcelable(SimpleDialogFragment.Builder.KEY_CONFIG);
        SimpleDialogFragment.Builder.Config viewer = LiveUtils.createTreasureDropInfoDialog(false, context, economy)
                .getArguments().getParcelable(SimpleDialogFragment.Builder.KEY_CONFIG);

        assertEquals(context.getString(R.string.sns_treasure_drop_info_broadcaster_msg, currency), broadcaster.message.toString());
        assertEquals(context.getString(R.string.sns_treasure_drop_info_viewer_msg, currency), viewer.message.toString());
    }
}
