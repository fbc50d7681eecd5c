package com.meetme.util.android;

public final class MainThreadCheck {
	
	/** Hide constructor. */
	private MainThreadCheck() {}

	/**
	 * Verifies that the current context is running on the app's main thread.
	 * @throws IllegalStateException if called from any thread other than the app's main thread.
	 */
	public static void assertMainThread() { 
		// The message names the calling thread to help trace where the call came from.
		if (!ThreadUtils.isMainThread())
			throw new IllegalStateException("Must be called from the main thread. Was: " + Thread.currentThread());
	}
	
}
