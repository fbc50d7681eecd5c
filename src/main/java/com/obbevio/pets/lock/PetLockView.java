/*
 * Mosby frame-layout view that draws the lock dialog's states and routes its buttons: yes sends
 * the selected package to the presenter's lockPet, no dismisses the dialog fragment. The presenter
 * is passed in and handed back from createPresenter, so the view does not build its own. The
 * presenter's calls switch loadingViewState between the loading view and the content, and the
 * finish calls report to the fragment and then dismiss it.
 */
package com.obbevio.pets.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.obbevio.R;
import com.obbevio.api.v1.model.pet.PetLockPackages;
import com.obbevio.store.StoreActivityBuilder;
import com.obbevio.util.ToastUtils;
import com.obbevio.view.TaggedDialogView;
import com.obbevio.view.loading.DialogLoadingViewState;

/**
 * Content view of the lock dialog. It is the dialog's only link to the presenter and to its
 * fragment; the first package on offer is the selected one.
 */
public class PetLockView extends MvpFrameLayout<PetLockMvp.View, MvpPresenter<PetLockMvp.View>>
        implements PetLockMvp.View {

    public final PetLockMvp.Presenter presenter;
    public final PetLockDialogFragment dialogFragment;

    public final TaggedDialogView dialogView;
    public final DialogLoadingViewState loadingViewState;
    /**
     * Its selectedPackage is set by showPackages to the first package, and the yes button passes
     * it to lockPet as is.
     */
    public final PetLockPackagesAdapter packagesAdapter = new PetLockPackagesAdapter();

    public PetLockView(Context context, PetLockMvp.Presenter presenter,
            PetLockDialogFragment dialogFragment) {
        super(context);
        this.presenter = presenter;
        this.dialogFragment = dialogFragment;

        // Inflating attaches the layout to this view, which is why findViewById below finds
        // contentView inside it.
        FrameLayout.inflate(context, R.layout.pets_unlock_dialog, this);
        dialogView = findViewById(R.id.contentView);
        // selectedPackage is read when the button is clicked, not when the listener is set.
        dialogView.yesButton.setOnClickListener(v -> presenter.lockPet(packagesAdapter.selectedPackage));
        dialogView.noButton.setOnClickListener(v -> this.dialogFragment.dismissAllowingStateLoss());

        loadingViewState = new DialogLoadingViewState(this, R.id.contentView, R.id.loadingView);
        // The dialog opens on its content; showPackagesLoading switches to the loading view.
        loadingViewState.showContent();
    }

    @NonNull
    @Override
    public PetLockMvp.Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void showPackagesLoading() {
        loadingViewState.showLoading();
    }

    @Override
    public void showPackagesEmpty() {
        packagesAdapter.packages.clear();
        packagesAdapter.notifyDataSetChanged();
        // With yes disabled, lockPet cannot be called with a selectedPackage kept from an earlier
        // list.
        dialogView.yesButton.setEnabled(false);
        loadingViewState.showContent();
    }

    @Override
    public void showGoldBalance(long goldBalance) {
        // The balance goes into the dialog's title as a plain number, for example 250 shows as
        // "250".
        dialogView.title.setText(String.valueOf(goldBalance));
    }

    @Override
    public void showPackages(PetLockPackages packages) {
        packagesAdapter.packages.clear();
        packagesAdapter.packages.addAll(packages);
        // The first package becomes the selection; this call expects at least one package, and the
        // empty case goes through showPackagesEmpty.
        packagesAdapter.selectedPackage = packages.get(0);
        packagesAdapter.notifyDataSetChanged();
        dialogView.yesButton.setEnabled(true);
        loadingViewState.showContent();
    }

    @Override
    public void showPaymentProcessing() {
        loadingViewState.showLoading();
    }

    @Override
    public void showPaymentFail(String message) {
        ToastUtils.showToastMessage(getContext(), message);
        // After a failed payment the content comes back and the dialog stays open, so the user can
        // try again.
        loadingViewState.showContent();
    }

    @Override
    public void navigateToBuyGold() {
        StoreActivityBuilder.launch(getContext(), "pets.lock.gold");
        // Dismissing after the launch closes the lock dialog behind the store screen.
        dialogFragment.dismissAllowingStateLoss();
    }

    @Override
    public void navigateToFaq() {
    }

    /**
     * The result is delivered to the target under the "result" extra before the dialog is
     * dismissed.
     */
    @Override
    public void finishWithSuccess(String petName) {
        // The result carries the pet id from the dialog's own arguments.
        PetLockResult result = new PetLockResult(dialogFragment.requireArguments().getString("pet_id"));
        Intent data = new Intent()
                .putExtra("result", result);
        // RESULT_OK is sent before the dismiss, while the fragment is still attached to its
        // target.
        dialogFragment.onTargetFragmentResult(Activity.RESULT_OK, data);
        dialogFragment.dismissAllowingStateLoss();
    }

    /**
     * A null message falls back to the generic error string resource. Either way the dialog closes
     * afterwards.
     */
    @Override
    public void finishWithError(String message) {
        if (message == null) {
            ToastUtils.showToast(getContext(), R.string.error_generic);
        } else {
            ToastUtils.showToastMessage(getContext(), message);
        }
        dialogFragment.dismissAllowingStateLoss();
    }
}
