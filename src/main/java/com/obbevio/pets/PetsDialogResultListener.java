/*
 * Handles the pets dialog result for one pet and ignores results under any other key. Acceptance
 * records the pets permission for the primary user, with a callback bound to the fragment and pet.
 * Otherwise the screen leaves through the back action.
 */
package com.obbevio.pets;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.obbevio.api.v1.model.pet.Pet;

public final class PetsDialogResultListener implements FragmentResultListener {
    public final PetsMainFragment fragment;
    public final Pet pet;

    public PetsDialogResultListener(PetsMainFragment fragment, Pet pet) {
        this.fragment = fragment;
        this.pet = pet;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        PetsMainFragment fragment = this.fragment;
        if ("pets_nue_dialog_result".equals(requestKey)) {
            // A missing flag counts as declined.
            if (result.getBoolean("pets_tos_accepted", false)) {
                fragment.userService.setAllowedApplication(fragment.getPrimaryUserId(), "pref_key_allow_pets", true, new PetsMainFragment$4(fragment, pet));
            } else {
                fragment.requireActivity().onBackPressed();
            }
        }
    }
}
