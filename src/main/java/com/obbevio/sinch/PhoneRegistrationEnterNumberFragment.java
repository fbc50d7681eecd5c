package com.obbevio.sinch;

import android.os.Bundle;

import com.obbevio.di.arch.DaggerViewModelFactory;
import com.obbevio.fragment.TaggedFragment;

/**
 * The phone registration step where the user enters the number; its state is the
 * SinchViewModel its factory makes.
 */
public class PhoneRegistrationEnterNumberFragment extends TaggedFragment {

    public DaggerViewModelFactory<SinchViewModel> daggerViewModelFactory;

    public PhoneRegistrationEnterNumberFragment() {
        super("PhoneRegistrationEnterNumberFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
