/*
 * On each call, inject wraps the sheet in a provider so that a module factory can read the sheet's
 * args. It builds the view model factory from those args plus the config, profile and metadata
 * repositories, passed as method references. The sheet's view model is obtained through the
 * module's view model factory, which is given the sheet and a typed factory over that view model
 * factory. The class keeps only the two components.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.TypedViewModelFactory;

import io.wondrous.sns.broadcast.guest.menu.GuestMenu;
import io.wondrous.sns.broadcast.guest.menu.GuestMenuArgs;
import io.wondrous.sns.broadcast.guest.menu.GuestMenuBottomSheetFragment;
import io.wondrous.sns.broadcast.guest.menu.GuestMenuBottomSheetFragment_MembersInjector;
import io.wondrous.sns.broadcast.guest.menu.GuestMenuViewModel;
import io.wondrous.sns.broadcast.guest.menu.GuestMenuViewModel_Factory;
import io.wondrous.sns.broadcast.guest.menu.GuestMenu_Module_ProvidesArgsFactory;
import io.wondrous.sns.broadcast.guest.menu.GuestMenu_Module_ProvidesViewModelFactory;
import io.wondrous.sns.data.di.SnsDataComponent;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/**
 * The guest menu sheet's component: its view model over the sheet's args and the config, profile
 * and metadata repositories, kept by the sheet.
 */
public final class GuestMenuComponentImpl implements GuestMenu.Component {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl parent;

    public GuestMenuComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(GuestMenuBottomSheetFragment fragment) {
        SnsDataComponent data = appComponent.dataComponent;
        // The sheet being injected, not the parent's fragment, is what the args and view model
        // factories read from.
        Provider<Fragment> fragmentProvider = InstanceFactory.create(fragment);
        // The repository method references defer each lookup on the data component until the view
        // model factory asks for it.
        GuestMenuViewModel_Factory viewModelFactory = new GuestMenuViewModel_Factory(
                (Provider<GuestMenuArgs>) (Provider) new GuestMenu_Module_ProvidesArgsFactory(fragmentProvider),
                data::config, data::parseProfile, data::metadata);
        // The inner lambda creates a new TypedViewModelFactory each time it is invoked; the casts
        // through raw Provider only align the generic types.
        new GuestMenuBottomSheetFragment_MembersInjector((Provider<GuestMenuViewModel>) (Provider) new GuestMenu_Module_ProvidesViewModelFactory(
                fragmentProvider, () -> new TypedViewModelFactory<GuestMenuViewModel>((Provider<GuestMenuViewModel>) (Provider) viewModelFactory)))
                .injectMembers(fragment);
    }
}
