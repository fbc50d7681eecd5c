/*
 * Builds vaccination edit module fragments on request. On every get, the theme, view model factory
 * and formatter providers are each queried once, and the results go in that order into a new
 * fragment constructor.
 */
package sns.profile.edit.page.module.vaccination;

import io.wondrous.sns.theme.SnsTheme;

import javax.inject.Provider;

import sns.profile.view.formatter.SnsCovidVaxStatusFormatter;

import dagger.internal.Factory;

public final class ProfileEditVaccinationModuleFragmentFactory implements Factory {
  public final Provider<SnsTheme> themeProvider;

  public final Provider<ProfileEditVaccinationViewModel.Factory> factoryProvider;

  public final Provider<SnsCovidVaxStatusFormatter> formatterProvider;

  public ProfileEditVaccinationModuleFragmentFactory(Provider<SnsTheme> themeProvider,
      Provider<ProfileEditVaccinationViewModel.Factory> factoryProvider,
      Provider<SnsCovidVaxStatusFormatter> formatterProvider) {
    this.themeProvider = themeProvider;
    this.factoryProvider = factoryProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public final Object get() {
    // A fragment is never reused across calls. Any sharing of theme, factory or formatter comes
    // only from the injected providers.
    return new ProfileEditVaccinationModuleFragment(themeProvider.get(), factoryProvider.get(), formatterProvider.get());
  }
}
