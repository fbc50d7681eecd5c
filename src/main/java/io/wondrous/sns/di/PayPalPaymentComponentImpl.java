/*
 * Injects the PayPal payment fragment. The constructor builds one level progress factory from the
 * app component's shared preferences provider and the module's payment-type factory instance.
 * inject wraps that factory in a ViewModelAssistedFactory, creates the payment view-model factory
 * for the holder's source fragment, and passes it to PaymentsFragmentInjector. It then sets app
 * specifics, the economy manager, and a PayPal data-source factory built over the payments
 * repository.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.levels.progress.viewer.LevelProgressViewerFactory;
import io.wondrous.sns.payments.nativeimpl.PaymentsDataSource;
import io.wondrous.sns.payments.nativeimpl.PaymentsFragmentInjector;
import io.wondrous.sns.payments.paypal.PayPalPaymentComponent;
import io.wondrous.sns.payments.paypal.SnsPayPalPayment_Module_ProvidePaymentTypeFactory;
import io.wondrous.sns.payments.paypal.PayPalPaymentFragment;
import io.wondrous.sns.payments.paypal.PayPalPaymentViewModelFactory;

import dagger.internal.Preconditions;

public final class PayPalPaymentComponentImpl implements PayPalPaymentComponent {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl fragmentHolder;

    /**
     * Created once per component instance, so every fragment injected through this instance shares
     * the same factory.
     */
    public LevelProgressViewerFactory progressViewModelFactory;
    public PayPalPaymentComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl fragmentHolder) {
        this.appComponent = appComponent;
        this.fragmentHolder = fragmentHolder;

        progressViewModelFactory =
            new LevelProgressViewerFactory(new SwitchingProvider(appComponent.sharedPreferencesProvider, SnsPayPalPayment_Module_ProvidePaymentTypeFactory.InstanceHolder.INSTANCE, 20), 12);
    }

    @Override
    public final void inject(PayPalPaymentFragment payPalPaymentFragment) {
        // Runs before the field assignments below; the holder's source must be a Fragment, or the
        // cast throws ClassCastException.
        PaymentsFragmentInjector.inject(payPalPaymentFragment,
            PayPalPaymentViewModelFactory.create((Fragment)fragmentHolder.source, new ViewModelAssistedFactory(progressViewModelFactory)));
        SnsDiComponent appComponent = this.appComponent;
        SnsAppSpecifics snsAppSpecifics = ((SnsAppModule) appComponent.dependencies).appSpecifics;
        Preconditions.checkNotNullFromComponent(snsAppSpecifics);
        payPalPaymentFragment.appSpecifics = snsAppSpecifics;
        payPalPaymentFragment.economyManager = ((SnsAppModule) appComponent.dependencies).economyManager();
        PaymentsRepository paymentsRepository = appComponent.dataComponent.payments();
        // A null repository throws here, before the PayPal factory is built.
        Preconditions.checkNotNullFromComponent(paymentsRepository);
        payPalPaymentFragment.factory = new PaymentsDataSource.PaypalFactory(paymentsRepository);
    }

}
