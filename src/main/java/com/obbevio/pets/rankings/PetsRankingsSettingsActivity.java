package com.obbevio.pets.rankings;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.util.FragmentArgs;
import com.obbevio.util.FragmentUtils;

/**
 * The settings of the pets rankings filter (PetsRankingsFragment's pill, menu item and empty
 * view open it); the fragment rereads the filter when it returns.
 */
public class PetsRankingsSettingsActivity extends TaggedAuthActivity {

    public PetsRankingsSettingsActivity() {
        super("PetsRankingsSettingsActivity");
    }

    public static void startForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), PetsRankingsSettingsActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens only for a logged-in user, and it runs before super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
        if (shouldReturn()) {
            return;
        }
        // After recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            FragmentUtils.addFragmentIfActive(this, FragmentArgs.create(null, PetsRankingsSettingsFragment.class), R.id.screen_content);
        }
    }
}
