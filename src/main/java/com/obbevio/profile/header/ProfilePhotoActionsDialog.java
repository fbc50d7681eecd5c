/*
 * Shows a list dialog of profile-photo options and forwards the tapped row to a listener. The
 * listener is obtained in onAttach and cleared in onDetach, so row taps reach it only while the
 * fragment is attached. onCreateDialog builds the rows from the profile_photo_options array and
 * maps row positions 0, 1 and 2 to the view-detail, change-photo and edit-thumbnail callbacks, in
 * that order.
 */
package com.obbevio.profile.header;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.util.FragmentUtils;
import com.obbevio.view.TaggedDialogBuilder;

public class ProfilePhotoActionsDialog extends DialogFragment {

    public ProfilePhotoActionsDialogListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = FragmentUtils.findListener(this, ProfilePhotoActionsDialogListener.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new TaggedDialogBuilder(getActivity());
        builder.items(R.array.profile_photo_options);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // Positions follow the order of the string array, not the interface's method
                // order. Any other position falls through with no case, so a new array entry needs
                // a matching case here.
                switch (position) {
                    case 0:
                        listener.onViewDetailClick();
                        break;
                    case 1:
                        listener.onChangePhotoClick();
                        break;
                    case 2:
                        listener.onEditThumbnailClick();
                        break;
                }
            }
        });
        return builder.build();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so the detached fragment no longer keeps it reachable.
        listener = null;
    }

    public interface ProfilePhotoActionsDialogListener {

        void onViewDetailClick();

        void onEditThumbnailClick();

        void onChangePhotoClick();
    }
}
