package lookup;

import android.view.View;

import com.obbevio.di.Dagger2;

import components.ComponentHolder;

/**
 * Finds the application component for a view, from the application its context belongs to.
 */
public final class ComponentLookup {

    private ComponentLookup() {
    }

    public static ComponentHolder find(View view) {
        return new ComponentHolder(Dagger2.fromContext(view.getContext()).getAppComponent());
    }
}
