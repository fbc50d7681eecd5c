package com.obbevio.live.browse;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.response.StreamListResponse;

import rx.Observable;

/**
 * The source of one live browse feed: its pages of streams and how many of its first cards are
 * large.
 */
public interface StreamBrowseModel {

  int largeCardsCount();

  /**
   * A null cursor asks for the first page.
   */
  Observable<StreamListResponse> streams(@Nullable String cursor);
}
