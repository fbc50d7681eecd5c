/*
 * Root bingo component: it holds the image loader and two SnsDataRepositoryProvider instances made
 * from the same data component with different selector values. It also hands out fragment
 * component factories bound to itself.
 */
package sns.bingo;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.SnsDataRepositoryProvider;

public final class SnsBingoComponentImpl extends SnsBingoComponent {

  private final SnsBingoComponentImpl self = this;

  final SnsDataRepositoryProvider bottomSheetProvider;

  final SnsDataRepositoryProvider mainProvider;

  public final ImageLoader imageLoader;

  public SnsBingoComponentImpl(SnsDataComponent dataComponent, ImageLoader imageLoader) {
	this.imageLoader = imageLoader;
	this.bottomSheetProvider = new SnsDataRepositoryProvider(dataComponent, 20);
	this.mainProvider = new SnsDataRepositoryProvider(dataComponent, 19);
  }

  @Override
  public SnsBingoComponent.FragmentComponent.Factory fragmentFactory() {
	// Each call returns a new factory, but every factory refers to this same instance.
	return new FragmentComponentFactory(self);
  }
}
