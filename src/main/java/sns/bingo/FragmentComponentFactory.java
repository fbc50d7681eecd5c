/*
 * Builds a per-fragment component tied to the shared SnsBingoComponentImpl; a null fragment throws
 * NullPointerException before anything is built.
 */
package sns.bingo;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class FragmentComponentFactory implements SnsBingoComponent.FragmentComponent.Factory {

  private final SnsBingoComponentImpl component;

  public FragmentComponentFactory(SnsBingoComponentImpl component) {
	this.component = component;
  }

  @Override
  public SnsBingoComponent.FragmentComponent create(Fragment fragment) {
	Objects.requireNonNull(fragment);
	return new FragmentComponentImpl(this.component, fragment);
  }
}
