/*
 * Builds religion edit module fragments on demand. Get reads theme, view model factory and
 * formatter from their providers at call time and passes them in that order to a newly constructed
 * fragment.
 */
package sns.profile.edit.page.module.religion;

import io.wondrous.sns.theme.SnsTheme;

import javax.inject.Provider;

import sns.profile.view.formatter.SnsReligionFormatter;

import dagger.internal.Factory;

public final class ProfileEditReligionModuleFragmentFactory implements Factory {
  public final Provider<SnsTheme> themeProvider;

  public final Provider<ProfileEditReligionViewModel.Factory> factoryProvider;

  public final Provider<SnsReligionFormatter> formatterProvider;

  public ProfileEditReligionModuleFragmentFactory(Provider<SnsTheme> themeProvider,
      Provider<ProfileEditReligionViewModel.Factory> factoryProvider,
      Provider<SnsReligionFormatter> formatterProvider) {
    this.themeProvider = themeProvider;
    this.factoryProvider = factoryProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public final Object get() {
    // Each call yields a distinct fragment. This factory caches nothing, so sharing of the parts
    // is decided by the injected providers.
    return new ProfileEditReligionModuleFragment(themeProvider.get(), factoryProvider.get(), formatterProvider.get());
  }
}
