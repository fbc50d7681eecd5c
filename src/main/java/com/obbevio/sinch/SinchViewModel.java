package com.obbevio.sinch;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sinch.verification.Config;
import com.sinch.verification.SinchVerification;
import com.sinch.verification.Verification;
import com.sinch.verification.VerificationListener;
import com.obbevio.experiments.ExperimentsManager;

/**
 * The state of the phone-number sign-in screens: the Sinch verification config and the
 * experiments that shape the flow. Sinch sends the number typed a code by SMS and checks the code
 * typed back; the screens hear each step through the live values.
 */
public class SinchViewModel extends ViewModel implements VerificationListener {
  public final Config config;

  public final ExperimentsManager experimentsManager;

  /** The number the code went to, once Sinch has sent it. */
  public final MutableLiveData<String> codeSent = new MutableLiveData<>();

  /** The number Sinch has verified with the code typed. */
  public final MutableLiveData<String> verified = new MutableLiveData<>();

  /** Each failure to send or to check the code. */
  public final MutableLiveData<Exception> failed = new MutableLiveData<>();

  private String phoneNumber;

  private Verification verification;

  public SinchViewModel(Config config, ExperimentsManager experimentsManager) {
    this.config = config;
    this.experimentsManager = experimentsManager;
  }

  /** Has Sinch send the code to the number. */
  public void sendCode(String phoneNumber) {
    this.phoneNumber = phoneNumber;
    verification = SinchVerification.createSmsVerification(config, phoneNumber, this);
    verification.initiate();
  }

  /** Has Sinch check the code typed against the one it sent. */
  public void verify(String code) {
    if (verification == null) {
      failed.setValue(new IllegalStateException("No code has been sent"));
      return;
    }
    verification.verify(code);
  }

  @Override
  public void onInitiated() {
    codeSent.setValue(phoneNumber);
  }

  @Override
  public void onInitiationFailed(Exception e) {
    failed.setValue(e);
  }

  @Override
  public void onVerified() {
    verified.setValue(phoneNumber);
  }

  @Override
  public void onVerificationFailed(Exception e) {
    failed.setValue(e);
  }
}
