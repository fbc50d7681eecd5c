// Stand-in for Sinch Verification's verification (com.sinch:verification, not served on Maven
// Central): one phone number's verification, which sends the code and checks the one typed.
package com.sinch.verification;

public interface Verification {
    void initiate();

    void verify(String code);
}
