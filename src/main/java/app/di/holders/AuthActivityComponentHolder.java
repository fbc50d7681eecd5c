/*
 * Builds a chain of three components for an authenticated activity, creating each on first request
 * and then caching it. The first is the user graph for the activity's primary user. The second is
 * an activity-level component made from that graph's parts plus the activity. The third is a
 * presenter component made from the activity-level component's parts. Each getter calls the one
 * before it, so any getter fills in all earlier caches first.
 */
package app.di.holders;

import androidx.fragment.app.FragmentActivity;

import authscope.AuthActivityComponent;
import authscope.AuthPresenterComponent;

import com.obbevio.activity.TaggedAuthBaseActivity;

import components.ActivityUserComponent;
import components.ApplicationComponent;
import components.UserComponent;

import app.core.AppHelper;

import dependencies.ScopedComponent;

import injection.ComponentProvider;

import userscope.UserGraph;

/**
 * Lazily creates and caches the components of an authenticated activity.
 */
public final class AuthActivityComponentHolder {
    public final TaggedAuthBaseActivity activity;
    public UserGraph primaryComponent;
    public ScopedComponent componentActivity;
    public ActivityUserComponent componentPresenter;

    public AuthActivityComponentHolder(TaggedAuthBaseActivity activity) {
        this.activity = activity;
    }

    public final UserGraph getPrimaryComponent() {
        if (primaryComponent == null) {
            // The primary user id is read only on this first call. The graph fetched for it is
            // kept for the holder's lifetime, even if the activity later reports another id.
            String id = activity.getPrimaryUserId();
            primaryComponent = ComponentProvider.from(activity).userGraph(id);
        }
        return primaryComponent;
    }

    public final AuthActivityComponent getAuthComponent() {
        if (componentActivity == null) {
            UserComponent userComponent = (UserComponent) getPrimaryComponent();
            AppHelper helper = new AppHelper(userComponent.appComponent, userComponent.userComponent);
            helper.third = activity;
            componentActivity = new ScopedComponent((ApplicationComponent) helper.first,
                (UserComponent) helper.second,
                (FragmentActivity) helper.third,
                0);
        }
        return componentActivity;
    }

    public final AuthPresenterComponent getAuthPresenterComponent() {
        if (componentPresenter == null) {
            ScopedComponent authComponent = (ScopedComponent) getAuthComponent();
            // The auth component's second, third and fourth values are passed on unchanged, so the
            // presenter shares the same application, user and activity-level parts.
            AppHelper helper = new AppHelper((ApplicationComponent) authComponent.second,
                (UserComponent) authComponent.third,
                (ScopedComponent) authComponent.fourth);
            componentPresenter = new ActivityUserComponent((ApplicationComponent) helper.first,
                (UserComponent) helper.second,
                (ScopedComponent) helper.third);
        }
        return componentPresenter;
    }
}
