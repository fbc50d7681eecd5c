/*
 * Collects a Context and an optional pending-purchases flag, then build() hands both to a new
 * SnsGoogleBilling6Component. context must be non-null when set and present at build time, while
 * enabledPendingPurchases has no check and may stay null.
 */
package sns.payments.google.billing6;

import android.content.Context;

import component.SnsGoogleBilling6Component;

import java.util.Objects;

import dagger.internal.Preconditions;

public final class SnsGoogleBilling6BuilderImpl implements SnsGoogleBilling6.Builder {

    public Context context;
    public Boolean enabledPendingPurchases;

    /**
     * The int argument is not read; this only delegates to the private constructor, leaving both
     * fields null.
     */
    public SnsGoogleBilling6BuilderImpl(int i) {
        this();
    }

    @Override
    public final SnsGoogleBilling6 build() {
        Preconditions.checkBuilderRequirement(this.context, Context.class);
        return new SnsGoogleBilling6Component(this.context, this.enabledPendingPurchases);
    }

    @Override
    public final SnsGoogleBilling6.Builder context(Context context) {
        this.context = Objects.requireNonNull(context);
        return this;
    }

    @Override
    public final SnsGoogleBilling6.Builder enabledPendingPurchases(Boolean enabledPendingPurchases) {
        this.enabledPendingPurchases = enabledPendingPurchases;
        return this;
    }

    private SnsGoogleBilling6BuilderImpl() {
    }
}
