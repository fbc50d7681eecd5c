package navigation;

import android.content.Context;

/**
 * The app's one shared navigator, made from the application Context.
 */
public class Navigator {
    public final Context context;

    public Navigator(Context context) {
        this.context = context;
    }
}
