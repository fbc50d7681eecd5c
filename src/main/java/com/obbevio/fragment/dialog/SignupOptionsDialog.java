/*
 * Shows a plain list dialog of four sign-up choices and turns a tap into one call on the parent
 * fragment's callback. onCreateDialog builds the list, the list's click listener hands the tapped
 * position to onOptionClick, and that method maps the position to one callback method.
 */
package com.obbevio.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.obbevio.R;
import com.obbevio.authentication.MobileRegistrationUtil;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.helper.FragmentComponentHelper;

/**
 * The other ways to sign up (email, Facebook, Apple, phone number), offered by the launch screen.
 * The pick goes to the parent fragment, which implements SignupOptionsCallback.
 */
public class SignupOptionsDialog extends TaggedDialogFragment {

    public CasprAdapter mCasprAdapter;

    public MobileRegistrationUtil mMobileRegistrationUtil;

    public final FragmentComponentHelper mComponentHelper = new FragmentComponentHelper(this);

    public interface SignupOptionsCallback {
        void signupWithEmail();

        void signupWithFacebook();

        void signupWithApple();

        void signupWithPhoneNumber();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injected before super.onAttach, so the members are set before onCreate, where the base
        // class starts its adapter only when one is set.
        mComponentHelper.fragmentLocalComponent().inject(this);
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The order here must match the cases in onOptionClick: tapping the third entry gives
        // which = 2, which calls signupWithApple.
        CharSequence[] options = {
                getString(R.string.signup_options_email),
                getString(R.string.signup_options_facebook),
                getString(R.string.signup_options_apple),
                getString(R.string.signup_options_phone_number)
        };
        return new AlertDialog.Builder(requireContext())
                .setItems(options, (dialog, which) -> onOptionClick(which))
                .create();
    }

    /**
     * The option's position in the list picks the sign-up way.
     */
    public void onOptionClick(int which) {
        // The parent must implement SignupOptionsCallback or this cast throws; with no parent
        // fragment the cast passes but the call below throws.
        SignupOptionsCallback callback = (SignupOptionsCallback) getParentFragment();
        // Positions other than 0 to 3 do nothing.
        switch (which) {
            case 0:
                callback.signupWithEmail();
                break;
            case 1:
                callback.signupWithFacebook();
                break;
            case 2:
                callback.signupWithApple();
                break;
            case 3:
                callback.signupWithPhoneNumber();
                break;
        }
    }
}
