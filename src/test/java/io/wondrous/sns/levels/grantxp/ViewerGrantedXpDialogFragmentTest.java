/*
 * Checks that LiveBroadcastActivityHelper, given a granted levels reward, shows
 * ViewerGrantedXpDialogFragment with the formatted amount, and that the positive button removes
 * it. The helper is pointed at a fragment already added to a Robolectric activity, and the dialog
 * is then looked up by tag in that activity's fragment manager.
 */
package io.wondrous.sns.levels.grantxp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.broadcast.LevelsUserGrantedReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewerGrantedXpDialogFragmentTest {

    @Test
    public void theViewerIsToldTheExperienceTheStreamerGranted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        LiveBroadcastActivityHelper helper = new LiveBroadcastActivityHelper();
        // The helper shows the dialog through this host fragment, so the page has to be added to
        // the activity first.
        helper.hostFragment = page;

        // The 1500 points are shown grouped with a comma and prefixed with a plus, which gives
        // "+1,500 XP".
        helper.showLevelsReward(new LevelsUserGrantedReward("streamer-1", 1500L, null, 0));
        // The dialog transaction is only committed once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        ViewerGrantedXpDialogFragment dialog = (ViewerGrantedXpDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ViewerGrantedXpDialogFragment");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        assertEquals("+1,500 XP", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissal removes the fragment asynchronously, so the looper has to run before the tag
        // lookup comes back null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ViewerGrantedXpDialogFragment"));
    }
}
