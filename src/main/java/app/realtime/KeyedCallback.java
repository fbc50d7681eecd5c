/*
 * Base for callbacks tied to a string key, with start and cancel hooks.
 */
package app.realtime;

public abstract class KeyedCallback {

  public final String key;

  public KeyedCallback(String key) {
    this.key = key;
  }

  public abstract void start();

  public abstract void cancel();
}
