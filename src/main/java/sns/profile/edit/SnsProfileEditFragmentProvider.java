/*
 * Creates a new SnsProfileEditFragment on each get(), resolving the theme, the view-model factory
 * and the module adapter from its three providers in constructor order.
 */
package sns.profile.edit;

import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.theme.SnsTheme;

import javax.inject.Provider;

public final class SnsProfileEditFragmentProvider implements dagger.internal.Factory {

    public final Provider themeProvider;

    public final Provider viewModelFactoryProvider;

    /**
     * Typed as a plain Provider, but the constructor only accepts a SnsProfileEditSwitchProvider.
     * Its result is cast to SnsProfileEditModuleAdapter, so it must be built with selector 0.
     */
    public final Provider adapterProvider;

    public SnsProfileEditFragmentProvider(
            Provider themeProvider,
            Provider viewModelFactoryProvider,
            SnsProfileEditSwitchProvider adapterProvider) {
        this.themeProvider = themeProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public final Object get() {
        return new SnsProfileEditFragment(
                (SnsTheme) themeProvider.get(),
                (ViewModelProvider.Factory) viewModelFactoryProvider.get(),
                (SnsProfileEditModuleAdapter) adapterProvider.get()
        );
    }
}
