package rxobservable;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * The emitter of an Observable stream, handed to the listeners that push its items.
 */
public interface StreamEmitter<T> extends ObservableEmitter<T> {
}
