package mapping;

import io.reactivex.functions.Function;
import sns.option.Option;

/**
 * Error fallbacks of the live feed streams, one per id. Id 0: no announcement.
 */
public final class FeedFallbackFunctions implements Function {

    public final int id;

    public FeedFallbackFunctions(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object throwable) {
        switch (id) {
            case 0:
                return Option.None.INSTANCE;
            default:
                throw new IllegalArgumentException("Unknown feed fallback " + id);
        }
    }
}
