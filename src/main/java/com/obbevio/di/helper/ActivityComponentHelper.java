/*
 * Lazily builds and caches the Dagger components for one activity. The application component is
 * found through the activity's context, an activity component is built from it with the activity
 * bound, and a local component is built from that activity component. Each getter builds on its
 * first call and returns the cached instance afterwards, and activityLocalComponent() triggers
 * activityComponent() first.
 */
package com.obbevio.di.helper;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.di.Dagger2;
import com.obbevio.di.graph.ApplicationComponent;
import com.obbevio.di.graph.activity.ActivityComponent;
import com.obbevio.di.graph.activity.ActivityLocalComponent;

public class ActivityComponentHelper {

    public final FragmentActivity activity;

    @Nullable
    public ActivityComponent activityComponent;

    @Nullable
    public ActivityLocalComponent activityLocalComponent;

    /**
     * Kept so the Dagger2.fromContext lookup runs at most once. If this field is assigned before
     * the first activityComponent() call, that value is used instead of the lookup.
     */
    @Nullable
    public ApplicationComponent applicationComponent;

    public ActivityComponentHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public ActivityComponent activityComponent() {
        if (activityComponent == null) {
            if (applicationComponent == null) {
                applicationComponent = Dagger2.fromContext(activity).getAppComponent();
            }
            // The activity is bound into the builder, so the component's graph can inject this
            // activity.
            activityComponent = applicationComponent.activityComponentBuilder()
                    .activity(activity)
                    .build();
        }
        return activityComponent;
    }

    public ActivityLocalComponent activityLocalComponent() {
        if (activityLocalComponent == null) {
            // Calling the getter rather than reading the field makes sure the parent exists first.
            activityLocalComponent = activityComponent().localComponentBuilder().build();
        }
        return activityLocalComponent;
    }
}
