/*
 * Checked exception for Base64 decoding errors, with or without a message.
 */
package com.obbevio.billing.util;

public class Base64DecoderException extends Exception {
    public static final long serialVersionUID = 1L;
    public Base64DecoderException() {
        super();
    }
    public Base64DecoderException(String s) {
        super(s);
    }
}
