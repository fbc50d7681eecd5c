/*
 * Creates smoking edit module fragments when asked. Get pulls the theme, view model factory and
 * formatter from their providers at that moment and passes them in this order to a fresh fragment.
 */
package sns.profile.edit.page.module.smoking;

import io.wondrous.sns.theme.SnsTheme;

import javax.inject.Provider;

import sns.profile.view.formatter.SnsSmokerFormatter;

import dagger.internal.Factory;

public final class ProfileEditSmokingModuleFragmentFactory implements Factory {
  public final Provider<SnsTheme> themeProvider;

  public final Provider<ProfileEditSmokingViewModel.Factory> factoryProvider;

  public final Provider<SnsSmokerFormatter> formatterProvider;

  public ProfileEditSmokingModuleFragmentFactory(Provider<SnsTheme> themeProvider,
      Provider<ProfileEditSmokingViewModel.Factory> factoryProvider,
      Provider<SnsSmokerFormatter> formatterProvider) {
    this.themeProvider = themeProvider;
    this.factoryProvider = factoryProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached between calls: two get calls give two fragments, and only the providers
    // decide whether their parts are shared.
    return new ProfileEditSmokingModuleFragment(themeProvider.get(), factoryProvider.get(), formatterProvider.get());
  }
}
