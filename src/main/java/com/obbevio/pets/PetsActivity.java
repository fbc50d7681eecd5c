package com.obbevio.pets;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;
import com.obbevio.util.FragmentState;

/**
 * The logged-in user's pets screen: the tabbed pets fragment (PetsMainFragment) in its own frame.
 */
public class PetsActivity extends ExternalFragmentActivity {

    public PetsActivity() {
        super("PetsActivity");
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        return FragmentState.instantiateFragment(this, PetsMainFragment.createState());
    }
}
