/*
 * Dagger component that holds a VerificationRepository and a VerificationNavigator given to its
 * Builder and returns those same instances from repository() and navigator(). Both setters reject
 * null, and build() goes ahead only when both were set.
 */
package io.wondrous.sns.di;

import com.selvetor.verification.VerificationRepository;
import com.selvetor.verification.navigation.VerificationNavigator;

import dagger.internal.Preconditions;

public final class DaggerVerificationComponent implements VerificationComponent {
  public final VerificationRepository repository;
  public final VerificationNavigator navigator;

  public DaggerVerificationComponent(VerificationRepository repository, VerificationNavigator navigator) {
    this.repository = repository;
    this.navigator = navigator;
  }

  public static VerificationComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public VerificationNavigator navigator() {
    return navigator;
  }

  @Override
  public VerificationRepository repository() {
    return repository;
  }

  /**
   * Both fields stay null until their setters run; build() reads them once, and the component
   * keeps those references.
   */
  public static final class Builder implements VerificationComponent.Builder {
    public VerificationRepository repository;
    public VerificationNavigator navigator;

    @Override
    public VerificationComponent build() {
      // Throws IllegalStateException naming the missing type when either dependency was never set.
      Preconditions.checkBuilderRequirement(repository, VerificationRepository.class);
      Preconditions.checkBuilderRequirement(navigator, VerificationNavigator.class);
      return new DaggerVerificationComponent(
          repository,
          navigator);
    }

    @Override
    public VerificationComponent.Builder navigator(VerificationNavigator navigator) {
      if (navigator == null) {
        throw null;
      }
      this.navigator = navigator;
      return this;
    }

    @Override
    public VerificationComponent.Builder repository(VerificationRepository repository) {
      if (repository == null) {
        throw null;
      }
      this.repository = repository;
      return this;
    }
  }
}
