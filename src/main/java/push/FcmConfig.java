package push;

/**
 * Settings the FCM handler is built with.
 */
public interface FcmConfig {
}
