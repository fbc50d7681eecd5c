/*
 * Creates a fragment's component and its presenter component on first request and caches both. The
 * activity-level component is taken from the host when the host is a TaggedActivity; otherwise a
 * new ActivityComponentHolder builds it. Its parts plus the fragment make the fragment component,
 * whose parts in turn make the presenter component.
 */
package app.di.holders;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.c0_2;

import com.obbevio.activity.TaggedActivity;

import components.ApplicationComponent;

import app.core.AppHelper;

import dependencies.ScopedComponent;

import taggedfragmentscope.TaggedFragmentComponent;
import taggedfragmentscope.TaggedFragmentPresenterComponent;

/**
 * Lazily creates and caches the components of a fragment hosted by an activity.
 */
public final class TaggedFragmentComponentHolder {
    public final Fragment fragment;

    /**
     * Two unrelated classes share the name c0_2 here. The imported one is the fragment-level type
     * stored in this field, while the fully qualified one is the activity-level type.
     */
    public c0_2 fragmentComponent;
    public ScopedComponent presenterComponent;

    public TaggedFragmentComponentHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public final TaggedFragmentComponent getFragmentComponent() {
        if (fragmentComponent == null) {
            // requireActivity throws IllegalStateException when the fragment is not attached. For
            // a host that is not a TaggedActivity, the throwaway holder builds a fresh
            // activity-level component, so this fragment gets its own instance rather than one
            // cached elsewhere.
            FragmentActivity activity = fragment.requireActivity();
            io.adjoe.protection.c0_2 activityComponent = (io.adjoe.protection.c0_2)
                ((activity instanceof com.obbevio.activity.TaggedActivity) ?
                    ((TaggedActivity) activity).activityComponent() :
                    new ActivityComponentHolder(activity).getActivityComponent());
            AppHelper helper = new AppHelper((ApplicationComponent) activityComponent.e,
                (io.adjoe.protection.c0_2) activityComponent.f);
            helper.third = fragment;
            fragmentComponent = new c0_2((ApplicationComponent) helper.first,
                (io.adjoe.protection.c0_2) helper.second,
                fragment,
                0);
        }
        return fragmentComponent;
    }

    public final TaggedFragmentPresenterComponent getFragmentPresenterComponent() {
        if (presenterComponent == null) {
            c0_2 fragmentScope = (c0_2) getFragmentComponent();
            AppHelper helper = new AppHelper((ApplicationComponent) fragmentScope.e,
                (io.adjoe.protection.c0_2) fragmentScope.f,
                (c0_2) fragmentScope.g_3);
            presenterComponent = new ScopedComponent((ApplicationComponent) helper.first,
                (io.adjoe.protection.c0_2) helper.second,
                (c0_2) helper.third,
                0);
        }
        return presenterComponent;
    }
}
