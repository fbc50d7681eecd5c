package com.obbevio.live.stream.common;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.recycler.ListDiffCallback;

import java.util.List;

/**
 * Makes a StreamDiffCallback for each pair of stream lists.
 */
public class StreamDiffCallback$1 implements ListDiffCallback.Factory<Stream> {
    @Override
    public ListDiffCallback<Stream> create(List<Stream> oldList, List<Stream> newList) {
        return new StreamDiffCallback(oldList, newList);
    }
}
