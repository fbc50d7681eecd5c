/*
 * Holds one static MainThreadHandler that any class can read or assign.
 */
package app.ads;

public abstract class GlobalHolder {
	public static MainThreadHandler handler;
}
