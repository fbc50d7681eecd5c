package com.obbevio.fragment.tos;

import android.app.Dialog;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.activity.auth.tos.PrivacyClickableSpan;
import com.obbevio.api.v1.AccountApi;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.fragment.tos.formatter.UpdatedTermsConfirmContent;
import com.obbevio.fragment.tos.formatter.UpdatedTermsContent;
import com.obbevio.text.CustomTypefaceSpan;
import com.obbevio.util.DialogUtils;
import com.obbevio.util.FontType;
import com.obbevio.util.FragmentState;
import com.obbevio.util.ThemeUtil;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.Truss;
import com.obbevio.view.TaggedDialogBuilder;

import javax.inject.Inject;

/**
 * Shows the updated-terms dialog, or after a decline a confirmation that offers account deletion;
 * the presenter decides which one appears.
 */
public class TosAcceptFragment extends TaggedAuthFragment implements TosAcceptMvp.View {

    @Inject public AccountApi accountApi;
    @Inject public ProfileRepository profileRepository;

    public TosAcceptMvp.Presenter presenter;

    @Nullable
    public Dialog acceptDialog;
    @Nullable
    public Dialog declineDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before the presenter is built, because the model takes accountApi and
        // profileRepository.
        fragmentUserLocalComponent().inject(this);

        super.onCreate(savedInstanceState);
        presenter = new TosAcceptPresenter(
                new TosAcceptModel(accountApi, profileRepository)
        );
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attaching starts the check on whether acceptance is required. The dialogs it may open
        // need the activity.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView(false);

        // Dialogs are dropped along with the view. Nulling the fields lets showAcceptTos and
        // showDeclineConfirmation build fresh ones later.
        DialogUtils.dismissIfShowing(acceptDialog);
        acceptDialog = null;
        DialogUtils.dismissIfShowing(declineDialog);
        declineDialog = null;

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Repeats the view teardown. After onDestroyView both fields are already null.
        DialogUtils.dismissIfShowing(acceptDialog);
        acceptDialog = null;
        DialogUtils.dismissIfShowing(declineDialog);
        declineDialog = null;

        presenter = null;

        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showAcceptTos() {
        // Only one dialog is held at a time, so the decline confirmation is closed first.
        DialogUtils.dismissIfShowing(declineDialog);
        declineDialog = null;

        // An accept dialog that is already held is kept, and no second one is built.
        if (acceptDialog == null) {
            MaterialDialog.Builder builder = new TaggedDialogBuilder(getActivity());
            builder.title(R.string.updated_terms_title);

            // Privacy policy link: clickable, bold and tinted with the accent color
            UpdatedTermsContent content = new UpdatedTermsContent(getContext());
            Truss truss = new Truss();
            truss.pushSpan(new PrivacyClickableSpan(content.context));
            truss.pushSpan(new CustomTypefaceSpan(content.context, FontType.BOLD));
            truss.pushSpan(new ForegroundColorSpan(ThemeUtil.resolveThemeAttribute(content.context.getTheme(), R.attr.colorAccent)));
            truss.builder.append(content.context.getString(R.string.updated_terms_link));
            CharSequence privacyLink = truss.build();

            Phrase phrase = Phrase.from(content.context, R.string.updated_terms_content);
            phrase.put("privacy_policy", privacyLink);
            builder.content(phrase.format());
            builder.positiveText(R.string.updated_terms_positive);
            MaterialDialog.Builder dialogBuilder = builder.negativeText(R.string.updated_terms_negative);
            dialogBuilder.onPositive((dialog, which) -> presenter.tosAccept());
            dialogBuilder.onNegative((dialog, which) -> presenter.tosDecline());
            dialogBuilder.autoDismiss(true);
            dialogBuilder.canceledOnTouchOutside(false);
            dialogBuilder.cancelable(false);

            acceptDialog = dialogBuilder.show();
        }
    }

    @Override
    public void showDeclineConfirmation() {
        // Mirrors showAcceptTos: the accept dialog is closed, so only the confirmation remains.
        DialogUtils.dismissIfShowing(acceptDialog);
        acceptDialog = null;

        if (declineDialog == null) {
            MaterialDialog.Builder builder = new TaggedDialogBuilder(getActivity());
            builder.title(R.string.updated_terms_confirm_title);

            UpdatedTermsConfirmContent content = new UpdatedTermsConfirmContent(getContext());
            Phrase phrase = Phrase.from(content.context, R.string.updated_terms_confirm_content);
            phrase.put("app", content.context.getString(R.string.app_label));
            builder.content(phrase.format());
            builder.positiveText(R.string.updated_terms_confirm_positive);
            MaterialDialog.Builder dialogBuilder = builder.negativeText(R.string.updated_terms_confirm_negative);
            // Accepting is still offered here. The other choice deletes the account.
            dialogBuilder.onPositive((dialog, which) -> presenter.tosAccept());
            dialogBuilder.onNegative((dialog, which) -> presenter.deleteAccount());
            dialogBuilder.autoDismiss(true);
            dialogBuilder.canceledOnTouchOutside(false);
            dialogBuilder.cancelable(false);

            declineDialog = dialogBuilder.show();
        }
    }

    /**
     * Empty, so an outcome that needs no dialog leaves the fragment in place.
     */
    @Override
    public void removeSelf() {
    }

    @Override
    public void logout() {
        mAuthenticationManager.logout();
    }

    @Override
    public void showFailedToAcceptTerms() {
        // Both failure paths show the same generic error text.
        ToastUtils.showToastFromResource(requireContext(), R.string.error_generic);
    }

    @Override
    public void showFailedToDeleteAccount() {
        ToastUtils.showToastFromResource(requireContext(), R.string.error_generic);
    }

    public static Bundle createState() {
        // No arguments are passed; the fragment reads nothing from its bundle.
        return FragmentState.buildFragmentArgs(TosAcceptFragment.class, null);
    }
}
