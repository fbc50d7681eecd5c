/*
 * Root of the VIP dependency graph: it keeps the data component and economy manager and, once at
 * construction, sets up two SnsDataRepositoryProvider instances, two profile RepositoryProviders
 * and a logger factory. fragmentFactory leads to FragmentComponentFactory.create, which produces a
 * FragmentComponentImpl. The screen subcomponents of that FragmentComponentImpl all refer back to
 * this instance through selfComponent and share these providers. The navigator accessors return a
 * new instance on every call rather than a shared one.
 */
package sns.vip;

import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.SnsDataRepositoryProvider;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.EconomyManager;

import sns.vip.nav.SnsVipNotificationNavigator;
import sns.vip.nav.SnsVipNotificationNavigatorImpl;
import sns.vip.nav.SnsVipProgressNavigator;
import sns.vip.nav.SnsVipProgressNavigatorImpl;
import sns.vip.nav.SnsVipSettingsNavigator;
import sns.vip.nav.SnsVipSettingsNavigatorImpl;
import sns.vip.nav.SnsVipUpsellNavigator;
import sns.vip.nav.SnsVipUpsellNavigatorImpl;

public final class VipComponentImpl extends VipComponent {
    public final SnsDataComponent dataComponent;
    public final EconomyManager economyManager;
    public SnsDataRepositoryProvider configProvider;
    public dagger.internal.InstanceFactory hostProvider;
    public RepositoryProvider parseProfileRepositoryProvider;
    public RepositoryProvider profileRepositoryProvider;
    public SnsDataRepositoryProvider vipRepositoryProvider;
    public final VipComponentImpl selfComponent = this;

    public VipComponentImpl(SnsDataComponent dataComponent, EconomyManager economyManager, SnsLogger logger) {
        this.dataComponent = dataComponent;
        this.economyManager = economyManager;
        // These two providers differ only in the number passed to SnsDataRepositoryProvider: 28
        // gives the config repository, 29 the inventory repository.
        this.configProvider = new SnsDataRepositoryProvider(dataComponent, 28);
        this.vipRepositoryProvider = new SnsDataRepositoryProvider(dataComponent, 29);
        // Id 0 makes RepositoryProvider.get return parseProfile() and id 1 profile(); neither is
        // looked up until get is called.
        this.parseProfileRepositoryProvider = new RepositoryProvider(dataComponent, 0);
        this.profileRepositoryProvider = new RepositoryProvider(dataComponent, 1);
        // The logger, which the upsell view model takes as its last dependency.
        this.hostProvider = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(logger);
    }

    @Override // sns.vip.VipComponent
    public SnsDataComponent dataComponent() {
        // Returns the same data component that was passed to the constructor.
        return this.dataComponent;
    }

    @Override // sns.vip.VipComponent
    public VipComponent.FragmentComponent.Factory fragmentFactory() {
        // Each call builds a new factory, but every such factory points at this same root
        // component.
        return new FragmentComponentFactory(this.selfComponent);
    }

    @Override // sns.vip.VipComponent
    public SnsVipNotificationNavigator vipNotificationNavigator() {
        // A new navigator per call; a caller that needs one instance must keep its own reference.
        return new SnsVipNotificationNavigatorImpl();
    }

    @Override // sns.vip.VipComponent
    public SnsVipProgressNavigator vipProgressNavigator() {
        return new SnsVipProgressNavigatorImpl();
    }

    @Override // sns.vip.VipComponent
    public SnsVipSettingsNavigator vipSettingsNavigator() {
        return new SnsVipSettingsNavigatorImpl();
    }

    @Override // sns.vip.VipComponent
    public SnsVipUpsellNavigator vipUpsellNavigator() {
        return new SnsVipUpsellNavigatorImpl();
    }
}
