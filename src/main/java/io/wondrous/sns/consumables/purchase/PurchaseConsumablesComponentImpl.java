/*
 * Injects the purchase menu fragment. It builds a ViewModelAssistedFactory over a lambda that
 * creates the menu's view model from the SNS component's economy manager, economy data, features
 * and config. It then passes the factory, with the fragment, to the module method whose result
 * becomes the fragment's view model.
 */
package io.wondrous.sns.consumables.purchase;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsFragmentComponentImpl;

/**
 * The purchase menu's injector over the SNS component and the menu's fragment component: the
 * menu's view model, kept with the fragment.
 */
public final class PurchaseConsumablesComponentImpl implements PurchaseConsumablesComponent {

    public final SnsDiComponent component;

    public final SnsFragmentComponentImpl fragmentComponent;

    public PurchaseConsumablesComponentImpl(SnsDiComponent component, SnsFragmentComponentImpl fragmentComponent) {
        this.component = component;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public void inject(PurchaseConsumablesDialogFragment fragment) {
        // The view model is constructed inside this lambda, not here, so the component's
        // dependencies are read only when the lambda runs.
        ViewModelAssistedFactory factory = new ViewModelAssistedFactory(() -> new PurchaseConsumablesViewModel(
                ((SnsAppModule) component.appModule).getEconomyManager(),
                component.dataComponent.snsEconomy(),
                component.features.get(),
                component.dataComponent.config()));
        fragment.setViewModel(PurchaseConsumablesModule.providesPurchaseConsumablesViewModel(fragment, factory));
    }
}
