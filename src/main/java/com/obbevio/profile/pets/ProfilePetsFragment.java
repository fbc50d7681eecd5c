/*
 * Hosts one user's pet card inside a bare container. onCreate reads the user id, and onCreateView
 * returns a FrameLayout carrying the fragment_container id. onViewCreated places a
 * PetSingleFragment for that user into the container, then asks the pets service for that user's
 * pet on behalf of the primary user. The order matters: the id must be read before the view steps
 * use it, and the container must exist before the child transaction targets it.
 */
package com.obbevio.profile.pets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.pets.IPetsService;
import com.obbevio.pets.profile.PetSingleFragment;
import com.obbevio.service.StubCallback;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * The pets tab of a user's profile; the user comes under profile_arg_user_id. It shows the user's
 * pet card (PetSingleFragment, which reads the pet from the pets table) and asks the server for the
 * pet, whose storing reaches the card.
 */
public class ProfilePetsFragment extends TaggedAuthFragment {

    @Inject public IPetsService petsService;

    /**
     * Read in onCreate, which always runs before onViewCreated uses it.
     */
    public String userId;

    public static Bundle createState(String userId) {
        Bundle args = new Bundle();
        args.putString("profile_arg_user_id", userId);
        return FragmentState.buildFragmentArgs(ProfilePetsFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The key must match the one createState writes.
        userId = BundleUtils.getString(getArguments(), "profile_arg_user_id");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        // The child transaction replaces whatever is in this id, so the returned container must
        // carry it.
        content.setId(R.id.fragment_container);
        return content;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the card on its own. Adding it
        // again would give two cards, so the card is only added on a fresh start.
        if (savedInstanceState == null) {
            // PetSingleFragment reads its user under "user_id".
            Bundle args = new Bundle();
            args.putString("user_id", userId);
            PetSingleFragment pet = new PetSingleFragment();
            pet.setArguments(args);
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, pet).commit();
        }
        // This runs on every view creation, recreation included, so the pet is asked for each
        // time. Nothing in this fragment reads the reply.
        petsService.getPetInfo(getPrimaryUserId(), userId, new StubCallback<>());
    }

    @Override
    public int getTitleResId() {
        return R.string.profile_page_title_pets;
    }
}
