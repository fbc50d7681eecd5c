package io.wondrous.sns.verification.terms;

import com.selvetor.verification.model.VerificationFlowType;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The flow type the terms screen runs for, taken from the given provider on every get().
 */
public final class TermsDependencyProvider implements Factory {
    public final Provider dependencyProvider;

    public TermsDependencyProvider(Provider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        VerificationFlowType flowType = (VerificationFlowType) dependencyProvider.get();
        Preconditions.checkNotNullFromProvides(flowType);
        return flowType;
    }
}
