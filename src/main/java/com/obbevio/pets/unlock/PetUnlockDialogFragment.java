/*
 * Confirmation dialog for unlocking a pet. After injection it takes a presenter from the provider,
 * wraps it in a PetUnlockView, and shows that view as the custom content of a MaterialDialog. The
 * view reports its outcome through onTargetFragmentResult, so a target fragment must be set before
 * onCreate runs.
 */
package com.obbevio.pets.unlock;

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

public class PetUnlockDialogFragment extends TaggedAuthDialogFragment {

    public static final String TAG = PetUnlockDialogFragment.class.getSimpleName();

    @Inject public Provider<PetUnlockMvp.Presenter> presenterProvider;

    public PetUnlockComponent petUnlockComponent;

    public PetUnlockDialogFragment() {
        // Required empty constructor
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so presenterProvider is already set when
        // onCreateDialog calls get().
        petUnlockComponent = fragmentUserLocalComponent().petUnlockComponent();
        petUnlockComponent.inject(this);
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
        PetUnlockMvp.Presenter presenter = presenterProvider.get();
        PetUnlockView view = new PetUnlockView(getContext(), presenter, this);
        MaterialDialog.Builder builder = new TaggedDialogBuilder(getContext());
        // Automatic dismissal is off. The PetUnlockView's own buttons and result handlers dismiss
        // the dialog explicitly.
        builder.autoDismiss(false);
        builder.customView(view, false);
        return builder.build();
    }

}
