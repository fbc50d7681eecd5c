/*
 * Lazily builds and caches a chain of three user-scoped components for an authenticated activity.
 * The chain runs from a UserComponent created for the activity's primary user ID, to an
 * activity-level user component with the activity bound, to a local component built from that.
 * Each getter builds its component only when the field is null and reuses the cached instance
 * after that. Each getter also calls its parent's getter, so asking for the local component builds
 * the whole chain.
 */
package com.obbevio.di.helper;

import androidx.annotation.Nullable;

import com.obbevio.activity.TaggedAuthBaseActivity;
import com.obbevio.di.Dagger2;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.ActivityUserLocalComponent;

public class ActivityUserComponentHelper {

    public final TaggedAuthBaseActivity activity;

    @Nullable
    public UserComponent userComponent;

    @Nullable
    public ActivityUserComponent activityUserComponent;

    @Nullable
    public ActivityUserLocalComponent activityUserLocalComponent;

    public ActivityUserComponentHelper(TaggedAuthBaseActivity activity) {
        this.activity = activity;
    }

    public ActivityUserComponent activityUserComponent() {
        if (activityUserComponent == null) {
            // Going through userComponent() here makes sure the user component exists before the
            // activity component is derived from it.
            activityUserComponent = userComponent()
                    .activityComponentBuilder()
                    .activity(activity)
                    .build();
        }
        return activityUserComponent;
    }

    public ActivityUserLocalComponent activityUserLocalComponent() {
        if (activityUserLocalComponent == null) {
            activityUserLocalComponent = activityUserComponent().activityUserLocalComponentBuilder().build();
        }
        return activityUserLocalComponent;
    }

    public UserComponent userComponent() {
        if (userComponent == null) {
            // The user ID is read only on the first call. The cached component stays tied to that
            // user even if getPrimaryUserId later returns a different ID.
            String userId = activity.getPrimaryUserId();
            userComponent = Dagger2.fromContext(activity).createUserComponent(userId);
        }
        return userComponent;
    }
}
