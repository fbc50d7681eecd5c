package io.wondrous.sns.marquee;

import javax.inject.Inject;

import app.recycler.ItemListAdapter;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.util.navigation.AndroidNavigationController;

/**
 * The marquee's "view all" screen: every marquee broadcast in a list, and a way on to the nearby
 * live tab.
 */
public class MarqueeViewAllFragment extends SnsDaggerFragment {

    @Inject
    public AndroidNavigationController liveNavigator;

    /** The broadcasts listed; its metadata feeds the tiles' decorations. */
    public ItemListAdapter<VideoItem, MarqueeViewAllViewHolder> adapter;

    /** Hands the screen the navigator for the host activity it is attached to. */
    @Override
    public SnsInjector<MarqueeViewAllFragment> createInjector() {
        return fragment -> fragment.liveNavigator = (AndroidNavigationController) fragment.snsComponent().navFactoryProvider.get().create(fragment);
    }
}
