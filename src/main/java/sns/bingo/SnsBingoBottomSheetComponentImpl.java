package sns.bingo;

/**
 * The bingo bottom sheet's graph: its own theme and the bingo component's image loader.
 */
public final class SnsBingoBottomSheetComponentImpl implements SnsBingoBottomSheetComponent {

  private final SnsBingoComponentImpl component;

  public SnsBingoBottomSheetComponentImpl(SnsBingoComponentImpl component) {
	this.component = component;
  }

  @Override
  public void inject(SnsBingoBottomSheetFragment fragment) {
	fragment.injectedTheme = SnsBingoBottomSheetModule.providesTheme();
	fragment.imageLoader = component.imageLoader;
  }
}
