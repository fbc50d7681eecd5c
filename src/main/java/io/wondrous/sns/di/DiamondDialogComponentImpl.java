/*
 * On each call, inject wraps the dialog fragment in a provider. Module factories use it to read
 * the broadcaster and show-buy-more flags, which feed the view model factory together with
 * providers for the economy manager and the config repository. The members injector then receives
 * a provider that obtains the view model through the dialog's module. Nothing is cached between
 * calls.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.TypedViewModelFactory;

import io.wondrous.sns.economy.diamonddialog.DiamondDialog;
import io.wondrous.sns.economy.diamonddialog.DiamondDialogFragment;
import io.wondrous.sns.economy.diamonddialog.DiamondDialogFragment_MembersInjector;
import io.wondrous.sns.economy.diamonddialog.DiamondDialogViewModel;
import io.wondrous.sns.economy.diamonddialog.DiamondDialogViewModel_Factory;
import io.wondrous.sns.economy.diamonddialog.DiamondDialog_Module_ProvidesIsBroadcasterFactory;
import io.wondrous.sns.economy.diamonddialog.DiamondDialog_Module_ProvidesShowBuyMoreFactory;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/**
 * The diamonds dialog's component: its view model over the dialog's two flags, the host app's
 * economy manager and the config repository, kept by the dialog.
 */
public final class DiamondDialogComponentImpl implements DiamondDialog.Component {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl parent;

    public DiamondDialogComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(DiamondDialogFragment fragment) {
        // The provider wraps the dialog being injected, not the parent component's fragment, so
        // the flags come from this dialog.
        Provider<Fragment> fragmentProvider = InstanceFactory.create(fragment);
        SnsAppModule appModule = (SnsAppModule) appComponent.appModule;
        // The casts through raw Provider align the factories with the constructor's parameter
        // types. The method references look up the economy manager and config each time the
        // provider is called, not at inject time.
        Provider<DiamondDialogViewModel> viewModelFactory = (Provider<DiamondDialogViewModel>) (Provider) new DiamondDialogViewModel_Factory(
                (Provider<Boolean>) (Provider) new DiamondDialog_Module_ProvidesIsBroadcasterFactory(fragmentProvider),
                (Provider<Boolean>) (Provider) new DiamondDialog_Module_ProvidesShowBuyMoreFactory(fragmentProvider),
                appModule.appSpecifics::getEconomyManager, appComponent.dataComponent::config);
        // A new factory and members injector are built on every call, so reinjecting a dialog
        // yields a view model created through the module for that dialog.
        new DiamondDialogFragment_MembersInjector(() -> DiamondDialog.Module.providesDiamondDialogViewModel(fragment,
                new TypedViewModelFactory<>(viewModelFactory))).injectMembers(fragment);
    }
}
