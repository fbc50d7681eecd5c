// Stand-in for the Nimbus ad SDK's NimbusError (com.adsbynimbus), which no registry serves: the error
// an ad request or render fails with, its message telling why.
package com.adsbynimbus;

public class NimbusError extends Exception {
    public NimbusError(String message) {
        super(message);
    }
}
