/*
 * Checks that TaggedDialogFragment.onTargetFragmentResult reaches its target fragment's
 * onActivityResult with the request code given to setTargetFragment. The target is added to a
 * started FragmentActivity first, and the dialog itself is never shown.
 */
package com.obbevio.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaggedDialogFragmentTest {

    /**
     * Records the last arguments of onActivityResult for the asserts, and is public and static so
     * the fragment framework can create it.
     */
    public static class TargetFragment extends Fragment {
        int requestCode;
        int resultCode;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    @Test
    public void aTargetResultReachesTheTargetUnderItsRequestCode() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        TargetFragment target = new TargetFragment();
        // commitNow adds the target synchronously, before it is used as a target.
        fm.beginTransaction().add(target, "target").commitNow();
        TaggedDialogFragment dialog = new TaggedDialogFragment();
        // Request code 5 is stored with the target and comes back in onActivityResult.
        dialog.setTargetFragment(target, 5);
        Intent data = new Intent();

        dialog.onTargetFragmentResult(Activity.RESULT_OK, data);

        assertEquals(5, target.requestCode);
        assertEquals(Activity.RESULT_OK, target.resultCode);
        // The very same Intent object is expected, not a copy.
        assertSame(data, target.data);
    }
}
