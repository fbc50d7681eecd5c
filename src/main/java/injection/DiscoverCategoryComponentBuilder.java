/*
 * Assembles the discover category component. The caller sets the public fragment field, then
 * build() checks it and wraps it in a new fragment component that shares the app component.
 */
package injection;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.di.DiscoverCategoryComponentImpl;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsFragmentComponentImpl;

/**
 * Builds the discover category fragment's component; the fragment must be set before build().
 */
public final class DiscoverCategoryComponentBuilder {
    public Fragment fragment;
    public final SnsDiComponent appComponent;

    public DiscoverCategoryComponentBuilder(SnsDiComponent appComponent) {
        this.appComponent = appComponent;
    }

    public final DiscoverCategoryComponentImpl build() {
        // Throws IllegalStateException naming Fragment if the field is still null.
        dagger.internal.Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        SnsDiComponent appComponent = this.appComponent;
        // Each build() makes a new fragment component, so two calls give separate graphs over the
        // same app component.
        return new DiscoverCategoryComponentImpl(appComponent, new SnsFragmentComponentImpl(appComponent, this.fragment));
    }
}
