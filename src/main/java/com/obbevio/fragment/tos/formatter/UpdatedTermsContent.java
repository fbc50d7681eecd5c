package com.obbevio.fragment.tos.formatter;

import android.content.Context;

/**
 * Holds only the context used for the updated-terms dialog text.
 */
public class UpdatedTermsContent {

    public final Context context;

    public UpdatedTermsContent(Context context) {
        this.context = context;
    }
}
