/*
 * Shows a spinner dialog. onAttach injects through this fragment's own FragmentComponentHelper
 * before the base attach runs. onCreateDialog returns an indeterminate platform ProgressDialog.
 */
package com.obbevio.fragment.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.helper.FragmentComponentHelper;

/**
 * A spinner shown while the screen waits for work it cannot be left during; it cannot be cancelled.
 */
public class ProgressDialogFragment extends TaggedDialogFragment {

    public CasprAdapter mCasprAdapter;

    public final FragmentComponentHelper mComponentHelper = new FragmentComponentHelper(this);

    @Override
    public void onAttach(@NonNull Context context) {
        mComponentHelper.fragmentLocalComponent().inject(this);
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Set on the fragment, so neither back nor a tap outside dismisses it, and the code that
        // showed it must dismiss it.
        setCancelable(false);
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setIndeterminate(true);
        return dialog;
    }
}
