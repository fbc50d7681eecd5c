/*
 * Supplies the verification repository by asking the component again on each get(); nothing is
 * cached here.
 */
package io.wondrous.sns.verification;

import com.selvetor.verification.VerificationRepository;

import io.wondrous.sns.di.VerificationComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The verification component's repository, asked for anew on every get().
 */
public final class VerificationRepositoryProvider implements Factory {
    public final VerificationComponent component;

    public VerificationRepositoryProvider(VerificationComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        VerificationRepository repository = component.repository();
        // Throws a NullPointerException when the component returns null, instead of passing the
        // null on.
        Preconditions.checkNotNullFromComponent(repository);
        return repository;
    }
}
