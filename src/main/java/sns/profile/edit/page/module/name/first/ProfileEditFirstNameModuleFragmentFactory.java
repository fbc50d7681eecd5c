/*
 * Supplies first-name edit module fragments, each built from a view model factory and a theme read
 * from the stored providers when get runs.
 */
package sns.profile.edit.page.module.name.first;

import io.wondrous.sns.theme.SnsTheme;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class ProfileEditFirstNameModuleFragmentFactory implements Factory {
  public final Provider<ProfileEditFirstNameViewModel.Factory> factoryProvider;

  public final Provider<SnsTheme> themeProvider;

  /**
   * The view model factory arrives as a dagger InstanceFactory, which hands back one fixed
   * instance, so every fragment gets the same factory. The theme provider is asked again on each
   * call.
   */
  public ProfileEditFirstNameModuleFragmentFactory(InstanceFactory factoryProvider,
      Provider<SnsTheme> themeProvider) {
    this.factoryProvider = factoryProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public final Object get() {
    return new ProfileEditFirstNameModuleFragment(factoryProvider.get(), themeProvider.get());
  }
}
