/*
 * Injects dependencies into one of thirteen fragment types, chosen by the index given to the
 * constructor. The fragment held at construction supplies the component or static helper, and the
 * object passed to inject receives the members. Both are cast to the same type in each case, so an
 * index that does not match the fragment throws ClassCastException. Most cases ask the fragment
 * for its feed component. Indexes 5 and 10 build a LiveFeedComponentImpl from the fragment's
 * SnsDiComponent, and 1, 4 and the default delegate to the fragment class's own static
 * injectMembers.
 */
package io.wondrous.sns.feed2;

import io.wondrous.sns.di.Injector;
import io.wondrous.sns.di.LiveFeedComponentImpl;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.fragment.SnsDaggerFragment;

public final class FragmentInjector implements Injector {
    /**
     * Fixed at construction and used only to select the branch in inject.
     */
    private final int caseIndex;
    private final SnsDaggerFragment fragment;

    public FragmentInjector(SnsDaggerFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void inject(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ((FavoriteMarqueeMoreFragment) this.fragment).feedComponent().inject((FavoriteMarqueeMoreFragment) obj);
                return;
            case 1:
                LiveFeedBattlesFragment.injectMembers((LiveFeedBattlesFragment) this.fragment, (LiveFeedBattlesFragment) obj);
                return;
            case 2:
                ((LiveFeedDiscoverFragment) this.fragment).feedComponent().inject((LiveFeedDiscoverFragment) obj);
                return;
            case 3:
                ((LiveFeedFavoriteFragment) this.fragment).feedComponent().inject((LiveFeedFavoriteFragment) obj);
                return;
            case 4:
                LiveFeedForYouFragment.injectMembers((LiveFeedForYouFragment) this.fragment, (LiveFeedForYouFragment) obj);
                return;
            case 5:
                // Cases 5 and 10 wrap the component's self reference in a new
                // LiveFeedComponentImpl on every call, instead of reusing a stored feed component.
                SnsDiComponent feedComponent = ((LiveFeedFragment) this.fragment).snsComponent();
                new LiveFeedComponentImpl(feedComponent.self).inject((LiveFeedFragment) obj);
                return;
            case 6:
                ((LiveFeedNearbyFragment) this.fragment).feedComponent().inject((LiveFeedNearbyFragment) obj);
                return;
            case 7:
                ((LiveFeedNewestFragment) this.fragment).feedComponent().inject((LiveFeedNewestFragment) obj);
                return;
            case 8:
                ((LiveFeedNextDateFragment) this.fragment).feedComponent().inject((LiveFeedNextDateFragment) obj);
                return;
            case 9:
                ((LiveFeedSpotlightFragment) this.fragment).feedComponent().inject((LiveFeedSpotlightFragment) obj);
                return;
            case 10:
                SnsDiComponent tabsComponent = ((LiveFeedTabsFragment) this.fragment).snsComponent();
                new LiveFeedComponentImpl(tabsComponent.self).inject((LiveFeedTabsFragment) obj);
                return;
            case 11:
                ((LiveFeedTrendingFragment) this.fragment).feedComponent().inject((LiveFeedTrendingFragment) obj);
                return;
            // Any index outside 0 to 11, negatives included, lands here and treats the held
            // fragment as a StreamerSearchFragment.
            default:
                StreamerSearchFragment.injectMembers((StreamerSearchFragment) this.fragment, (StreamerSearchFragment) obj);
                return;
        }
    }
}
