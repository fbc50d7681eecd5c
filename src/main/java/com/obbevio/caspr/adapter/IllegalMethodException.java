package com.obbevio.caspr.adapter;

/**
 * Thrown by ServiceHandler when a proxy method does not return void.
 */
public class IllegalMethodException extends Exception {
    public IllegalMethodException(String detailMessage) {
        super(detailMessage);
    }
}
