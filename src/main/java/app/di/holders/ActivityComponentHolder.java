/*
 * Builds an activity's dependency component and its presenter component on first request, then
 * returns the same instances on later calls, one set per holder. getPresenterComponent calls
 * getActivityComponent first. Asking for the presenter component alone therefore still creates and
 * caches the activity component, and both rest on the application graph fetched once through
 * ComponentProvider.
 */
package app.di.holders;

import androidx.fragment.app.FragmentActivity;

import activityscope.ActivityComponent;
import activityscope.ActivityPresenterComponent;

import builders.ComponentBuilder;

import components.ApplicationComponent;
import components.ApplicationGraph;

import dependencies.ScopedComponent;

import injection.ComponentProvider;

import io.adjoe.protection.c0_2;

/**
 * Lazily creates and caches the activity scoped components.
 */
public final class ActivityComponentHolder {

    public final FragmentActivity activity;
    /**
     * Fetched from ComponentProvider on the first getActivityComponent call and then reused. It
     * must be an ApplicationComponent, or the cast below throws ClassCastException.
     */
    public ApplicationGraph component;
    public c0_2 activityComponent;
    public ScopedComponent presenterComponent;

    public ActivityComponentHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    public final ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            if (component == null) {
                component = ComponentProvider.from(activity).applicationGraph();
            }
            ApplicationComponent applicationComponent = (ApplicationComponent) component;
            ComponentBuilder builder = new ComponentBuilder(applicationComponent.appComponent);
            builder.second = activity;
            activityComponent = new c0_2((ApplicationComponent) builder.first, activity, 0);
        }
        return activityComponent;
    }

    public final ActivityPresenterComponent getPresenterComponent() {
        if (presenterComponent == null) {
            c0_2 activityScope = (c0_2) getActivityComponent();
            // The presenter component is built from the values the cached activity component
            // holds, cast back to ApplicationComponent and c0_2, so it sits under that same
            // activity scope.
            ComponentBuilder builder = new ComponentBuilder((ApplicationComponent) activityScope.e, (c0_2) activityScope.f);
            presenterComponent = new ScopedComponent((ApplicationComponent) builder.first, (c0_2) builder.second, 0);
        }
        return presenterComponent;
    }
}
