package com.obbevio.provider.contract;

import android.net.Uri;

import com.obbevio.api.v1.model.AlertType;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

/**
 * The "alerts" table: one count (alert_count) per alert_type.
 */
public class AlertsContract extends Contract implements Table.Alerts.Columns {
    /** The alerts feed's rows; the alerts service writes them and forUrlAndType reads them. */
    public final Uri feedUri = TaggedContract.baseUri.buildUpon().appendPath("alerts_feed").build();

    public AlertsContract(String name) {
        super(name, TaggedContract.baseUri, "alerts");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.alertCountProjection;
        return builder;
    }

    /**
     * The row of one alert type: alerts/{type}.
     */
    public Uri uriFor(AlertType type) {
        return contentUri.buildUpon().appendPath(type.toString()).build();
    }

    /**
     * The alerts feed, each alert with the user who raised it: alerts_feed read through
     * Projection.alertsFeedProjection.
     */
    public GenericQueryBuilder forUrlAndType() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.uri = feedUri;
        builder.projection = Projection.alertsFeedProjection;
        return builder;
    }
}
