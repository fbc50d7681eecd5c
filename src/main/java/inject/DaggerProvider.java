package inject;

import dagger.internal.Factory;

/**
 * The provider that the generated module factories implement: Dagger's own factory type.
 */
public interface DaggerProvider<T> extends Factory<T> {
}
