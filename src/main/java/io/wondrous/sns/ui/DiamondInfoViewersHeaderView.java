/*
 * Header view for a diamond-count viewer list. It inflates a layout holding two stat views and a
 * tab layout into itself and keeps stat clicks and tab selection in step. bindInfo, which both
 * setup methods call first, looks up the child views and stores the listener the click handlers
 * use. setupWithAppSpecifics adds one or two tabs depending on the in-stream leaderboard flag,
 * while setupWithViewPager lets a ViewPager drive the tabs.
 */
package io.wondrous.sns.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.core.R;
import io.wondrous.sns.ui.views.SnsStreamStatsView;

import javax.inject.Inject;

public class DiamondInfoViewersHeaderView extends RelativeLayout {

    /**
     * Told only when a stat click changes the selected tab, not when that tab was already
     * selected.
     */
    interface DiamondInfoViewersListener {
        void onBroadcastTabClicked();
        void onLifetimeTabClicked();
    }

    /**
     * Invoked when the info image is tapped; no handler is attached when null is passed to
     * bindInfo.
     */
    interface ShowWhatAreDiamondsInfo {
        void onInfoClicked();
    }

    /**
     * setupWithAppSpecifics overwrites this with its own argument before reading the leaderboard
     * flag.
     */
    @Inject
    public SnsAppSpecifics mAppSpecifics;
    public DiamondInfoViewersHeaderView.DiamondInfoViewersListener mListener;
    public TabLayout tabLayout;
    public SnsStreamStatsView lifetimeStats;
    public SnsStreamStatsView broadcastStats;

    public DiamondInfoViewersHeaderView(Context context) {
        this(context, null);
    }

    public DiamondInfoViewersHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiamondInfoViewersHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's children part of the header, so findViewById
        // on the header finds them.
        inflater.inflate(R.layout.sns_viewers_header_diamond_counts, this, true);
    }

    public void bindInfo(@Nullable ShowWhatAreDiamondsInfo showWhatAreDiamondsInfo,
                         DiamondInfoViewersListener listener) {
        // Looks up the child views on every call and keeps them in fields for the click handlers.
        ImageView screenshotButton = findViewById(R.id.img_broadcast_dmd_info);
        broadcastStats = findViewById(R.id.sns_broadcast_diamond_stats);
        lifetimeStats = findViewById(R.id.sns_lifetime_diamond_stats);
        tabLayout = findViewById(R.id.sns_tab_dmd_view);
        mListener = listener;

        if (showWhatAreDiamondsInfo != null) {
            screenshotButton.setOnClickListener(v -> showWhatAreDiamondsInfo.onInfoClicked());
        }
    }

    public void setupWithAppSpecifics(boolean isTablet, ShowWhatAreDiamondsInfo showWhatAreDiamondsInfo,
                                      DiamondInfoViewersListener listener, SnsAppSpecifics appSpecifics) {

        bindInfo(showWhatAreDiamondsInfo, listener);
        mAppSpecifics = appSpecifics;

        // add broadcast
        if ((tabLayout.getTabAt(0) == null) && (tabLayout.getTabAt(1) == null)) {
            // Tabs are added only when the layout has none at positions 0 and 1, so calling setup
            // again adds no duplicates.
            tabLayout.addTab(tabLayout.newTab(), 0); // broadcast
            if (mAppSpecifics.isInStreamLeaderboardEnabled()) {
                tabLayout.addTab(tabLayout.newTab(), 1); // lifetime
            } else {
                // With a single tab, the selection indicator is hidden by giving it zero height.
                tabLayout.setSelectedTabIndicatorHeight(0);
            }
        }

        broadcastStats.setOnClickListener(view -> {
            // set the tabs to change when the ComponentView is clicked
            // only select the tab and report it, if its not already selected
            if (!tabLayout.getTabAt(0).isSelected()) {
                tabLayout.getTabAt(0).select();
                mListener.onBroadcastTabClicked();
            }
        });

        // lifetime stat is only available if the feature flag is enabled
        if (mAppSpecifics.isInStreamLeaderboardEnabled()) {
            // Without the flag, the lifetime stat gets no click handler, so no click can select
            // tab 1, which was never added.
            lifetimeStats.setOnClickListener(view -> {
                if (!tabLayout.getTabAt(1).isSelected()) {
                    tabLayout.getTabAt(1).select();
                    mListener.onLifetimeTabClicked();
                }
            });
        }
    }

    public void setupWithViewPager(boolean withViewPager, ShowWhatAreDiamondsInfo showWhatAreDiamondsInfo,
                                   DiamondInfoViewersListener listener, ViewPager viewPager) {
        bindInfo(showWhatAreDiamondsInfo, listener);

        // Sets the broadcast stat's label from a string resource; only this setup path changes it.
        broadcastStats.setStatLabel(getResources().getString(R.string.sns_leaderboard_slice_this_week));

        // set the tabs to change when the viewPager is swiped
        tabLayout.setupWithViewPager(viewPager);

        // add broadcast
        if ((tabLayout.getTabAt(0) == null) && (tabLayout.getTabAt(1) == null)) {
            // setupWithViewPager fills the tabs from the pager's adapter, so these two are added
            // only if the pager produced none. A pager swipe changes the tab without calling the
            // listener.
            tabLayout.addTab(tabLayout.newTab(), 0); // broadcast
            tabLayout.addTab(tabLayout.newTab(), 1); // lifetime
        }

        broadcastStats.setOnClickListener(view -> {
            // set the tabs to change when the ComponentView is clicked
            // only select the tab and report it, if its not already selected
            if (!tabLayout.getTabAt(0).isSelected()) {
                tabLayout.getTabAt(0).select();
                mListener.onBroadcastTabClicked();
            }
        });

        // Here the lifetime click handler is attached whatever the leaderboard flag says.
        lifetimeStats.setOnClickListener(view -> {
            if (!tabLayout.getTabAt(1).isSelected()) {
                tabLayout.getTabAt(1).select();
                mListener.onLifetimeTabClicked();
            }
        });
    }

    /**
     * Sets new stat counts to views
     *
     * @param broadcastStat broadcast stat count
     * @param lifetimeStat lifetime stat count
     */
    public void setStatCounts(final int broadcastStat, final int lifetimeStat) {
        // Looks the stat views up again instead of using the fields, so counts can be set before
        // any setup method has run.
        final SnsStreamStatsView broadcastStats = findViewById(R.id.sns_broadcast_diamond_stats);
        broadcastStats.setStatCount(broadcastStat);

        final SnsStreamStatsView lifetimeStats = findViewById(R.id.sns_lifetime_diamond_stats);
        lifetimeStats.setStatCount(lifetimeStat);
    }

    /**
     * Selects the first tab in the viewer list header if it isn't selected yet.
     */
    public void selectFirstTab() {
        final TabLayout tabLayout = findViewById(R.id.sns_tab_dmd_view);
        // Does nothing when there is no first tab; unlike a stat click, it does not notify the
        // listener.
        if (tabLayout.getTabAt(0) != null) {
            if (!tabLayout.getTabAt(0).isSelected()) {
                tabLayout.getTabAt(0).select();
            }
        }
    }
}
