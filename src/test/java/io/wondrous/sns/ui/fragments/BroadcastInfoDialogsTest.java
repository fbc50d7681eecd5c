/*
 * Shows each dialog fragment in a freshly set-up activity, reads the AlertDialog's message view
 * and presses the positive button. The shared helper holds all of these steps, so each test only
 * supplies the fragment and its expected string resource.
 */
package io.wondrous.sns.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The broadcast screen's two notices: each shows its message and goes away on OK. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastInfoDialogsTest {

    /**
     * The order of steps is required. show only queues a fragment transaction, so
     * executePendingTransactions must run before requireDialog can return the dialog. The main
     * looper must be idled after the click so that the dismissal finishes before isAdded is
     * checked.
     */
    private static void showsAndCloses(DialogFragment fragment, String message) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment.show(activity.getSupportFragmentManager(), "dialog");
        activity.getSupportFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) fragment.requireDialog();
        // The text is read from the platform's android.R.id.message view and compared as a plain
        // string.
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.isAdded());
    }

    @Test
    public void theBouncerEducationTellsWhatBouncersAre() {
        BouncerEducationDialogFragment fragment = new BouncerEducationDialogFragment();
        showsAndCloses(fragment, org.robolectric.RuntimeEnvironment.getApplication()
                .getString(io.wondrous.sns.core.R.string.sns_bouncer_education_message));
    }

    @Test
    public void aRefusedDescriptionIsExplained() {
        InappropriateDescriptionDialogFragment fragment = new InappropriateDescriptionDialogFragment();
        showsAndCloses(fragment, org.robolectric.RuntimeEnvironment.getApplication()
                .getString(io.wondrous.sns.core.R.string.sns_inappropriate_description_message));
    }
}
