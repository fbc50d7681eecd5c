/*
 * Reacts to tab changes in LiveFeedTabsFragment's TabLayout by publishing the selected or
 * reselected LiveFeedTab to the fragment's view model and restyling the fragment's chrome. The
 * Next Date theming covers backgrounds, tab text tints, header visibility, and toolbar and icon
 * colours. It runs only when the NEXT_DATE feature is active and the app enables Next Date;
 * otherwise selection changes just the view model value and the scroll flags. All colours and
 * drawables are read from fields on the fragment.
 */
package io.wondrous.sns.feed2;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;
import com.meetme.util.android.ViewVisibilityUtils;
import com.selvetor.sns.features.SnsFeature;

import io.wondrous.sns.data.model.feed.LiveFeedTab;

public final class LiveFeedTabListener implements TabLayout.OnTabSelectedListener {
    private final LiveFeedTabsFragment fragment;

    public LiveFeedTabListener(LiveFeedTabsFragment liveFeedTabsFragment) {
        this.fragment = liveFeedTabsFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        boolean z;
        // The adapter maps a tab position to a LiveFeedTab, so the layout's tab order must match
        // the adapter's order.
        LiveFeedTab liveFeedTab = this.fragment.tabsAdapter.getTab(tab.getPosition());
        this.fragment.viewModel.selectedTab.setValue(liveFeedTab);
        if (this.fragment.features.isActive(SnsFeature.NEXT_DATE) && this.fragment.appSpecifics.isNextDateEnabled()) {
            z = liveFeedTab == LiveFeedTab.NEXT_DATE;
            // A separate ColorDrawable is built for the container, each tab view and the toolbar.
            Drawable colorDrawable = z ? new ColorDrawable(this.fragment.nextDateBackgroundColor) : this.fragment.defaultTabsBackground;
            this.fragment.tabsContainer.setBackground(colorDrawable);
            // Leaving Next Date gives tab views a null background, which clears any colour set
            // earlier.
            ColorDrawable colorDrawable2 = z ? new ColorDrawable(this.fragment.nextDateBackgroundColor) : null;
            int i = z ? this.fragment.nextDateSelectedTextColor : this.fragment.selectedTextColor;
            int i2 = z ? this.fragment.nextDateUnselectedTextColor : this.fragment.unselectedTextColor;
            for (int i3 = 0; i3 < this.fragment.tabLayout.getTabCount(); i3++) {
                TabLayout.Tab tabAt = this.fragment.tabLayout.getTabAt(i3);
                if (tabAt != null) {
                    tabAt.view.setBackground(colorDrawable2);
                    CharSequence charSequence = tabAt.getText();
                    if (charSequence != null) {
                        // On Next Date each title is re-tinted with the selected or unselected
                        // colour. On other tabs the title is reset from the adapter, which drops
                        // any earlier tint.
                        if (z) {
                            TabLayout parent = tabAt.parent;
                            if (parent == null) {
                                // Selection is worked out from the parent layout's selected
                                // position, so a tab with no parent raises
                                // IllegalArgumentException here.
                                throw new IllegalArgumentException("Tab not attached to a TabLayout");
                            }
                            int selectedTabPosition = parent.getSelectedTabPosition();
                            // A position of -1 means nothing is selected, and then every tab gets
                            // the unselected colour.
                            boolean selected = selectedTabPosition != -1 && selectedTabPosition == tabAt.getPosition();
                            tabAt.setText(LiveFeedTabsFragment.tintText(selected ? i : i2, charSequence));
                        } else {
                            tabAt.setText(this.fragment.tabsAdapter.getPageTitle(i3));
                        }
                    }
                }
            }
            ViewVisibilityUtils.setVisible(z, this.fragment.nextDateHeader);
            Drawable drawable = z ? new ColorDrawable(this.fragment.nextDateBackgroundColor) : this.fragment.defaultToolbarBackground;
            int i4 = z ? this.fragment.nextDateToolbarColor : this.fragment.defaultToolbarColor;
            // Next Date uses zero toolbar elevation and a Next Date accent; other tabs use the
            // default elevation and an accent of 0.
            int i5 = z ? 0 : this.fragment.defaultToolbarElevation;
            int i6 = z ? this.fragment.nextDateToolbarAccent : 0;
            // These tests repeat the tab comparison, but inside this block they give the same
            // result as z.
            int i7 = liveFeedTab == LiveFeedTab.NEXT_DATE ? this.fragment.nextDatePrimaryIconColor : 0;
            int i8 = liveFeedTab == LiveFeedTab.NEXT_DATE ? this.fragment.nextDateSecondaryIconColor : 0;
            int i9 = liveFeedTab == LiveFeedTab.NEXT_DATE ? this.fragment.nextDateTertiaryIconColor : 0;
            this.fragment.applyToolbarStyle(drawable, i4, i6, i5);
            this.fragment.actionIcons.updateIconColors(i7, i8, i9);
        }
        LiveFeedTabsFragment liveFeedTabsFragment = this.fragment;
        // Leaderboards get 4 and every other tab gets 1, applied whether or not the Next Date
        // theming ran.
        liveFeedTabsFragment.tabsHost.setTabLayoutScrollFlags(liveFeedTab == LiveFeedTab.LEADERBOARDS ? 4 : 1);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Reselection only publishes the tab to reselectedTab; styling is left as it is.
        this.fragment.viewModel.reselectedTab.setValue(this.fragment.tabsAdapter.getTab(tab.getPosition()));
    }
}
