package com.obbevio.provider.contract;

import android.net.Uri;

import com.obbevio.provider.CursorQueryBuilder;

/**
 * The "pets_list" rows: lists of pets offered to the user, such as the suggestions at
 * pets_list/suggestions.
 */
public class PetsListContract extends Contract {

    public final Uri suggestionsUri;
    /** The pets the browse tab offers, under the list type "browse". */
    public final Uri browseUri;

    public PetsListContract(String name) {
        super(name, TaggedContract.baseUri, "pets_list");
        suggestionsUri = contentUri.buildUpon().appendPath("suggestions").build();
        browseUri = contentUri.buildUpon().appendPath("browse").build();
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        return new Builder();
    }

    public static class Builder extends CursorQueryBuilder<Builder> {
    }
}
