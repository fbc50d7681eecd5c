/*
 * Compares old and new stream lists for a list diff: items match by id, and a matched item counts
 * as unchanged only when equals holds on the whole stream. The nested factory builds one callback
 * for each pair of lists.
 */
package com.obbevio.live.stream.common;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.recycler.ListDiffCallback;

import java.util.List;

public class StreamDiffCallback extends ListDiffCallback<Stream> {
  public StreamDiffCallback(List<Stream> oldList,
      List<Stream> newList) {
    super(oldList, newList);
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    final Stream oldItem = oldList.get(oldItemPosition);
    final Stream newItem = newList.get(newItemPosition);

    // Two streams are the same item when their ids match, even if other fields differ; two null
    // ids also match.
    return TextUtils.equals(oldItem.id(), newItem.id());
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    final Stream oldItem = oldList.get(oldItemPosition);
    final Stream newItem = newList.get(newItemPosition);

    // Full equality decides whether a matched item needs redrawing.
    return oldItem.equals(newItem);
  }

  @Nullable
  @Override
  public Object getChangePayload(int oldItemPosition, int newItemPosition) {
    // No change payload is supplied for changed items.
    return null;
  }

  /**
   * Makes a StreamDiffCallback for each pair of stream lists.
   */
  public static class DiffFactory implements ListDiffCallback.Factory<Stream> {
    @Override
    public ListDiffCallback<Stream> create(List<Stream> oldList, List<Stream> newList) {
      return new StreamDiffCallback(oldList, newList);
    }
  }
}
