/*
 * Listener type for ads that adds no members to BaseListener.
 */
package app.ads;

public interface AdListener extends BaseListener {
}
