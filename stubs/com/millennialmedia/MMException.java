// Stand-in for Millennial Media's MMException (com.millennialmedia), an SDK no registry serves:
// what the SDK throws when a call can't be done.
package com.millennialmedia;

public class MMException extends Exception {
    public MMException(String message) {
        super(message);
    }
}
