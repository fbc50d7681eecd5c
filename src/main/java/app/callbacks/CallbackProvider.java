package app.callbacks;

/**
 * Source that the callback mappers' extra constructors take; they keep nothing of it and read no
 * members from it.
 */
public interface CallbackProvider {
}
