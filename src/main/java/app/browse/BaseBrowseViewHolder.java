/*
 * Serves as the base for browse-item presenters. It keeps the given BrowseItemViewHolder as its
 * ItemView and builds an ItemHelper from that same holder and both constructor flags, in the same
 * order.
 */
package app.browse;

import app.helper.ItemHelper;
import app.items.ItemPresenter;
import app.items.ItemView;

public abstract class BaseBrowseViewHolder implements ItemPresenter {
    public final ItemView itemView;
    public final ItemHelper helper;
    public boolean checked;

    public BaseBrowseViewHolder(boolean z, BrowseItemViewHolder browseItemViewHolder, boolean z2) {
        this.itemView = browseItemViewHolder;
        this.helper = new ItemHelper(z, browseItemViewHolder, z2);
    }
}
