/*
 * Fills an IapPaymentFragment's fields from an app-level component and an enclosing fragment
 * component. The constructor stores both and builds the view-model factory once. Each inject call
 * then sets four things on the fragment passed in: the view model, the app specifics, the economy
 * manager and a payments data-source factory, reading shared services from the app component.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.levels.progress.viewer.LevelProgressViewerFactory;
import io.wondrous.sns.payments.iap.IapPaymentComponent;
import io.wondrous.sns.payments.iap.IapPaymentFragment;
import io.wondrous.sns.payments.iap.IapViewModels;
import io.wondrous.sns.payments.iap.SnsIapPayment_Module_ProvidePaymentTypeFactory;
import io.wondrous.sns.payments.nativeimpl.PaymentsDataSource;
import io.wondrous.sns.payments.nativeimpl.PaymentsFragmentInjector;

public final class IapPaymentComponentImpl implements IapPaymentComponent {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl fragmentHolder;

    public LevelProgressViewerFactory viewModelFactory;

    public IapPaymentComponentImpl(
        final SnsDiComponent appComponent, final SnsFragmentComponentImpl fragmentHolder) {
        this.appComponent = appComponent;
        this.fragmentHolder = fragmentHolder;
        // Must run in the constructor so that viewModelFactory is set before any inject call
        // passes it on.
        initialize();
    }

    private void initialize() {
        // id 20 makes SwitchingProvider build a LastSelectedProductIdPreference
        this.viewModelFactory =
            new LevelProgressViewerFactory(
                new SwitchingProvider(appComponent.sharedPreferencesProvider, SnsIapPayment_Module_ProvidePaymentTypeFactory.InstanceHolder.INSTANCE, 20), 12);
    }

    @Override
    public final void inject(final IapPaymentFragment fragment) {
        // The view model is requested against the holder's source fragment, not the fragment being
        // injected, and this cast fails if source is not a Fragment.
        final Fragment f = (Fragment) fragmentHolder.source;
        PaymentsFragmentInjector.injectViewModel(fragment, IapViewModels.provideViewModel(f,
            new ViewModelAssistedFactory(viewModelFactory)));
        // appDependencies must be a SnsAppModule; both this line and the economyManager line
        // depend on that cast.
        final SnsAppSpecifics appSpecifics = ((SnsAppModule) appComponent.appDependencies).appSpecifics;
        // Throws NullPointerException if the module's appSpecifics is null, before it is assigned
        // to the fragment.
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        fragment.appSpecifics = appSpecifics;
        fragment.economyManager = ((SnsAppModule) appComponent.appDependencies).economyManager();
        final PaymentsRepository repository = appComponent.dataComponent.payments();
        dagger.internal.Preconditions.checkNotNullFromComponent(repository);
        // A new IapFactory wrapping the payments repository is made on every inject call.
        fragment.factory = new PaymentsDataSource.IapFactory(repository);
    }
}
