package app.sns.data.functions;

import io.reactivex.functions.Function;
import io.wondrous.sns.data.rx.Result;

/**
 * Functions the view models put into their streams.
 */
public final class ViewModelFunctions {

    /**
     * Unwraps a {@link Result}: a success gives its value, a failure's exception goes down the
     * stream as its error.
     */
    public static final Function<Result<?>, Object> RESULT_MAPPER = Result::getOrThrow;

    private ViewModelFunctions() {
    }
}
