package com.obbevio.provider.contract;

import android.net.Uri;

import com.obbevio.provider.CursorQueryBuilder;

/**
 * One table or view of the app's content provider: its content URI and the query builder that
 * reads it.
 */
public abstract class Contract {

    public final String name;

    public final Uri contentUri;

    public Contract(String name, Uri baseUri, String path) {
        this.name = name;
        this.contentUri = baseUri.buildUpon().appendPath(path).build();
    }

    public abstract CursorQueryBuilder createQueryBuilder();

    /**
     * The builder made by createQueryBuilder, pointed at this contract's content URI.
     */
    public CursorQueryBuilder newQueryBuilder() {
        CursorQueryBuilder builder = createQueryBuilder();
        builder.uri = contentUri;
        return builder;
    }

    /**
     * The row of one id: the content URI with the id appended (users/{id}, streams/{id}, ...).
     */
    public Uri itemUri(String id) {
        return contentUri.buildUpon().appendPath(id).build();
    }
}
