// Stand-in for the Criteo Publisher SDK's CriteoInitException (com.criteo.publisher), which no
// reachable registry serves: initializing failed.
package com.criteo.publisher;

public class CriteoInitException extends Exception {
    public CriteoInitException(String message) {
        super(message);
    }
}
