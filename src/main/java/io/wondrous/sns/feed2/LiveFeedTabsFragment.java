/*
 * Builds the feed screen: a toolbar, a tab strip and a pager whose pages follow the tab list of
 * the activity-scoped tabs view model. After inflation it records the default backgrounds, colors
 * and elevation, so a themed look can be undone. It then links the strip to the pager and observes
 * two streams. The visible tabs replace the pages and may select a starting tab named in the
 * activity intent; the bonus month data opens the payout dialog. The Next Date holder writes the
 * date tab the user picks back into the view model.
 */
package io.wondrous.sns.feed2;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.bonus.payout.StreamerBonusPayoutDialog;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.nextdate.marquee.NextDateTabLayoutHolder;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.SnsPermissionStateEventsTracker;
import io.wondrous.sns.util.navigation.NavigationController;

import javax.inject.Inject;

import sns.core.R;
import sns.option.Option;

/**
 * Hosts the live feed tabs: a tab strip over a pager whose pages are the feed fragments of the
 * visible tabs.
 */
public class LiveFeedTabsFragment extends SnsDaggerFragment<LiveFeedTabsFragment> {

    /**
     * Tag in the child fragment manager, used to find a payout dialog that is already showing.
     */
    static final String PAYOUT_DIALOG_TAG = "StreamerBonusPayoutDialog";

    /** The tab a stream feed link names, put in the host activity's intent before this fragment is made. */
    static final String EXTRA_STARTING_TAB = "extra_starting_tab";

    @Inject
    SnsAppSpecifics appSpecifics;

    @Inject
    SnsFeatures features;

    @Inject
    ImageLoader imageLoader;

    @Inject
    NavigationController.Factory navFactory;

    @Inject
    SnsTracker tracker;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    SnsPermissionStateEventsTracker permissionTracker;

    LiveFeedTabsViewModel viewModel;
    LiveFeedTabsAdapter tabsAdapter;
    NextDateTabLayoutHolder tabsHost;
    /**
     * Null when the fragment restores from saved state, or once the starting tab has been
     * selected.
     */
    LiveFeedTab startingTab;

    AppBarLayout appBarLayout;
    Toolbar toolbar;
    ActionIcons actionIcons;
    View tabsContainer;
    TabLayout tabLayout;
    ViewPager viewPager;
    View nextDateHeader;

    /**
     * Recorded in onViewCreated so the default look can be put back after a themed style has
     * replaced it.
     */
    Drawable defaultTabsBackground;
    Drawable defaultToolbarBackground;
    int defaultToolbarColor;
    int defaultToolbarElevation;
    /**
     * Both stay 0 when the tab strip has no text color list.
     */
    int selectedTextColor;
    int unselectedTextColor;

    // The Next Date colors stay 0 until a theme supplies them.
    int nextDateBackgroundColor;
    int nextDateSelectedTextColor;
    int nextDateUnselectedTextColor;
    int nextDateToolbarColor;
    int nextDateToolbarAccent;
    int nextDatePrimaryIconColor;
    int nextDateSecondaryIconColor;
    int nextDateTertiaryIconColor;

    /**
     * Colors the whole text with one color.
     */
    public static CharSequence tintText(int color, CharSequence text) {
        SpannableString spannable = new SpannableString(text);
        // The span covers index 0 up to the length: for "Live" that is 0 to 4. An empty text gets
        // a zero-length span.
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public final Injector createInjector() {
        return new FragmentInjector(this, 10);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes from the activity's provider, so every fragment of the same activity gets the same
        // LiveFeedTabsViewModel. It exists before onViewCreated observes its streams.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LiveFeedTabsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_fragment_live_feed_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appBarLayout = view.findViewById(R.id.sns_feed_tabs_app_bar);
        toolbar = view.findViewById(R.id.sns_toolbar);
        actionIcons = new ActionIcons(toolbar);
        tabsContainer = view.findViewById(R.id.sns_feed_tabs_container);
        tabLayout = view.findViewById(R.id.sns_feed_tabs);
        viewPager = view.findViewById(R.id.sns_feed_tabs_pager);
        nextDateHeader = view.findViewById(R.id.sns_feed_next_date_header);

        defaultTabsBackground = tabsContainer.getBackground();
        defaultToolbarBackground = toolbar.getBackground();
        // The TypedArray must be recycled after use. getColor falls back to 0 when the theme has
        // no primary text color.
        TypedArray toolbarColors = requireContext().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        defaultToolbarColor = toolbarColors.getColor(0, 0);
        toolbarColors.recycle();
        // The float elevation is truncated to an int, so 4.5 becomes 4.
        defaultToolbarElevation = (int) ViewCompat.getElevation(appBarLayout);
        if (tabLayout.getTabTextColors() != null) {
            // The color is 0 only when no entry of the state list matches the selected state.
            selectedTextColor = tabLayout.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, 0);
            unselectedTextColor = tabLayout.getTabTextColors().getDefaultColor();
        }

        // Storing the picked date tab in the view model lets whatever observes nextDateTab react
        // to it.
        tabsHost = new NextDateTabLayoutHolder(appBarLayout, nextDateTab -> viewModel.nextDateTab.setValue(nextDateTab));
        tabsAdapter = new LiveFeedTabsAdapter(requireContext(), getChildFragmentManager());
        // The adapter is set before setupWithViewPager, because that call builds the strip's tabs
        // from the adapter's pages and titles.
        viewPager.setAdapter(tabsAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new LiveFeedTabListener(this));

        // The starting tab is selected once, when the visible tabs hold it; a restored pager keeps its own page.
        startingTab = savedInstanceState == null
                ? (LiveFeedTab) requireActivity().getIntent().getSerializableExtra(EXTRA_STARTING_TAB) : null;
        // A tab's page is taken to be its index in the emitted list. For example, with [FOR_YOU,
        // NEARBY, BATTLES] and a starting tab of BATTLES, page 2 is selected.
        viewModel.visibleTabs.observe(getViewLifecycleOwner(), tabs -> {
            tabsAdapter.setTabs(tabs);
            // With a null starting tab, contains returns false for a list without nulls, so this
            // branch is skipped.
            if (tabs.contains(startingTab)) {
                viewPager.setCurrentItem(tabs.indexOf(startingTab));
                startingTab = null;
            }
        });
        // A streamer with the streamer tools gets last month's bonus award in the payout dialog, once.
        viewModel.streamerBonusMonthData.observe(getViewLifecycleOwner(), monthData -> {
            // A null value shows nothing. The tag lookup stops a repeated value, or a dialog
            // restored after a configuration change, from leading to a second dialog.
            if (monthData != null && getChildFragmentManager().findFragmentByTag(PAYOUT_DIALOG_TAG) == null) {
                StreamerBonusPayoutDialog.getInstance(monthData).show(getChildFragmentManager(), PAYOUT_DIALOG_TAG);
            }
        });
    }

    /**
     * The tabs screen has no back step of its own, so back goes to the host.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * A defined option replaces the tab's title with its value; an empty one puts back the
     * adapter's title.
     */
    public void updateTabOption(Option option, LiveFeedTab tab) {
        // indexOf gives -1 for a tab missing from the adapter's list, such as a hidden tab, and
        // then no tab is changed.
        int position = tabsAdapter.tabs.indexOf(tab);
        TabLayout.Tab tabAt = position < 0 ? null : tabLayout.getTabAt(position);
        if (tabAt == null) {
            return;
        }
        // String.valueOf turns the option's value into the label, whatever its type.
        tabAt.setText(option.isDefined() ? String.valueOf(option.get()) : tabsAdapter.getPageTitle(position));
    }

    /**
     * Sets the toolbar background, title and subtitle colors and the app bar elevation together.
     * Passing the defaults recorded in onViewCreated restores the default look.
     */
    void applyToolbarStyle(Drawable background, int toolbarColor, int accentColor, int elevation) {
        toolbar.setBackground(background);
        toolbar.setTitleTextColor(toolbarColor);
        toolbar.setSubtitleTextColor(accentColor);
        ViewCompat.setElevation(appBarLayout, elevation);
    }

    /**
     * The toolbar's icons: the navigation icon takes the primary color, the overflow icon the
     * secondary and the menu item icons the tertiary one. A color of 0 puts back an icon's own.
     */
    static final class ActionIcons {
        private final Toolbar toolbar;

        ActionIcons(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        void updateIconColors(int primaryColor, int secondaryColor, int tertiaryColor) {
            tint(toolbar.getNavigationIcon(), primaryColor);
            tint(toolbar.getOverflowIcon(), secondaryColor);
            Menu menu = toolbar.getMenu();
            // Only the menu items present at call time are tinted; items added later keep their
            // own colors.
            for (int i = 0; i < menu.size(); i++) {
                tint(menu.getItem(i).getIcon(), tertiaryColor);
            }
        }

        private static void tint(@Nullable Drawable icon, int color) {
            if (icon == null) {
                return;
            }
            // A 0 color clears the filter. With SRC_IN, tinting with 0 (transparent) would turn
            // the icon invisible.
            if (color == 0) {
                icon.clearColorFilter();
            } else {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
