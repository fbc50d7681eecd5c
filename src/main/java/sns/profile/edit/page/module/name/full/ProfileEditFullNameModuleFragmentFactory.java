/*
 * Supplies full-name edit module fragments, passing the view model factory first and the theme
 * second to each new fragment built in get.
 */
package sns.profile.edit.page.module.name.full;

import io.wondrous.sns.theme.SnsTheme;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class ProfileEditFullNameModuleFragmentFactory implements Factory {
  public final Provider<ProfileEditFullNameViewModel.Factory> factoryProvider;

  public final Provider<SnsTheme> themeProvider;

  /**
   * The InstanceFactory fills a field typed as a provider of the view model factory, so it must
   * wrap an object of that type, or get fails with a ClassCastException.
   */
  public ProfileEditFullNameModuleFragmentFactory(InstanceFactory factoryProvider,
      Provider<SnsTheme> themeProvider) {
    this.factoryProvider = factoryProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public final Object get() {
    return new ProfileEditFullNameModuleFragment(factoryProvider.get(), themeProvider.get());
  }
}
