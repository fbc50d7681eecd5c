package io.wondrous.sns.verification;

import com.selvetor.verification.model.VerificationFlowType;

import dagger.internal.Factory;

/**
 * The flow type that the parent component's verification screens run for.
 */
public final class VerificationDependencyProvider implements Factory {
    public final VerificationFlowType flowType;

    public VerificationDependencyProvider(VerificationFlowType flowType) {
        this.flowType = flowType;
    }

    @Override
    public final Object get() {
        return flowType;
    }
}
