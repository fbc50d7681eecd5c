package scope;

import android.app.Activity;

/**
 * The module of an activity-level graph: it holds the activity the graph was built for, which the
 * graph's activity-scoped bindings (its view models, its animation display) are made over.
 */
public final class ActivityModule {

    public final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}
