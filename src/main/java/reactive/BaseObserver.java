package reactive;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

/**
 * An observer whose end is quiet: completion does nothing and an error is logged, so subclasses
 * only handle the events they need.
 */
public abstract class BaseObserver extends DisposableObserver<Object> {

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        Log.w(getClass().getSimpleName(), "stream failed", error);
    }
}
