/*
 * Declares the four transformers that apply scheduling to Completable, Observable, Single and
 * Flowable streams. initialize() builds a pass-through implementation whose transformers return
 * each stream unchanged.
 */
package io.wondrous.sns.data.rx;

import androidx.annotation.NonNull;

import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

public interface RxTransformer {

    CompletableTransformer completableSchedulers();
    <T> ObservableTransformer<T, T> composeObservableSchedulers();
    <T> SingleTransformer<T, T> composeSingleSchedulers();
    <T> FlowableTransformer<T, T> composeSchedulers();

    /**
     * Interface fields are implicitly public static final, so initialize() runs during interface
     * initialization and this field is always true.
     */
    boolean initialized = initialize();

    /**
     * Creates a pass-through transformer instance and always returns {@code true}.
     */
    static boolean initialize() {
        new RxTransformer() {
            @NonNull
            @Override
            public CompletableTransformer completableSchedulers() {
                // Each transformer here is a pass-through: the stream comes back as is, with no
                // scheduler applied.
                return completable -> completable;
            }

            @NonNull
            @Override
            public <T> ObservableTransformer<T, T> composeObservableSchedulers() {
                return observable -> observable;
            }

            @NonNull
            @Override
            public <T> SingleTransformer<T, T> composeSingleSchedulers() {
                return single -> single;
            }

            @NonNull
            @Override
            public <T> FlowableTransformer<T, T> composeSchedulers() {
                return flowable -> flowable;
            }
        };
        return true;
    }
}
