/*
 * Checks that a mass delete confirmation dialog, once cancelled, does not keep its activity
 * reachable. The test hosts a plain SnsFragment in a Robolectric activity and shows the dialog for
 * two items on its behalf. It cancels the dialog and destroys the activity. It then drops every
 * strong reference and checks that a weak reference to the activity is cleared.
 */
package io.wondrous.sns.inbox.fragment;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.wondrous.sns.core.R;
import io.wondrous.sns.fragment.SnsFragment;

@RunWith(RobolectricTestRunner.class)
public class InboxMassDeleteConfirmationFragmentTest {

    @Test
    public void aDismissedDialogDoesNotKeepItsClosedScreenAlive() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Only this weak reference may survive the test's own locals; if anything else still holds
        // the activity, get() stays non-null.
        WeakReference<FragmentActivity> screen = new WeakReference<>(controller.get());
        FragmentManager fragmentManager = controller.get().getSupportFragmentManager();
        SnsFragment inbox = new SnsFragment();
        fragmentManager.beginTransaction().add(inbox, "inbox").commitNow();

        InboxMassDeleteConfirmationFragment.show(fragmentManager, inbox, 2);
        fragmentManager.executePendingTransactions();
        // Flushes the main looper so the dialog's view exists before its cancel button is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        InboxMassDeleteConfirmationFragment dialog = (InboxMassDeleteConfirmationFragment)
                fragmentManager.findFragmentByTag(InboxMassDeleteConfirmationFragment.class.getSimpleName());
        dialog.requireView().findViewById(R.id.sns_inbox_mass_delete_cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the test's own strong references, so any reference left afterwards must come from
        // the code under test.
        controller = null;
        fragmentManager = null;
        inbox = null;
        dialog = null;
        // Robolectric itself keeps every dialog shown in the test, and through it the screen.
        ShadowDialog.reset();

        // Collection is not guaranteed on one call, so it is retried up to 20 times and stops as
        // soon as the activity is gone.
        for (int i = 0; i < 20 && screen.get() != null; i++) {
            System.gc();
            System.runFinalization();
        }
        assertNull("the closed screen is still reachable after its dialog was dismissed", screen.get());
    }
}
