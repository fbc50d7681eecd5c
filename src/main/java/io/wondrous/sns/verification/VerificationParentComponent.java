/*
 * Pairs the activity hosting a verification flow with a provider that supplies that flow's type.
 * activityOf returns the stored activity after a null check that throws a NullPointerException
 * when it is missing.
 */
package io.wondrous.sns.verification;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.verification.model.VerificationFlowType;

/**
 * The activity that hosts a verification flow, with the flow type its screens run for.
 */
public final class VerificationParentComponent {
    public final FragmentActivity activity;

    public final VerificationDependencyProvider dependencyProvider;

    public VerificationParentComponent(FragmentActivity activity, VerificationFlowType flowType) {
        this.activity = activity;
        // The flow type is wrapped once here, so every get() on this provider returns the same
        // value.
        this.dependencyProvider = new VerificationDependencyProvider(flowType);
    }

    public static FragmentActivity activityOf(VerificationParentComponent component) {
        FragmentActivity activity = component.activity;
        dagger.internal.Preconditions.checkNotNullFromProvides(activity);
        return activity;
    }
}
