/*
 * Collects the inputs for a Google purchase flow component through chained setters, each of which
 * stores its argument and returns the builder. build then checks the required values and
 * constructs DaggerGooglePurchaseFlowComponent. The setters do no validation, so a later call
 * overwrites an earlier value. Each build call creates a new component from the current fields.
 */
package sns.payments.purchase.flow.google;

import android.content.Context;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.logger.SnsLogger;

import io.wondrous.sns.EconomyManager;
import sns.payments.google.billing.SnsGoogleBilling;

import dagger.internal.Preconditions;

public final class GooglePurchaseFlowComponentBuilder implements GooglePurchaseFlowComponent.Builder {
    /**
     * Every field stays null until it is set. build passes them by position to the component
     * constructor, whose parameter order differs from the declaration order here.
     */
    public GooglePurchaseFlowAuth.Factory authFactory;
    public SnsGoogleBilling billing;
    public Context context;
    public SnsDataComponent dataComponent;
    public EconomyManager economyManager;
    public Boolean enableRecovery;
    public GooglePurchaseFlowHandler.Factory flowHandlerFactory;
    public SnsLogger logger;
    public SnsFeatures features;

    /**
     * The int overload below is the only public way to construct the builder.
     */
    private GooglePurchaseFlowComponentBuilder() {
    }

    // The argument is ignored.
    public GooglePurchaseFlowComponentBuilder(int i) {
        this();
    }

    @Override
    public final GooglePurchaseFlowComponent.Builder context(Context instance) {
        this.context = instance;
        return this;
    }

    @Override
    public final GooglePurchaseFlowComponent.Builder dataComponent(SnsDataComponent instance) {
        this.dataComponent = instance;
        return this;
    }

    @Override
    public final GooglePurchaseFlowComponent.Builder logger(SnsLogger instance) {
        this.logger = instance;
        return this;
    }

    @Override
    public final GooglePurchaseFlowComponent.Builder billing(SnsGoogleBilling instance) {
        this.billing = instance;
        return this;
    }

    /**
     * Boxed Boolean, so leaving it unset hands null to the component, which wraps it with
     * InstanceFactory.createNullable for InAppRecoveryEnabledFactory.
     */
    @Override
    public final GooglePurchaseFlowComponent.Builder enableInAppPurchaseRecovery(Boolean instance) {
        this.enableRecovery = instance;
        return this;
    }

    @Override
    public final GooglePurchaseFlowComponent.Builder authFlow(GooglePurchaseFlowAuth.Factory instance) {
        this.authFactory = instance;
        return this;
    }

    @Override
    public final GooglePurchaseFlowComponent.Builder flowHandler(GooglePurchaseFlowHandler.Factory instance) {
        this.flowHandlerFactory = instance;
        return this;
    }

    @Override
    public final GooglePurchaseFlowComponent.Builder economyManager(EconomyManager manager) {
        this.economyManager = manager;
        return this;
    }

    @Override
    public final GooglePurchaseFlowComponent.Builder features(SnsFeatures features) {
        this.features = features;
        return this;
    }

    /**
     * Only context, data component, economy manager, billing and logger go through Preconditions.checkBuilderRequirement. The auth
     * and handler factories, the recovery flag and the features are handed over without that step.
     */
    @Override
    public final GooglePurchaseFlowComponent build() {
        // checkBuilderRequirement throws IllegalStateException naming the class when its value is
        // null. The first missing one of these five stops the build before any provider is
        // created.
        Preconditions.checkBuilderRequirement(this.context, Context.class);
        Preconditions.checkBuilderRequirement(this.dataComponent, SnsDataComponent.class);
        Preconditions.checkBuilderRequirement(this.economyManager, EconomyManager.class);
        Preconditions.checkBuilderRequirement(this.billing, SnsGoogleBilling.class);
        Preconditions.checkBuilderRequirement(this.logger, SnsLogger.class);
        // Arguments follow the constructor's order: billing, dataComponent, context,
        // economyManager, flowHandlerFactory, authFactory, enableRecovery, logger, features. Keep
        // them aligned if that constructor changes.
        return new DaggerGooglePurchaseFlowComponent(this.billing, this.dataComponent, this.context, this.economyManager, this.flowHandlerFactory, this.authFactory, this.enableRecovery, this.logger, this.features);
    }
}
