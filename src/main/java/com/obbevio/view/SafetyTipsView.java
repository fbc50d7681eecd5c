package com.obbevio.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.obbevio.R;

/**
 * The safety tips, shown in a dialog from the drawer and from the terms text.
 */
public class SafetyTipsView extends FrameLayout {

    public SafetyTipsView(@NonNull Context context) {
        super(context);
    }

    /**
     * Shows the tips in a dialog and returns the shown dialog.
     */
    public static Dialog show(Context context) {
        return new TaggedDialogBuilder(context)
                .customView(new SafetyTipsView(context), true)
                .positiveText(R.string.ok)
                .show();
    }
}
