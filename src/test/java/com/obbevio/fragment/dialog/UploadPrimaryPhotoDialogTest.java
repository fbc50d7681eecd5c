/*
 * Checks that the positive button of UploadPrimaryPhotoDialog calls onUploadClick on the fragment
 * whose child fragment manager shows the dialog. A host fragment implementing the listener is
 * added to a started activity. The dialog is shown and then found by its tag, and the main looper
 * is idled after showing and after the click.
 */
package com.obbevio.fragment.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadPrimaryPhotoDialogTest {

    public static class HostFragment extends Fragment implements UploadPrimaryPhotoDialog.UploadClickListener {
        /**
         * Set by the listener callback and read by the final assert.
         */
        boolean uploadClicked;

        @Override
        public void onUploadClick() {
            uploadClicked = true;
        }
    }

    @Test
    public void theUploadButtonTellsTheParentFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HostFragment host = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();

        // Shown through the host's child manager, so the host is the dialog's parent fragment,
        // with a string resource id passed along.
        UploadPrimaryPhotoDialog.show(host.getChildFragmentManager(), R.string.friend_request_upload_photo);
        // Runs pending main-looper work, so the dialog has been added before it is looked up by
        // TAG.
        shadowOf(Looper.getMainLooper()).idle();
        UploadPrimaryPhotoDialog dialog = (UploadPrimaryPhotoDialog)
                host.getChildFragmentManager().findFragmentByTag(UploadPrimaryPhotoDialog.TAG);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the click run before the assert.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.uploadClicked);
    }
}
