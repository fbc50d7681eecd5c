/*
 * Combines the ItemView and StreamItemView contracts into one view type for browse items.
 */
package app.browse;

import app.items.ItemView;
import app.stream.StreamItemView;

public interface BrowseItemView extends ItemView, StreamItemView {
}
