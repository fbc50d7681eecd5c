/*
 * Combines FragmentLocalModule, which keeps one CasprAdapter for the component's life, with
 * CasprModule, which builds service proxies on that adapter. Its builder takes no arguments, so
 * the Fragment it needs comes from the parent FragmentComponent, which opens it through
 * localComponentBuilder(). Each inject call fills the @Inject members of the given fragment or
 * dialog from this graph, so every service they receive goes through that single adapter.
 */
package com.obbevio.di.graph.activity.fragment;

import androidx.fragment.app.Fragment;

import com.obbevio.authentication.LaunchFragment;
import com.obbevio.authentication.RequestPasswordResetFragment;
import com.obbevio.authentication.ResetPasswordFragment;
import com.obbevio.fragment.SelectCityFragment;
import com.obbevio.fragment.SelectCountryFragment;
import com.obbevio.fragment.dialog.MessageDialog;
import com.obbevio.fragment.dialog.PhishedAccountDialog;
import com.obbevio.fragment.dialog.ProgressDialogFragment;
import com.obbevio.fragment.dialog.SignupOptionsDialog;
import com.obbevio.fragment.dialog.TextViewDialog;
import com.obbevio.fragment.dialog.UploadPrimaryPhotoDialog;
import com.obbevio.fragment.dialog.UserBlockedDialog;
import com.obbevio.meetme.MeetmeOrientationPinchDialog;
import com.obbevio.meetme.game.buttons.superlike.onboarding.MeetmeSuperLikeOnboardingFragment;
import com.obbevio.meetme.game.buttons.superlike.onboarding.MeetmeSuperLikeUndoOnboardingFragment;
import com.obbevio.meetme.game.buttons.undo.MeetmeUndoOnboardingFragment;
import com.obbevio.meetme.game.dialog.MeetmeMatchMessageDialog;
import com.obbevio.meetme.game.dialog.MeetmeMessageDialog;
import com.obbevio.payment.creditcard.cvv.CreditCardCvvHelpDialog;
import com.obbevio.payment.creditcard.stored.CreditCardCvvConfirmationDialog;
import com.obbevio.payment.select.PaymentSelectionDialogFragment;
import com.obbevio.profile.profile_simple.ProfileDetailsEditDialog;
import com.obbevio.profile.viewers.ViewersJoinVipDialogFragment;
import com.obbevio.prompt.PromptFragment;
import com.obbevio.prompt.RatingDialogFragment;
import com.obbevio.prompt.RelaxPrivacyDialogFragment;
import com.obbevio.registration.SignupFragment;
import com.obbevio.report.ReportRedirectDialog;
import com.obbevio.sinch.PhoneRegistrationEnterCodeFragment;
import com.obbevio.sinch.PhoneRegistrationEnterNumberFragment;
import com.obbevio.vip.join.VipJoinDialogFragment;
import com.obbevio.di.graph.CasprModule;
import com.obbevio.di.scope.FragmentLocalScope;

import dagger.Subcomponent;

/**
 * The graph of one fragment's own bindings: a CasprAdapter for its services, and the fragments
 * and dialogs it injects.
 */
@FragmentLocalScope
@Subcomponent(modules = { FragmentLocalModule.class, CasprModule.class })
public interface FragmentLocalComponent {

  // Re-exposes the parent's Fragment binding, the same fragment whose context the adapter is built
  // on.
  Fragment fragment();

  // Dagger injects the members of the declared type and its supertypes only. A subclass passed
  // here has its own @Inject fields left empty, so a new subclass needs its own inject method.
  void inject(CreditCardCvvConfirmationDialog target);

  void inject(CreditCardCvvHelpDialog target);

  // Fragments and dialogs share this one component type. Which members get injected is chosen only
  // by the overload that matches the argument's static type.
  void inject(LaunchFragment target);

  void inject(MeetmeMatchMessageDialog target);

  void inject(MeetmeMessageDialog target);

  void inject(MeetmeOrientationPinchDialog target);

  void inject(MeetmeSuperLikeOnboardingFragment target);

  void inject(MeetmeSuperLikeUndoOnboardingFragment target);

  void inject(MeetmeUndoOnboardingFragment target);

  void inject(MessageDialog target);

  void inject(PaymentSelectionDialogFragment target);

  void inject(PhishedAccountDialog target);

  void inject(PhoneRegistrationEnterCodeFragment target);

  void inject(PhoneRegistrationEnterNumberFragment target);

  void inject(ProfileDetailsEditDialog target);

  void inject(ProgressDialogFragment target);

  void inject(PromptFragment target);

  void inject(RatingDialogFragment target);

  void inject(RelaxPrivacyDialogFragment target);

  void inject(ReportRedirectDialog target);

  void inject(RequestPasswordResetFragment target);

  void inject(ResetPasswordFragment target);

  void inject(SelectCityFragment target);

  void inject(SelectCountryFragment target);

  void inject(SignupFragment target);

  void inject(SignupOptionsDialog target);

  void inject(TextViewDialog target);

  void inject(UploadPrimaryPhotoDialog target);

  void inject(UserBlockedDialog target);

  void inject(ViewersJoinVipDialogFragment target);

  void inject(VipJoinDialogFragment target);

  @Subcomponent.Builder
  interface Builder {
    /**
     * Building does not make the adapter. The adapter is made on first use and calls
     * fragment.requireContext(), so the first injection that needs a service throws
     * IllegalStateException if the fragment is not attached.
     */
    FragmentLocalComponent build();
  }
}
