package com.obbevio.fragment.tos.formatter;

import android.content.Context;

/**
 * Holds only the context used for the decline-confirmation text.
 */
public class UpdatedTermsConfirmContent {

    public final Context context;

    public UpdatedTermsConfirmContent(Context context) {
        this.context = context;
    }
}
