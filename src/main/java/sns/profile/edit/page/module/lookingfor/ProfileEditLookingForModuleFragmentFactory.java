/*
 * Builds a new looking-for edit module fragment on each get call. The theme, view model factory
 * and formatter providers are each asked for a value at that moment, and the three values go to
 * the fragment constructor in that order.
 */
package sns.profile.edit.page.module.lookingfor;

import io.wondrous.sns.theme.SnsTheme;

import javax.inject.Provider;

import sns.profile.view.formatter.SnsLookingForFormatter;

import dagger.internal.Factory;

public final class ProfileEditLookingForModuleFragmentFactory implements Factory {
  public final Provider<SnsTheme> themeProvider;

  public final Provider<ProfileEditLookingForViewModel.Factory> factoryProvider;

  public final Provider<SnsLookingForFormatter> formatterProvider;

  public ProfileEditLookingForModuleFragmentFactory(Provider<SnsTheme> themeProvider,
      Provider<ProfileEditLookingForViewModel.Factory> factoryProvider,
      Provider<SnsLookingForFormatter> formatterProvider) {
    this.themeProvider = themeProvider;
    this.factoryProvider = factoryProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public final Object get() {
    // Each call makes its own fragment. Whether the three parts are shared between fragments
    // depends only on what the injected providers return.
    return new ProfileEditLookingForModuleFragment(themeProvider.get(), factoryProvider.get(), formatterProvider.get());
  }
}
