/*
 * Hosts the pet-lock screen in a Material dialog. On attach it builds its Dagger component and
 * gets a presenter provider injected. On dialog creation it takes a fresh presenter from that
 * provider and wraps a PetLockView around it. A target fragment must be set before creation,
 * because onCreate checks for one.
 */
package com.obbevio.pets.lock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.util.Preconditions;
import com.obbevio.view.TaggedDialogBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class PetLockDialogFragment extends TaggedAuthDialogFragment {

    public static final String TAG = PetLockDialogFragment.class.getSimpleName();

    @Inject public Provider<PetLockMvp.Presenter> presenterProvider;

    public PetLockComponent petLockComponent;


    @Override
    public void onAttach(Context context) {
        // The component is built and injected before super.onAttach, so presenterProvider is
        // already set by the time onCreateDialog runs.
        petLockComponent = fragmentUserLocalComponent().petLockComponent();
        petLockComponent.inject(this);

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Preconditions.checkNotNullWithMessage(getTargetFragment(), "Target fragment is not provided");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PetLockMvp.Presenter presenter = presenterProvider.get();
        Dialog dialog;

        PetLockView view = new PetLockView(getContext(), presenter, this);

        MaterialDialog.Builder builder = new TaggedDialogBuilder(getContext());
        builder.autoDismiss(false);
        dialog = builder
            .customView(view, false)
            .build();

        return dialog;
    }
}
