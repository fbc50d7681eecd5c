package common;

/**
 * Base type of the app's stores.
 */
public abstract class StoreBase {
}
