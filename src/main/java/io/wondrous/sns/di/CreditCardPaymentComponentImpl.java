/*
 * Injects the credit card payment fragment. The constructor builds one view model provider from
 * shared preferences and the credit card payment type factory. Each inject() gives the fragment a
 * view model made from that provider, app hooks, the economy manager and a credit card data source
 * factory over the payments repository. The view model is created against
 * snsFragmentComponentImpl.source, which must be a Fragment.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.levels.progress.viewer.LevelProgressViewerFactory;
import io.wondrous.sns.payments.creditcard.CreditCardPaymentComponent;
import io.wondrous.sns.payments.creditcard.SnsCreditCardPayment_Module_ProvidePaymentTypeFactory;
import io.wondrous.sns.payments.creditcard.CreditCardPaymentFragment;
import io.wondrous.sns.payments.creditcard.CreditCardViewModels;
import io.wondrous.sns.payments.nativeimpl.PaymentsDataSource;
import io.wondrous.sns.payments.nativeimpl.PaymentsFragmentInjector;

public final class CreditCardPaymentComponentImpl implements CreditCardPaymentComponent {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl snsFragmentComponentImpl;
    /**
     * Built once in initialize(). Every inject() on this instance wraps this same object in a new
     * ViewModelAssistedFactory.
     */
    public LevelProgressViewerFactory viewModelProvider;

    public CreditCardPaymentComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl snsFragmentComponentImpl) {
        this.appComponent = appComponent;
        this.snsFragmentComponentImpl = snsFragmentComponentImpl;
        initialize();
    }

    private void initialize() {
        // A SwitchingProvider over the app's shared preferences (id 20 builds a LastSelectedProductIdPreference) and
        // the credit card payment type factory, wrapped in a LevelProgressViewerFactory. The ints
        // 20 and 12 are passed through unchanged.
        this.viewModelProvider = new LevelProgressViewerFactory(new SwitchingProvider(appComponent.sharedPreferencesProvider, SnsCreditCardPayment_Module_ProvidePaymentTypeFactory.InstanceHolder.INSTANCE, 20), 12);
    }

    @Override
    public void inject(CreditCardPaymentFragment injectedFragment) {
        injectCreditCardPaymentFragment(injectedFragment);
    }

    /**
     * The view model is injected first. A null appSpecifics or payments repository then throws
     * NullPointerException, leaving the fragment with its view model set but the later fields
     * unset.
     */
    private CreditCardPaymentFragment injectCreditCardPaymentFragment(CreditCardPaymentFragment instance) {
        PaymentsFragmentInjector.injectViewModel(instance, CreditCardViewModels.createViewModel((Fragment) snsFragmentComponentImpl.source, new ViewModelAssistedFactory(viewModelProvider)));
        SnsAppSpecifics appSpecifics = ((SnsAppModule) this.appComponent.appModule).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        instance.appSpecifics = appSpecifics;
        // The economy manager is read from the app module again on each injection, not cached in
        // this component.
        instance.economyManager = ((SnsAppModule) this.appComponent.appModule).economyManager();
        PaymentsRepository repository = this.appComponent.dataComponent.payments();
        dagger.internal.Preconditions.checkNotNullFromComponent(repository);
        // A new CreditCardFactory is made on every inject(), wrapping the repository fetched just
        // above from dataComponent.payments().
        instance.factory = new PaymentsDataSource.CreditCardFactory(repository);
        return instance;
    }
}
