/*
 * Supplies the guest menu view model by passing the injected fragment and a typed view model
 * factory to the module's providesViewModel. A null result is rejected rather than returned.
 */
package io.wondrous.sns.broadcast.guest.menu;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.TypedViewModelFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides-method factory for the guest menu view model: the fragment's own, made by the typed
 * factory the first time.
 */
public final class GuestMenu_Module_ProvidesViewModelFactory implements Factory {
    public final Provider<Fragment> fragmentProvider;

    /**
     * This is resolved on every get call and handed to the module, whose code decides how the
     * factory is used.
     */
    public final Provider<TypedViewModelFactory<GuestMenuViewModel>> factoryProvider;

    public GuestMenu_Module_ProvidesViewModelFactory(Provider<Fragment> fragmentProvider,
            Provider<TypedViewModelFactory<GuestMenuViewModel>> factoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        // Both providers are queried before the module runs; if the module returns null, a
        // NullPointerException with this message is thrown instead.
        return Preconditions.checkNotNull(GuestMenu.Module.providesViewModel(fragmentProvider.get(), factoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
