package lambdas;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;

/**
 * Zip steps of the live feed streams, one per id. Id 11 pairs a loaded broadcast event with the
 * config flag that decides whether it applies now or waits.
 */
public final class FeedZipFunctions implements BiFunction {

    public final int id;

    public FeedZipFunctions(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (id) {
            case 11:
                return new Pair(first, second);
            default:
                throw new IllegalArgumentException("Unknown feed zip " + id);
        }
    }
}
