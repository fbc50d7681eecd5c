/*
 * Maps a billing error to a localized message from the app's string resources.
 */
package com.obbevio.billing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obbevio.R;

/**
 * Turns a BillingError into the text shown to the user.
 */
public final class BillingErrorMapper {

    private BillingErrorMapper() {
    }

    @NonNull
    public static String getString(@NonNull Context context, @NonNull BillingError error) {
        switch (error) {
            case FailedCreateOrder:
                return context.getString(R.string.store_error_still_processing);
            // UserCancelled falls through to here and gets the unknown-reason text.
            default:
                return context.getString(R.string.store_error_unknown_reason);
        }
    }
}
