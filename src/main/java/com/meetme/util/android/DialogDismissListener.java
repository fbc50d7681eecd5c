package com.meetme.util.android;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * An activity that receives the result of a dialog fragment that has no target fragment.
 */
public interface DialogDismissListener {

    void onDialogFragmentDismissed(int requestCode, int resultCode, @Nullable Intent data);
}
