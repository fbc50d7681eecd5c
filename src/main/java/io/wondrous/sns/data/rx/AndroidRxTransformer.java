/*
 * Supplies RxJava transformers that subscribe streams on the IO scheduler and deliver their
 * results on the Android main thread. Each of the four interface methods returns a method
 * reference to the matching static apply method, for use with compose(). The static methods can
 * also be called directly. The class holds no state and is created through its @Inject
 * constructor, marked @Singleton.
 */
package io.wondrous.sns.data.rx;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.reactivestreams.Publisher;

@Singleton
public class AndroidRxTransformer implements RxTransformer {

    @Inject
    public AndroidRxTransformer() {
    }

    @NonNull
    @Override
    public CompletableTransformer completableSchedulers() {
        // The same static method backs every returned transformer, which keeps no state, so one
        // transformer can be applied to many streams.
        return AndroidRxTransformer::applyCompletableSchedulers;
    }

    @NonNull
    @Override
    public <T> ObservableTransformer<T, T> composeObservableSchedulers() {
        return AndroidRxTransformer::applyObservableSchedulers;
    }

    @NonNull
    @Override
    public <T> SingleTransformer<T, T> composeSingleSchedulers() {
        return AndroidRxTransformer::applySingleSchedulers;
    }

    @NonNull
    @Override
    public <T> FlowableTransformer<T, T> composeSchedulers() {
        return AndroidRxTransformer::applyFlowableSchedulers;
    }

    /**
     * subscribeOn runs the upstream subscription on an IO thread. observeOn then moves completion
     * and error signals to the main thread.
     */
    public static CompletableSource applyCompletableSchedulers(Completable completable) {
        return completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static ObservableSource applyObservableSchedulers(Observable observable) {
        // Subscription work runs on Schedulers.io(). observeOn comes last so every downstream
        // callback, errors included, is delivered on the Android main thread.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The same ordering as the other apply methods; here observeOn hands items to the main thread
     * through the queue that Flowable.observeOn keeps.
     */
    public static Publisher applyFlowableSchedulers(Flowable flowable) {
        return flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The success value or error is delivered on the main thread, after the source has been
     * subscribed on an IO thread.
     */
    public static SingleSource applySingleSchedulers(Single single) {
        return single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
