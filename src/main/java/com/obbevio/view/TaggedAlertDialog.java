package com.obbevio.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Starts the alert dialogs that screens build and show.
 */
public final class TaggedAlertDialog {

    private TaggedAlertDialog() {
    }

    public static AlertDialog.Builder create(Context context) {
        return new AlertDialog.Builder(context);
    }
}
