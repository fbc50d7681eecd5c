/*
 * Collects the four required inputs of the VIP component and builds it. Each setter rejects null
 * at once and returns this for chaining, so the setters can run in any order. build then checks
 * that every field was set before it constructs VipComponentImpl.
 */
package sns.vip;

import android.content.Context;

import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.EconomyManager;

public final class VipComponentBuilder implements VipComponent.Builder {
    public Context context;
    public EconomyManager economyManager;
    public SnsDataComponent snsDataComponent;
    public SnsLogger snsLogger;

    private VipComponentBuilder() {
    }

    /**
     * The int argument is never read. This overload runs the private no-arg constructor and is the
     * only way for code outside this class to create a builder.
     */
    public VipComponentBuilder(int i) {
        this();
    }

    @Override // sns.vip.VipComponent.Builder
    public VipComponent build() {
        // checkBuilderRequirement throws IllegalStateException naming the missing type when its
        // setter was never called. For example, build without economyManager fails on the second
        // check.
        dagger.internal.Preconditions.checkBuilderRequirement(this.context, Context.class);
        dagger.internal.Preconditions.checkBuilderRequirement(this.economyManager, EconomyManager.class);
        dagger.internal.Preconditions.checkBuilderRequirement(this.snsDataComponent, SnsDataComponent.class);
        dagger.internal.Preconditions.checkBuilderRequirement(this.snsLogger, SnsLogger.class);
        return new VipComponentImpl(this.snsDataComponent, this.economyManager, this.snsLogger);
    }

    @Override // sns.vip.VipComponent.Builder
    public VipComponent.Builder context(Context context) {
        context.getClass();
        this.context = context;
        return this;
    }

    @Override // sns.vip.VipComponent.Builder
    public VipComponent.Builder dataComponent(SnsDataComponent dataComponent) {
        dataComponent.getClass();
        this.snsDataComponent = dataComponent;
        return this;
    }

    @Override // sns.vip.VipComponent.Builder
    public VipComponent.Builder economyManager(EconomyManager manager) {
        manager.getClass();
        this.economyManager = manager;
        return this;
    }

    @Override // sns.vip.VipComponent.Builder
    public VipComponent.Builder logger(SnsLogger logger) {
        logger.getClass();
        this.snsLogger = logger;
        return this;
    }
}
