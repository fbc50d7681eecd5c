package com.obbevio.authentication;

import android.os.Bundle;

import com.obbevio.fragment.TaggedFragment;
import com.obbevio.service.interfaces.IAuthService;

/**
 * The password reset step that follows the request; it holds the auth service the component
 * injects.
 */
public class ResetPasswordFragment extends TaggedFragment {

    public IAuthService mAuthService;

    public ResetPasswordFragment() {
        super("ResetPasswordFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
