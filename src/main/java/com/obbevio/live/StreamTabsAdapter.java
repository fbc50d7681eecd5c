/*
 * Tab title adapter for the stream store that passes null to its parent.
 */
package com.obbevio.live;

import com.obbevio.adapter.SectionTitlesAdapter;

public final class StreamTabsAdapter extends SectionTitlesAdapter {
  public StreamTabsAdapter() {
    super(null);
  }
}
