/*
 * Wraps a Kotlin Function1 as an RxJava Function that maps the applicability repository's network
 * results. Id 0 routes the item and the stored function to mapGdprResponse, and every other id
 * routes them to mapUserInUResponse.
 */
package com.lantabex.ads.data.privacy;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ApplicabilityFetchAdapter implements Function {
    // Selects which network fetch lambda is run
    public final int id;
    public final Function1 function;

    public ApplicabilityFetchAdapter(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                return TmgApplicabilityRepository$fetchGdprFromNetwork$2.mapGdprResponse(obj, this.function);
            // Any nonzero id, such as 1 or -1, selects this branch.
            default:
                return TmgApplicabilityRepository$fetchUserInUFromNetwork$2.mapUserInUResponse(obj, this.function);
        }
    }
}
