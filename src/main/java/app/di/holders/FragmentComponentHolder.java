/*
 * Creates a platform fragment's component on first request and caches it. It takes the host
 * activity's component from ActivityComponentProvider, copies that component's application, user
 * and activity-level parts, and adds the fragment.
 */
package app.di.holders;

import android.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import components.ApplicationComponent;
import components.UserComponent;

import dependencies.ScopedComponent;

import injection.ActivityComponentProvider;

import io.adjoe.protection.c0_2;

import platformfragmentscope.PlatformFragmentComponent;

/**
 * Lazily creates and caches the component of a platform fragment.
 */
public final class FragmentComponentHolder {
    public final Fragment fragment;
    public ScopedComponent fragmentComponent;
    public ScopedComponent presenterComponent;

    public FragmentComponentHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public final PlatformFragmentComponent getFragmentComponent() {
        if (fragmentComponent == null) {
            // Needs the fragment attached to a FragmentActivity whose component is a
            // ScopedComponent. A different host or component type makes these casts throw
            // ClassCastException.
            ScopedComponent activityComponent =
                (ScopedComponent) ActivityComponentProvider.get((FragmentActivity) fragment.getActivity());
            c0_2 builder = new c0_2((ApplicationComponent) activityComponent.second,
                (UserComponent) activityComponent.third,
                (ScopedComponent) activityComponent.fourth);
            builder.g_3 = fragment;
            fragmentComponent = new ScopedComponent((ApplicationComponent) builder.d,
                (UserComponent) builder.e,
                (ScopedComponent) builder.f,
                fragment,
                0);
        }
        return fragmentComponent;
    }
}
