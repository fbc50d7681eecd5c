package app.ads;

/**
 * The base of the ad SDK's listener types; {@link AdListener} extends it. It declares no
 * callbacks of its own.
 */
public interface BaseListener {
}
