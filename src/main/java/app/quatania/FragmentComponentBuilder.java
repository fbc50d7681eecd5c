package app.quatania;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;

/**
 * Builder that binds a {@link Fragment} into a fragment component.
 *
 * @param <T> the component type
 */
public interface FragmentComponentBuilder<T> {

    /**
     * Binds the {@link Fragment} this component is created for.
     *
     * @param fragment the fragment instance that this component will depend onto
     * @return this builder instance to keep configurating this component
     */
    @BindsInstance
    FragmentComponentBuilder<T> fragment(Fragment fragment);
}
