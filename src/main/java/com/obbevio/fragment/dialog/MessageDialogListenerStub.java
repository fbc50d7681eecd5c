package com.obbevio.fragment.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A {@link MessageDialog.MessageDialogListener} that does nothing; callers override the buttons
 * they need.
 */
public class MessageDialogListenerStub implements MessageDialog.MessageDialogListener {
    @Override
    public void onMessageDialogPositiveClick(DialogFragment dialog, Bundle data) {
    }

    @Override
    public void onMessageDialogNegativeClick(DialogFragment dialog, Bundle data) {
    }
}
