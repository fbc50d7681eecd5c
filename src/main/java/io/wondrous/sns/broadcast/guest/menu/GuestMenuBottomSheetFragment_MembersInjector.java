/*
 * Dagger members injector that fills the guest menu bottom sheet's viewModel field from its
 * provider.
 */
package io.wondrous.sns.broadcast.guest.menu;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GuestMenuBottomSheetFragment_MembersInjector implements MembersInjector {
    public final Provider<GuestMenuViewModel> viewModelProvider;

    public GuestMenuBottomSheetFragment_MembersInjector(Provider<GuestMenuViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(Object obj) {
        GuestMenuBottomSheetFragment fragment = (GuestMenuBottomSheetFragment) obj;
        // This writes the field directly, so the field cannot be private, and injection has to run
        // before the fragment reads viewModel.
        fragment.viewModel = viewModelProvider.get();
    }
}
