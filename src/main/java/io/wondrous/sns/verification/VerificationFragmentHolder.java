package io.wondrous.sns.verification;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.verification.model.VerificationFlowType;

import dagger.internal.InstanceFactory;

/**
 * A verification screen's activity, with the flow type it runs for bound as an instance.
 */
public final class VerificationFragmentHolder {
    public final FragmentActivity activity;

    public final InstanceFactory instanceProvider;

    public VerificationFragmentHolder(FragmentActivity activity, VerificationFlowType flowType) {
        this.activity = activity;
        this.instanceProvider = (InstanceFactory) InstanceFactory.create(flowType);
    }
}
