/*
 * Maps the announcements table to a path under the tagged base URI and builds cursor queries that
 * read it through the announcements projection. forCategory narrows a query to one category's
 * path.
 */
package com.obbevio.provider.contract;

import com.obbevio.api.v1.model.Announcement;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

/**
 * The "announcements" table: the promotions shown per category.
 */
public class AnnouncementsContract extends Contract implements Table.Announcements.Columns {
    public AnnouncementsContract(String name) {
        super(name, TaggedContract.baseUri, "announcements");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.announcementsProjection;
        return builder;
    }

    /**
     * The announcements of one category: announcements/{category}.
     */
    public GenericQueryBuilder forCategory(Announcement.Category category) {
        // newQueryBuilder supplies the announcements projection and the table URI; the cast holds
        // because createQueryBuilder here makes a GenericQueryBuilder.
        GenericQueryBuilder builder = (GenericQueryBuilder) newQueryBuilder();
        // Replaces the table URI, so the category is carried in the path
        // (announcements/{category.toString()}) rather than in a selection.
        builder.uri = contentUri.buildUpon().appendPath(category.toString()).build();
        return builder;
    }
}
