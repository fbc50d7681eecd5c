// Stand-in for Sinch Verification's listener (com.sinch:verification, not served on Maven
// Central): hears whether the code went out and whether the code typed was the one sent.
package com.sinch.verification;

public interface VerificationListener {
    void onInitiated();

    void onInitiationFailed(Exception e);

    void onVerified();

    void onVerificationFailed(Exception e);
}
