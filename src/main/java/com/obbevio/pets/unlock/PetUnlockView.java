/*
 * Custom content of the unlock dialog. It inflates the dialog layout, sets the yes and no labels,
 * and switches between the content and a loading state. Yes asks the presenter to unlock; no only
 * dismisses. On success it delivers a RESULT_OK Intent holding a PetUnlockResult under the
 * "result" key to the fragment's onTargetFragmentResult, then dismisses. On error it shows a
 * toast, then dismisses.
 */
package com.obbevio.pets.unlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.util.ToastUtils;
import com.obbevio.view.TaggedDialogView;
import com.obbevio.view.loading.DialogLoadingViewState;

public class PetUnlockView extends MvpFrameLayout<PetUnlockMvp.View, PetUnlockMvp.Presenter>
        implements PetUnlockMvp.View {

    public final PetUnlockMvp.Presenter presenter;
    public final PetUnlockDialogFragment dialogFragment;

    public final TaggedDialogView dialogView;
    public final DialogLoadingViewState loadingViewState;

    public PetUnlockView(Context context, PetUnlockMvp.Presenter presenter,
            PetUnlockDialogFragment dialogFragment) {
        super(context);
        this.presenter = presenter;
        this.dialogFragment = dialogFragment;

        FrameLayout.inflate(context, R.layout.pets_unlock_dialog, this);
        dialogView = findViewById(R.id.contentView);
        // The title is hidden. Only the content text, set by the confirmation the presenter picks,
        // is shown.
        dialogView.title.setVisibility(View.GONE);
        dialogView.yesButton.setText(R.string.pets_unlock_dialog_yes);
        dialogView.noButton.setText(R.string.pets_unlock_dialog_no);

        dialogView.yesButton.setOnClickListener(v -> getPresenter().unlockPet());
        dialogView.noButton.setOnClickListener(v -> this.dialogFragment.dismissAllowingStateLoss());

        // The loading state toggles between contentView and loadingView and starts on the content.
        loadingViewState = new DialogLoadingViewState(this, R.id.contentView, R.id.loadingView);
        loadingViewState.showContent();
    }

    /**
     * Mosby calls createPresenter to obtain the presenter, so the instance passed to the
     * constructor is the one used.
     */
    @NonNull
    @Override
    public PetUnlockMvp.Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void finishSuccess(String petId, String petName) {
        PetUnlockResult result = new PetUnlockResult(petId, petName);
        Intent data = new Intent()
                .putExtra("result", result);
        dialogFragment.onTargetFragmentResult(Activity.RESULT_OK, data);
        dialogFragment.dismissAllowingStateLoss();
    }

    @Override
    public void finishWithError(String errorMessage) {
        // A null message, which comes from a failure that is not a TaggedError, shows the generic
        // error string instead.
        if (errorMessage == null) {
            ToastUtils.showToast(getContext(), R.string.error_generic);
        } else {
            ToastUtils.showToastMessage(getContext(), errorMessage);
        }
        dialogFragment.dismissAllowingStateLoss();
    }

    @Override
    public void showUnlockMyselfConfirmation() {
        dialogView.content.setText(R.string.pets_unlock_dialog_me);
    }

    @Override
    public void showUnlockPetConfirmation() {
        dialogView.content.setText(R.string.pets_unlock_dialog_pet);
    }

    @Override
    public void showUnlockingProgress() {
        loadingViewState.showLoading();
    }

}
