package io.wondrous.sns.chat.shoutouts;

public abstract class ShoutoutsViewModelProvider implements dagger.internal.Factory {
  /**
   * Builds the shoutouts view model from the fragment and factory, and passes it to dagger.internal.Preconditions.checkNotNullFromProvides before
   * returning it.
   */
  public static io.wondrous.sns.chat.shoutouts.ShoutoutsViewModel createViewModel(
      final androidx.fragment.app.Fragment fragment,
      final com.selvetor.di.viewmodel.ViewModelAssistedFactory viewModelAssistedFactory) {
    io.wondrous.sns.chat.shoutouts.ShoutoutsViewModel viewModel = ShoutoutsModule.providesViewModel(fragment, viewModelAssistedFactory);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    
    return viewModel;
  }
}
