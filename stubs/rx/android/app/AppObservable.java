// Stand-in for RxAndroid 0.x's AppObservable (rxandroid 1.x dropped it): binds an observable to a
// fragment, so its items come on the main thread and stop once the fragment is no longer added.
package rx.android.app;

import androidx.fragment.app.Fragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public final class AppObservable {
    private AppObservable() {
    }

    public static <T> Observable<T> bindFragment(Fragment fragment, Observable<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread())
                .takeWhile(item -> fragment.isAdded());
    }
}
