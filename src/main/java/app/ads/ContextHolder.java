/*
 * Holds a single mutable Android Context in one shared INSTANCE.
 */
package app.ads;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();
    public Context context;
}
