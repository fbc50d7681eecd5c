package com.obbevio.live.profile.primary;

import androidx.recyclerview.widget.DiffUtil;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.datasource.TypedDataSource;

import java.util.List;

/**
 * The streams of a profile list, one row each.
 */
public class StreamDataSource extends TypedDataSource<Stream> {

    /**
     * The diff must go from the streams shown now to the given ones.
     */
    public void setItems(List<Stream> streams, DiffUtil.DiffResult diffResult) {
        updateItems(streams, diffResult);
    }
}
