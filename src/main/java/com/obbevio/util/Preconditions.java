/*
 * Argument checks that throw on failure and otherwise return the checked value, so they can wrap
 * an expression inline.
 */
package com.obbevio.util;

import androidx.annotation.Nullable;

public final class Preconditions {
	
	public static void fail(Object message) {
		throw new RuntimeException(String.valueOf(message));
	}
	
	public static <T extends CharSequence> T checkNotEmpty(T seq, Object message) {
		if (seq == null || seq.length() == 0) {
			// String.valueOf turns a null message into the text "null". An empty CharSequence
			// fails the same way as null.
			throw new RuntimeException(String.valueOf(message));
		}
		return seq;
	}
	
	public static <T> T checkNotNull(T ref) {
		if (ref == null) {
			throw new NullPointerException();
		}
		return ref;
	}
	
	public static <T> T checkNotNullWithMessage(T ref, @Nullable Object message) {
		if (ref == null) {
			throw new NullPointerException(String.valueOf(message));
		}
		return ref;
	}
}
