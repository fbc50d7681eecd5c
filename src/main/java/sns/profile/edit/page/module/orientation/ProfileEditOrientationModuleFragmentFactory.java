package sns.profile.edit.page.module.orientation;

import io.wondrous.sns.theme.SnsTheme;

import javax.inject.Provider;

import sns.profile.view.formatter.SnsOrientationFormatter;

import dagger.internal.Factory;

/**
 * Builds the orientation edit fragment from the theme, view-model factory and orientation
 * formatter providers.
 */
public final class ProfileEditOrientationModuleFragmentFactory implements Factory {
  public final Provider<SnsTheme> themeProvider;

  public final Provider<ProfileEditOrientationViewModel.Factory> factoryProvider;

  public final Provider<SnsOrientationFormatter> formatterProvider;

  public ProfileEditOrientationModuleFragmentFactory(Provider<SnsTheme> themeProvider,
      Provider<ProfileEditOrientationViewModel.Factory> factoryProvider,
      Provider<SnsOrientationFormatter> formatterProvider) {
    this.themeProvider = themeProvider;
    this.factoryProvider = factoryProvider;
    this.formatterProvider = formatterProvider;
  }

  /**
   * A new fragment comes back from every call, since all three providers are asked again each
   * time.
   */
  @Override
  public final Object get() {
    return new ProfileEditOrientationModuleFragment(themeProvider.get(), factoryProvider.get(), formatterProvider.get());
  }
}
