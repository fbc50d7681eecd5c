/*
 * Creates full-name edit view models from caller-supplied args. It fetches the profile repository
 * from the content component's provider on each create call, not once at construction.
 */
package sns.profile.edit.page.module.name.full;

import io.wondrous.sns.data.SnsProfileRepository;

import sns.profile.edit.page.content.ProfileEditContentComponent;

public final class ProfileEditFullNameViewModelFactory implements ProfileEditFullNameViewModel.Factory {
  public final ProfileEditContentComponent contentComponent;

  public ProfileEditFullNameViewModelFactory(ProfileEditContentComponent contentComponent) {
    this.contentComponent = contentComponent;
  }

  @Override
  public final ProfileEditFullNameViewModel create(ProfileEditFullNameArgs args) {
    // The cast narrows the provider's untyped result. A provider yielding anything but an
    // SnsProfileRepository fails here with a ClassCastException.
    return new ProfileEditFullNameViewModel(args, (SnsProfileRepository) contentComponent.profileRepositoryProvider.get());
  }
}
