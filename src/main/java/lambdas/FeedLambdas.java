package lambdas;

import android.util.Log;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/**
 * Filters and error handlers of the live feed streams, one per id: 15 lets a settled search
 * state through only when a search is on; 16 logs a failed pending-update load.
 */
public final class FeedLambdas implements Predicate, Consumer {

    private static final String TAG = "LiveFeedViewModel";

    public final int id;

    public FeedLambdas(int id) {
        this.id = id;
    }

    @Override
    public final boolean test(Object o) {
        switch (id) {
            case 15:
                return Boolean.TRUE.equals(o);
            default:
                throw new IllegalArgumentException("Unknown feed predicate " + id);
        }
    }

    @Override
    public final void accept(Object o) {
        switch (id) {
            case 16:
                Log.w(TAG, "Loading the pending update failed", (Throwable) o);
                return;
            default:
                throw new IllegalArgumentException("Unknown feed consumer " + id);
        }
    }
}
