/*
 * Only stores the Context it is given in a final field.
 */
package com.obbevio.messaging.v2.sendbar.text.formatter;

import android.content.Context;

public class GiftsEducationContentFormatter {

    public final Context context;

    public GiftsEducationContentFormatter(Context context) {
        this.context = context;
    }

}
