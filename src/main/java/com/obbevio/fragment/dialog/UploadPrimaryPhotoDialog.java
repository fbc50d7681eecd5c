package com.obbevio.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obbevio.R;

/**
 * Asks the user to upload a main photo before going on. The upload button tells the parent
 * fragment or the activity when it is an {@link UploadClickListener}.
 */
public class UploadPrimaryPhotoDialog extends TaggedDialogFragment {

    public static final String TAG = "upload_primary_photo";

    private static final String ARG_MESSAGE_RES = "message_res";

    /** Told when the user chooses to upload a photo. */
    public interface UploadClickListener {
        void onUploadClick();
    }

    public static void show(FragmentManager fragmentManager, @StringRes int messageRes) {
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_RES, messageRes);
        UploadPrimaryPhotoDialog dialog = new UploadPrimaryPhotoDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getInt(ARG_MESSAGE_RES))
                .setPositiveButton(R.string.photo_upload, (dialog, which) -> onUploadClick())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void onUploadClick() {
        Fragment parent = getParentFragment();
        if (parent instanceof UploadClickListener) {
            ((UploadClickListener) parent).onUploadClick();
        } else if (getActivity() instanceof UploadClickListener) {
            ((UploadClickListener) getActivity()).onUploadClick();
        }
    }
}
