/*
 * Formats a string resource whose pattern holds an {app_name} placeholder and fills it with the
 * app_name string; Phrase rejects a pattern that lacks that key.
 */
package com.obbevio.util;

import android.content.Context;

import androidx.annotation.StringRes;

import com.squareup.phrase.Phrase;
import com.obbevio.R;

public class PhraseStrings {
    public static CharSequence formatWithAppName(Context context, @StringRes int res) {
        Phrase phrase = Phrase.from(context.getResources(), res);
        phrase.put("app_name", context.getString(R.string.app_name));
        return phrase.format();
    }
}
