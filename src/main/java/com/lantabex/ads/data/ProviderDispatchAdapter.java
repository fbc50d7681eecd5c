/*
 * Adapts one stored Kotlin Function1 to both RxJava Predicate and Function, so the same object can
 * serve as a filter or as a map step. The int id picks which provider helper receives the item
 * together with the function. Both fields are final and set once by the constructor, so an
 * instance never changes its route after it is built.
 */
package com.lantabex.ads.data;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class ProviderDispatchAdapter implements Predicate, Function {
    // Selects which provider lambda is run
    public final int id;
    public final Function1 function;

    public ProviderDispatchAdapter(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public boolean test(Object obj) {
        // Only id 0 reaches the keyword filter; every other id, including 1, 2 and 3, goes to the
        // location filter, so the ids here do not line up with the four branches of apply.
        switch (this.id) {
            case 0:
                return PrivacyAwareKeywordProvider$getKeywordProvider$1.testKeywordFilter(obj, this.function);
            default:
                return PrivacyAwareLocationProvider$getLocationProvider$1.testLocationFilter(obj, this.function);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.id) {
            case 0:
                return PrivacyAwareKeywordProvider.applyKeywordMapper(obj, this.function);
            case 1:
                return PrivacyAwareKeywordProvider.applyPrivacyMapper(obj, this.function);
            case 2:
                return PrivacyAwareLocationProvider.applyLocationMapper(obj, this.function);
            // Any id other than 0, 1 or 2 lands here, for example 3 or a negative value.
            default:
                return PrivacyAwareLocationProvider.applyPrivacyMapper(obj, this.function);
        }
    }
}
