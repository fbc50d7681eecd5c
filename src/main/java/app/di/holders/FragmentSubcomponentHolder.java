/*
 * Creates a fragment's component and then its presenter component, each on first request and then
 * cached. The fragment component copies the application, user and activity-level parts of the host
 * activity's ScopedComponent and adds the fragment. The presenter component copies the fragment
 * component's second to fifth values, so it sits below that same fragment scope.
 * getPresenterComponent goes through getFragmentComponent, so it always fills the first cache too.
 */
package app.di.holders;

import androidx.fragment.app.Fragment;

import components.ApplicationComponent;
import components.FragmentUserComponent;
import components.UserComponent;

import dependencies.ScopedComponent;

import fragmentscope.FragmentComponent;
import fragmentscope.FragmentPresenterComponent;

import injection.ActivityComponentProvider;

import io.adjoe.protection.c0_2;

/**
 * Lazily creates and caches the components of a fragment.
 */
public final class FragmentSubcomponentHolder {
    public final Fragment fragment;
    public ScopedComponent fragmentComponent;
    public FragmentUserComponent presenterComponent;

    public FragmentSubcomponentHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public final FragmentComponent getFragmentComponent() {
        if (fragmentComponent == null) {
            // The host activity's component must be a ScopedComponent, or the cast throws
            // ClassCastException. The fragment must be attached for getActivity to return that
            // host.
            ScopedComponent activityComponent =
                (ScopedComponent) ActivityComponentProvider.get(fragment.getActivity());
            c0_2 builder = new c0_2((ApplicationComponent) activityComponent.second,
                (UserComponent) activityComponent.third,
                (ScopedComponent) activityComponent.fourth,
                (Object) null);
            builder.g_3 = fragment;
            fragmentComponent = new ScopedComponent((ApplicationComponent) builder.d,
                (UserComponent) builder.e,
                (ScopedComponent) builder.f,
                fragment,
                0);
        }
        return fragmentComponent;
    }

    public final FragmentPresenterComponent getPresenterComponent() {
        if (presenterComponent == null) {
            ScopedComponent fragmentScope = (ScopedComponent) getFragmentComponent();
            c0_2 builder = new c0_2((ApplicationComponent) fragmentScope.second,
                (UserComponent) fragmentScope.third,
                (ScopedComponent) fragmentScope.fourth,
                (ScopedComponent) fragmentScope.fifth,
                0);
            presenterComponent = new FragmentUserComponent((ApplicationComponent) builder.d,
                (UserComponent) builder.e,
                (ScopedComponent) builder.f,
                (ScopedComponent) builder.g_3);
        }
        return presenterComponent;
    }
}
