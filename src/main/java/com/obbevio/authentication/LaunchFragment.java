/*
 * Drives the first screen before sign-in. It picks a layout from the new_splash argument and wires
 * debounced buttons for Google signup, other signup options and login. It also implements the
 * signup-options dialog callbacks for Apple, email, Facebook and phone number. Every action except
 * Apple first checks Play Services, logs a click through regFlowLogger, then starts the matching
 * activity for a result with its own request code. onCreate must run before onCreateView because
 * the layout choice reads newSplash. The disclaimer view is only found in onViewCreated, so its
 * text is set later, in onActivityCreated.
 */
package com.obbevio.authentication;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.activity.AuthenticationActivity;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.activity.auth.AppleSignInActivity;
import com.obbevio.activity.auth.EmailSignupActivity;
import com.obbevio.activity.auth.FacebookAccountKitActivity;
import com.obbevio.activity.auth.FacebookLoginActivity;
import com.obbevio.activity.auth.GoogleSignInActivity;
import com.obbevio.activity.auth.LoginActivity;
import com.obbevio.activity.auth.SinchActivity;
import com.obbevio.activity.auth.tos.DisclaimerFormatter;
import com.obbevio.authentication.helpers.SplashVideoViewLifeCycle;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.variant.MobileRegistrationVariant;
import com.obbevio.fragment.dialog.SignupOptionsDialog;
import com.obbevio.rx.RxUtils;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

import outlined.support.text.helpers.TextBuilderHelper;

import javax.inject.Inject;

public class LaunchFragment extends PlayServicesAwareFragment implements SignupOptionsDialog.SignupOptionsCallback {

  /**
   * Set only for the new splash layout; it stays null otherwise, which applyBottomInset checks.
   */
  @Nullable private TextureView videoView;
  private boolean newSplash;
  /**
   * Read once in onCreate. It decides which phone-verification activity signupWithPhoneNumber
   * starts.
   */
  private MobileRegistrationVariant registrationVariant;

  @Inject public RegFlowLogger regFlowLogger;
  private TextView disclaimerView;

  /**
   * Returns an argument bundle built through FragmentState, not a fragment. The flag selects the
   * splash layout and video.
   */
  public static Bundle newInstance(boolean newSplash) {
    Bundle args = new Bundle();
    args.putBoolean("new_splash", newSplash);
    return FragmentState.buildFragmentArgs(LaunchFragment.class, args);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    CharSequence disclaimerText = new DisclaimerFormatter(requireContext(), R.color.dark_gray)
        .format(R.string.launch_disclaimer);
    disclaimerView.setText(disclaimerText);
    disclaimerView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Fields are injected before super.onCreate runs the parent's Play Services check.
    fragmentLocalComponent().inject(this);
    super.onCreate(savedInstanceState);
    newSplash = BundleUtils.getBoolean(getArguments(), "new_splash");

    // The variant is fetched once here and kept for the fragment's life.
    registrationVariant = Experiments.PHONE_NUMBER_REGISTRATION.getVariant(mExperimentsManager);
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    // newSplash must already have been set by onCreate.
    return inflater.inflate(newSplash ? R.layout.launch_fragment_new : R.layout.launch_fragment,
        container,
        false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Each button goes through debouncedClicks with 200, and any error in a click stream shows a
    // generic toast.
    RxUtils.debouncedClicks(view.findViewById(R.id.google_signup_button), 200)
        .subscribe(this::onGoogleSignupClick, e -> ToastUtils.showToast(getActivity(), R.string.error_generic));
    RxUtils.debouncedClicks(view.findViewById(R.id.others_button), 200)
        .subscribe(this::onOthersClick, e -> ToastUtils.showToast(getActivity(), R.string.error_generic));
    RxUtils.debouncedClicks(view.findViewById(R.id.login_button), 200)
        .subscribe(this::onLoginClick, e -> ToastUtils.showToast(getActivity(), R.string.error_generic));

    // Found here and used later by onActivityCreated and applyBottomInset.
    disclaimerView = (TextView) view.findViewById(R.id.disclaimer);

    if (newSplash) {
      videoView = view.findViewById(R.id.video);

      Uri videoUri = Uri.parse(TextBuilderHelper.builderOf("android.resource://").append(getActivity().getPackageName())
          .append("/")
          .append(R.raw.welcome)
          .toString());

      // Only the new splash registers this video lifecycle; the old layout has no video view.
      registerLifeCycle(new SplashVideoViewLifeCycle(this, videoView, videoUri));
    }
  }

  public void onGoogleSignupClick(Void v) {
    if (checkPlayServices()) {
      regFlowLogger.logClick("signup_google");
      // Request code 400 marks the Google result. Apple uses 401, email 380, Facebook 390, phone
      // 850 and login 370.
      GoogleSignInActivity.startForResult((TaggedActivity) getActivity(), 400);

    }
  }

  @Override
  public void signupWithApple() {
    regFlowLogger.logClick("signup_apple");
    // Unlike the other options, Apple signup skips the Play Services check.
    AppleSignInActivity.startForResult(requireActivity(), 401);
  }

  @Override
  public void signupWithEmail() {

    if (!checkPlayServices()) return;

    regFlowLogger.logClick("signup_email");
    EmailSignupActivity.startForResult(getActivity(), 380);
  }

  @Override
  public void signupWithFacebook() {

    if (!checkPlayServices()) return;

    regFlowLogger.logClick("signup_facebook");
    FacebookLoginActivity.startForResult(getActivity(), 390);
  }

  @Override
  public void signupWithPhoneNumber() {

    if (!checkPlayServices()) return;

    regFlowLogger.logClick("signup_phone_number");

    // Both phone-number flows use the same request code, 850.
    if (registrationVariant.shouldUseAccountKit()) {
      FacebookAccountKitActivity.startForResult(getActivity(), 850);
    } else {
      SinchActivity.startForResult(getActivity(), 850);
    }
  }

  public void onOthersClick(Void v) {
    if (checkPlayServices()) {
      regFlowLogger.logClick("signup_others_email");
      // Shown with the child fragment manager, so the dialog is tied to this fragment.
      new SignupOptionsDialog().show(getChildFragmentManager(), "signup_options");
    }
  }

  public void onLoginClick(Void v) {
    if (checkPlayServices()) {
      regFlowLogger.logClick("login");
      AuthenticationActivity activity = (AuthenticationActivity)requireActivity();

      // With one-tap login on and cached login state in the activity, the activity authenticates
      // directly instead of opening LoginActivity. The cast above requires an
      // AuthenticationActivity host.
      if (Experiments.ONE_TAP_LOGIN.getVariant(mExperimentsManager).isOn() && activity.hasCachedLoginState()) {
        activity.authenticate(true);
      } else {
        LoginActivity.startForResult(getActivity(), 370);
      }
    }
  }

  /**
   * Only the new splash reacts. It whitens the disclaimer and pads its bottom by the inset
   * (rect.bottom 48 gives 48 px of bottom padding), then asks the video view to lay out again.
   */
  public void applyBottomInset(Rect rect) {
    if (newSplash) {
      if (disclaimerView != null) {
        disclaimerView.setTextColor(getResources().getColor(R.color.white));
        disclaimerView.setPadding(0, 0, 0, rect.bottom);
      }

      if (videoView != null) {
        videoView.requestLayout();
      }
    }
  }
}
