package sns.bingo;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;

/**
 * The bingo card's graph for one fragment: the bingo theme, the view model (over the data
 * component's gifts and config repositories, kept in the fragment's view model store) and the
 * bingo component's image loader.
 */
public final class SnsBingoMainComponentImpl implements SnsBingoMainComponent {

  private final SnsBingoComponentImpl component;

  private final Fragment fragment;

  public SnsBingoMainComponentImpl(SnsBingoComponentImpl component, Fragment fragment) {
	this.component = component;
	this.fragment = fragment;
  }

  @Override
  public void inject(SnsBingoFragment instance) {
	instance.injectedTheme = SnsBingoMainModule.providesTheme();
	instance.viewModel = SnsBingoMainModule.providesViewModel(fragment, new ViewModelAssistedFactory(
		() -> new SnsBingoViewModel((GiftsRepository) component.bottomSheetProvider.get(),
			(ConfigRepository) component.mainProvider.get())));
	instance.imageLoader = component.imageLoader;
  }
}
