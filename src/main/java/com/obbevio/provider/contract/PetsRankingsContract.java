/*
 * Gives the pets_rankings path under the base URI and a builder with no projection set; nothing
 * here appends the scope and order segments.
 */
package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;

/**
 * The "pets_rankings" rows, at pets_rankings/{scope}/{order}.
 */
public class PetsRankingsContract extends Contract {

    public PetsRankingsContract(String name) {
        super(name, TaggedContract.baseUri, "pets_rankings");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        return new Builder();
    }

    public static class Builder extends CursorQueryBuilder<Builder> {
    }
}
