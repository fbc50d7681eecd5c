/*
 * Shows a titled list of photo actions and forwards the chosen row to a listener. The listener is
 * resolved in onAttach and cleared in onDetach, so clicks reach it only while the fragment is
 * attached. Row positions map in order to edit caption, make primary, delete photo and report
 * abuse.
 */
package com.obbevio.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.obbevio.R;
import com.obbevio.util.FragmentUtils;
import com.obbevio.view.TaggedAlertDialog;

public class PhotoOptionsDialog extends DialogFragment {

    /********* Constants *********/

    public static final int DEFAULT_FLAGS = 0;


    /********* Interfaces *********/

    public interface OnPhotoOptionsListener {
        void onEditCaption();
        void onMakePrimary();
        void onDeletePhoto();
        void onReportAbuse();
    }


    /********* Fields *********/

    public OnPhotoOptionsListener listener;


    /********* Lifecycle methods *********/

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The lookup result is cast to the interface, so it throws ClassCastException if the
        // returned object does not implement OnPhotoOptionsListener.
        listener = (OnPhotoOptionsListener) FragmentUtils.findListener(this, OnPhotoOptionsListener.class);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return TaggedAlertDialog.create(requireContext())
                .setTitle(R.string.title_photo_options)
                .setItems(R.array.photo_options_primary, this::onPrimaryOptionClicked)
                .create();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping the reference releases the host once the fragment is detached.
        listener = null;
    }


    /********* Private methods *********/
    private void onPrimaryOptionClicked(DialogInterface dialogInterface, int itemIndex) {
        // Indexes are positions in R.array.photo_options_primary, so reordering that array changes
        // which callback a row fires. For example, tapping the second row (index 1) calls
        // onMakePrimary, and any index outside 0 to 3 throws.
        switch (itemIndex) {
            case 0:
                listener.onEditCaption();
                break;
            case 1:
                listener.onMakePrimary();
                break;
            case 2:
                listener.onDeletePhoto();
                break;
            case 3:
                listener.onReportAbuse();
                break;
            default:
                throw new IllegalArgumentException("Received illegal item index: " + itemIndex);
        }
    }
}
