/*
 * Pairs the shared bingo component with one fragment and returns a new subcomponent on each call.
 * The main component gets both the shared component and the fragment, while the bottom sheet
 * component gets only the shared component.
 */
package sns.bingo;

import androidx.fragment.app.Fragment;

public final class FragmentComponentImpl implements SnsBingoComponent.FragmentComponent {

  private final SnsBingoComponentImpl component;

  private final FragmentComponentImpl self = this;

  private final Fragment fragment;

  public FragmentComponentImpl(SnsBingoComponentImpl component, Fragment fragment) {
	this.component = component;
	this.fragment = fragment;
  }

  @Override
  public SnsBingoBottomSheetComponent bottomSheetComponent() {
	return new SnsBingoBottomSheetComponentImpl(component);
  }

  @Override
  public SnsBingoMainComponent mainComponent() {
	return new SnsBingoMainComponentImpl(component, fragment);
  }
}
