/*
 * Runs as a task that reads two values from a context and reports each to the listener only when
 * it is non-empty. The first goes under the key "gaid"; the second goes under "lat" after being
 * parsed as a boolean.
 */
package app.environment;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.c.b_2;
import com.ironsource.environment.h_2;

public final class AdIdFetcher implements Runnable {

    public final b_2 listener;
    public final Context context;

    public AdIdFetcher(b_2 listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void run() {
        b_2 listener = this.listener;
        try {
            Context context = this.context;
            if (context != null) {
                String aid = h_2.C(context);
                if (!TextUtils.isEmpty(aid)) {
                    listener.b("gaid", aid);
                }
                String lat = h_2.D(context);
                if (!TextUtils.isEmpty(lat)) {
                    listener.b("lat", Boolean.parseBoolean(lat));
                }
            }
        } catch (Exception ignore) {
        }
        // Also runs after a null context or a caught Exception, so the listener's b flag is
        // cleared to false in those cases too.
        listener.b.set(false);
    }
}
