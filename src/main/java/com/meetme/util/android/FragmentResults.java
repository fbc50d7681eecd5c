package com.meetme.util.android;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Hands a fragment's result, with its target request code, to its target fragment, or, when it
 * has none, to its activity if that is a {@link DialogDismissListener}.
 */
public final class FragmentResults {

    private FragmentResults() {
    }

    @SuppressWarnings("deprecation")
    public static void deliverResult(@Nullable Intent data, @NonNull Fragment fragment, int resultCode) {
        int requestCode = fragment.getTargetRequestCode();
        Fragment target = fragment.getTargetFragment();
        if (target != null) {
            target.onActivityResult(requestCode, resultCode, data);
        } else {
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof DialogDismissListener) {
                ((DialogDismissListener) activity).onDialogFragmentDismissed(requestCode, resultCode, data);
            }
        }
    }

    public static void deliverToTarget(@Nullable Intent data, @NonNull Fragment fragment, int resultCode) {
        deliverResult(data, fragment, resultCode);
    }

    public static void sendToTarget(@Nullable Intent data, @NonNull Fragment fragment, int resultCode) {
        deliverResult(data, fragment, resultCode);
    }
}
