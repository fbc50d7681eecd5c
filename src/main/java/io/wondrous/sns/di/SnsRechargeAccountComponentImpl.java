/*
 * Injects RechargeAccountFragment. The constructor builds one recharge-account view model factory.
 * Each inject() gives the fragment app hooks, a payment screen factory built from the application,
 * a recharge-account view model from that factory, an economy view model from the app component's
 * economyFactory, and the economy manager. Both view models are bound to
 * snsFragmentComponentImpl.source, which must be a Fragment.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;
import com.selvetor.safety.SafetyFactory;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.levels.progress.viewer.LevelProgressViewerFactory;
import io.wondrous.sns.payments.PaymentScreenFactories;
import io.wondrous.sns.payments.RechargeAccountFragment;
import io.wondrous.sns.payments.RechargeAccountViewModels;
import io.wondrous.sns.payments.SnsRechargeAccountComponent;

public final class SnsRechargeAccountComponentImpl implements SnsRechargeAccountComponent {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl snsFragmentComponentImpl;
    /**
     * Built once in initialize(). Every inject() on this instance wraps this same object.
     */
    public SafetyFactory rechargeAccountViewModelFactory;

    public SnsRechargeAccountComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl snsFragmentComponentImpl) {
        this.appComponent = appComponent;
        this.snsFragmentComponentImpl = snsFragmentComponentImpl;
        initialize();
    }

    private void initialize() {
        // Combines the primary repository provider, a LevelProgressViewerFactory over the app's
        // shared preferences, and the core service provider. The ints 13 and 24 are
        // passed through unchanged.
        this.rechargeAccountViewModelFactory = new SafetyFactory(appComponent.primaryRepositoryProvider, new LevelProgressViewerFactory(appComponent.sharedPreferencesProvider, 13), appComponent.coreServiceProvider, 24);
    }

    @Override
    public void inject(RechargeAccountFragment injectedFragment) {
        injectRechargeAccountFragment(injectedFragment);
    }

    /**
     * The appSpecifics null check runs before any assignment, so a null there leaves the fragment
     * with no fields set.
     */
    private RechargeAccountFragment injectRechargeAccountFragment(RechargeAccountFragment instance) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) this.appComponent.appModule).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        instance.appSpecifics = appSpecifics;
        // A payment screen factory is made on each injection from appComponent.application.
        instance.paymentScreenFactory = PaymentScreenFactories.paymentScreenFactory(appComponent.application);
        instance.rechargeAccountViewModel = RechargeAccountViewModels.createRechargeAccountViewModel((Fragment) snsFragmentComponentImpl.source, new ViewModelAssistedFactory(rechargeAccountViewModelFactory));
        // Unlike the recharge view model, the economy view model is made from
        // appComponent.economyFactory, which is shared beyond this component.
        instance.economyViewModel = RechargeAccountViewModels.createEconomyViewModel((Fragment) snsFragmentComponentImpl.source, new ViewModelAssistedFactory(appComponent.economyFactory));
        instance.economyManager = ((SnsAppModule) this.appComponent.appModule).economyManager();
        return instance;
    }
}
