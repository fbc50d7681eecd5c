/*
 * Routes one wrapped provider through one of three SnsProfileEditModule methods, chosen by an
 * integer selector, and rejects a null result from the module. In the component, selector 0 serves
 * the theme, 1 turns a set of factories into a FragmentFactory, and 2 serves the profile
 * repository.
 */
package sns.profile.edit;

import androidx.fragment.app.FragmentFactory;

import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.theme.SnsTheme;

import java.util.Set;

import javax.inject.Provider;

public final class SnsProfileEditDependencyProvider implements dagger.internal.Factory {

    /**
     * Only 0 and 1 are matched; any other value, including the 2 the component uses, takes the
     * repository branch.
     */
    public final int selector;

    public final Provider delegateProvider;

    public SnsProfileEditDependencyProvider(dagger.internal.Factory gsonProvider, int selector) {
        this.selector = selector;
        delegateProvider = gsonProvider;
    }

    @Override
    public final Object get() {
        // The selector decides the cast, so a wrapped provider of the wrong type throws
        // ClassCastException.
        switch (selector) {
            case 0:
                // theme
                SnsTheme theme = SnsProfileEditModule.INSTANCE.provides(
                        (SnsTheme) delegateProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(theme);
                return theme;
            case 1:
                // fragment factory from the set of factories
                FragmentFactory fragmentFactory = SnsProfileEditModule.INSTANCE.providesFragmentFactory(
                        (Set) delegateProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(fragmentFactory);
                return fragmentFactory;
            default:
                // profile repository
                SnsProfileRepository repository = SnsProfileEditModule.INSTANCE.providesProfileRepo(
                        (SnsProfileRepository) delegateProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(repository);
                return repository;
        }
    }
}
