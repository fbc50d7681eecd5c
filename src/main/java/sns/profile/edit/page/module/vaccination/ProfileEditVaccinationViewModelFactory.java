/*
 * Creates vaccination edit view models from a select module chosen by the caller. The profile
 * repository is fetched from the content component's provider on each create, so every view model
 * gets whatever that provider returns at the time.
 */
package sns.profile.edit.page.module.vaccination;

import io.wondrous.sns.data.SnsProfileRepository;

import sns.profile.edit.config.ProfileEditSelectModule;
import sns.profile.edit.page.content.ProfileEditContentComponent;

public final class ProfileEditVaccinationViewModelFactory implements ProfileEditVaccinationViewModel.Factory {
  public final ProfileEditContentComponent contentComponent;

  public ProfileEditVaccinationViewModelFactory(ProfileEditContentComponent contentComponent) {
    this.contentComponent = contentComponent;
  }

  @Override
  public final ProfileEditVaccinationViewModel create(ProfileEditSelectModule selectModule) {
    // The select module goes first and the repository second. The cast fails with a
    // ClassCastException if the provider returns another type.
    return new ProfileEditVaccinationViewModel(selectModule, (SnsProfileRepository) contentComponent.profileRepositoryProvider.get());
  }
}
