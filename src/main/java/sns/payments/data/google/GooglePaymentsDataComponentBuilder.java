/*
 * Collects the inputs for a GooglePaymentsDataComponent through fluent setters that each store a
 * value in a public field and return the same builder, then build() hands them to a new
 * GooglePaymentsDataComponentImpl. The setters for context, dataComponent, billing and logger
 * throw at once on null through Objects.requireNonNull, while subscriptionProducts accepts null.
 * Calling a setter twice keeps the last value, and since build() does not reset any field, one
 * builder can produce several components from the same inputs.
 */
package sns.payments.data.google;

import android.content.Context;

import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.logger.SnsLogger;

import java.util.Objects;

import sns.payments.google.billing.SnsGoogleBilling;

import dagger.internal.Preconditions;

public final class GooglePaymentsDataComponentBuilder implements GooglePaymentsDataComponent.Builder {

    public Context context;

    public GoogleAuthorizeOrderUpdates authorizeOrderUpdates;

    public SnsGoogleBilling billing;

    public SnsDataComponent dataComponent;

    public SnsLogger logger;

    public GoogleSubscriptionsSource.Factory subscriptionsFactory;

    /**
     * The int argument is not read; this constructor only delegates to the private no-argument
     * one, so every field starts as null.
     */
    public GooglePaymentsDataComponentBuilder(int i) {
        this();
    }

    @Override
    public final GooglePaymentsDataComponent.Builder authorizeOrderUpdates(GoogleAuthorizeOrderUpdates authorizeOrderUpdates) {
        this.authorizeOrderUpdates = authorizeOrderUpdates;
        return this;
    }

    @Override
    public final GooglePaymentsDataComponent.Builder billing(SnsGoogleBilling billing) {
        this.billing = Objects.requireNonNull(billing);
        return this;
    }

    @Override
    public final GooglePaymentsDataComponent build() {
        // Each of the four required inputs is passed to Preconditions.checkBuilderRequirement with its class before construction.
        // subscriptionsFactory is not passed, so it may still be null here.
        Preconditions.checkBuilderRequirement(this.context, Context.class);
        Preconditions.checkBuilderRequirement(this.dataComponent, SnsDataComponent.class);
        Preconditions.checkBuilderRequirement(this.billing, SnsGoogleBilling.class);
        Preconditions.checkBuilderRequirement(this.logger, SnsLogger.class);
        // The Impl constructor takes its arguments in the order dataComponent, billing, context,
        // subscriptionsFactory, logger, which differs from the setter order, so keep this call in
        // step with that signature if either changes.
        return new GooglePaymentsDataComponentImpl(this.dataComponent, this.billing, this.context, this.subscriptionsFactory, this.logger);
    }

    @Override
    public final GooglePaymentsDataComponent.Builder context(Context context) {
        this.context = Objects.requireNonNull(context);
        return this;
    }

    @Override
    public final GooglePaymentsDataComponent.Builder dataComponent(SnsDataComponent dataComponent) {
        this.dataComponent = Objects.requireNonNull(dataComponent);
        return this;
    }

    @Override
    public final GooglePaymentsDataComponent.Builder logger(SnsLogger logger) {
        this.logger = Objects.requireNonNull(logger);
        return this;
    }

    @Override
    public final GooglePaymentsDataComponent.Builder subscriptionProducts(GoogleSubscriptionsSource.Factory subscriptionsFactory) {
        // Unlike the required setters there is no null check, so a null factory reaches the Impl,
        // which wraps it with InstanceFactory.createNullable.
        this.subscriptionsFactory = subscriptionsFactory;
        return this;
    }

    private GooglePaymentsDataComponentBuilder() {
    }
}
