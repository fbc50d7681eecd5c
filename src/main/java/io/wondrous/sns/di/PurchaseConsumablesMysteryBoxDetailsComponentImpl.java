/*
 * Fills the mystery box details dialog's fields by direct assignment, calling the module's static
 * providers on each inject. The image loader is checked for null before anything else is assigned.
 * The purchase use case and the view model are both built on the parent component's fragment. The
 * view model comes from a local factory that builds the details view model only when the provider
 * has none stored.
 */
package io.wondrous.sns.di;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.consumables.mysterybox.ConsumablesMysteryBoxDetailsModule;
import io.wondrous.sns.consumables.mysterybox.PurchaseConsumablesMysteryBoxDetailsComponent;
import io.wondrous.sns.consumables.mysterybox.PurchaseConsumablesMysteryBoxDetailsDialogFragment;
import io.wondrous.sns.consumables.mysterybox.PurchaseConsumablesMysteryBoxDetailsViewModel;
import io.wondrous.sns.consumables.purchase.PurchaseConsumableUseCase;

/**
 * The mystery box details dialog's component: the image loader comes from the app component, the
 * rest from ConsumablesMysteryBoxDetailsModule for the fragment the parent component was built for.
 */
public final class PurchaseConsumablesMysteryBoxDetailsComponentImpl implements PurchaseConsumablesMysteryBoxDetailsComponent {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl fragmentComponent;

    public PurchaseConsumablesMysteryBoxDetailsComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl fragmentComponent) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final void inject(PurchaseConsumablesMysteryBoxDetailsDialogFragment dialog) {
        ImageLoader imageLoader = ((SnsAppModule) appComponent.dependencies).imageLoader;
        // Dagger's check throws NullPointerException when the host app module holds no image
        // loader, so the dialog never receives null here.
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        dialog.injectedImageLoader = imageLoader;
        // This is the parent component's fragment, not the dialog, and it serves as the purchase
        // use case's host and the view model's owner.
        Fragment fragment = fragmentComponent.fragment;
        dialog.injectedPurchaseUseCase = new PurchaseConsumableUseCase(fragment,
                ConsumablesMysteryBoxDetailsModule.providesRechargeMenuSource(),
                ConsumablesMysteryBoxDetailsModule.providesPurchaseFlowFragmentFactory(appComponent.application));
        dialog.injectedTheme = ConsumablesMysteryBoxDetailsModule.providesTheme();
        // The factory ignores modelClass and always builds the details view model; the cast is
        // unchecked, so a request for any other class fails with ClassCastException at the caller.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The module values, including the arguments read from the fragment, are fetched
                // only at this point, when the view model is first created for the owner.
                return (T) new PurchaseConsumablesMysteryBoxDetailsViewModel(
                        ConsumablesMysteryBoxDetailsModule.providesUseArgs(fragment),
                        ConsumablesMysteryBoxDetailsModule.providesPaymentProductUpdatesUseCaseFactory(appComponent.application),
                        ConsumablesMysteryBoxDetailsModule.providesRechargeMenuSource());
            }
        };
        dialog.mysteryBoxViewModel = ConsumablesMysteryBoxDetailsModule.providesViewModel(fragment, factory);
    }
}
