/*
 * Maps the streams path under the shared base URI to a GenericQueryBuilder preset with
 * Projection.liveBroadcastsProjection. Implementing BaseColumns gives callers the _ID and _COUNT
 * names next to the streams columns.
 */
package com.obbevio.provider.contract;

import android.provider.BaseColumns;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

public class StreamsContract extends Contract implements Table.Streams.Columns, BaseColumns {
    public StreamsContract(String name) {
        super(name, TaggedContract.baseUri, "streams");
    }

    @Override
    public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.liveBroadcastsProjection;
        return builder;
    }
}
