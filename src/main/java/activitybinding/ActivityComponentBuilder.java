/*
 * Dagger builder contract whose activity method binds the given FragmentActivity into the graph
 * being built.
 */
package activitybinding;

import androidx.fragment.app.FragmentActivity;

import dagger.BindsInstance;

public interface ActivityComponentBuilder {
    @BindsInstance
    ActivityComponentBuilder activity(FragmentActivity activity);
}
