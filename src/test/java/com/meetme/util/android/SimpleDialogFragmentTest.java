package com.meetme.util.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleDialogFragmentTest {

    public static class TargetFragment extends Fragment {
        /**
         * Set only by onActivityResult; both stay 0 until it runs.
         */
        int requestCode;
        int resultCode;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
        }
    }

    @Test
    public void dismissalDeliversTheResultToTheTargetFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        TargetFragment target = new TargetFragment();
        // commitNow attaches the target at once, before the dialog names it as its target.
        fm.beginTransaction().add(target, "target").commitNow();

        SimpleDialogFragment dialog = new SimpleDialogFragment();
        // 7 is the request code that must come back to the target.
        dialog.setTargetFragment(target, 7);
        dialog.showNow(fm, "dialog");
        // Written straight into the dialog's field after it is shown; this is the code the target
        // must receive.
        dialog.mResultCode = Activity.RESULT_OK;
        dialog.dismiss();
        // Runs the work queued on the main looper by the dismissal before the codes are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, target.requestCode);
        assertEquals(Activity.RESULT_OK, target.resultCode);
    }
}
