package com.obbevio.live;

import tabs.SectionTitlesAdapter;

/**
 * Passes null to the base adapter and adds nothing of its own.
 */
public final class StreamTabsAdapter extends SectionTitlesAdapter {
  public StreamTabsAdapter() {
    super(null);
  }
}
