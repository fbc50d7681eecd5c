/*
 * Supplies search-gender edit module fragments, built in get from the view model factory and then
 * the theme.
 */
package sns.profile.edit.page.module.searchGender;

import io.wondrous.sns.theme.SnsTheme;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class ProfileEditSearchGenderModuleFragmentFactory implements Factory {
  public final Provider<ProfileEditSearchGenderViewModel.Factory> factoryProvider;

  public final Provider<SnsTheme> themeProvider;

  /**
   * A dagger InstanceFactory returns the same object on every get, so all fragments share one view
   * model factory. The theme is requested from its provider per call.
   */
  public ProfileEditSearchGenderModuleFragmentFactory(InstanceFactory factoryProvider,
      Provider<SnsTheme> themeProvider) {
    this.factoryProvider = factoryProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public final Object get() {
    return new ProfileEditSearchGenderModuleFragment(factoryProvider.get(), themeProvider.get());
  }
}
