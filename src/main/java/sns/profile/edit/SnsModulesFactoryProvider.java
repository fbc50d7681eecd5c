/*
 * Wraps SnsProfileEditModule.providesModulesFactory in the Dagger Factory interface so the graph
 * can resolve a modules SnsFragmentFactory on demand. The five providers are stored at
 * construction and read only in get(). get() pulls the profile repository, config repository,
 * theme, places component and formatters component, passes them to the module in that order, and
 * rejects a null result.
 */
package sns.profile.edit;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.places.SnsPlacesComponent;
import io.wondrous.sns.theme.SnsTheme;

import javax.inject.Provider;

import sns.androidx.fragment.SnsFragmentFactory;
import sns.profile.view.formatter.SnsProfileFormattersComponent;

public final class SnsModulesFactoryProvider implements dagger.internal.Factory {

    public final Provider profileRepositoryProvider;

    public final Provider configRepositoryProvider;

    public final Provider themeProvider;

    public final Provider placesProvider;

    public final Provider formattersProvider;

    public SnsModulesFactoryProvider(
            Provider profileRepositoryProvider,
            Provider configRepositoryProvider,
            Provider themeProvider,
            Provider placesProvider,
            dagger.internal.InstanceFactory formattersProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.themeProvider = themeProvider;
        this.placesProvider = placesProvider;
        this.formattersProvider = formattersProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so every get() re-resolves all five providers and calls
        // providesModulesFactory again. A provider that yields the wrong type fails its cast with
        // ClassCastException.
        SnsFragmentFactory factory = SnsProfileEditModule.INSTANCE.providesModulesFactory(
                (SnsProfileRepository) profileRepositoryProvider.get(),
                (ConfigRepository) configRepositoryProvider.get(),
                (SnsTheme) themeProvider.get(),
                (SnsPlacesComponent) placesProvider.get(),
                (SnsProfileFormattersComponent) formattersProvider.get()
                );
        // Throws NullPointerException if the module method returns null, so callers never receive
        // a null factory.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
