package com.obbevio.home.hooks;

import androidx.fragment.app.Fragment;

import com.obbevio.lifecycle.stub.FragmentLifeCycleStub;

/**
 * The fragment hook behind the ads consent dialog; the dialog is shown only while its fragment is
 * added.
 */
public class ConsentDialogHook extends FragmentLifeCycleStub<Fragment> {

    public ConsentDialogHook(Fragment fragment) {
        super(fragment);
    }
}
