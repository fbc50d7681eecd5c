/*
 * Places a clip on the system clipboard, one caller at a time.
 */
package com.obbevio.text;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class TaggedClipboardManager {
    public static class ClipboardListener {
    }

    /**
     * Static synchronized, so concurrent callers are serialized on the class.
     */
    public static synchronized void copyToClipboard(Context context, ClipData clip) {
        ClipboardManager clipMan = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipMan.setPrimaryClip(clip);
    }
}
