package io.wondrous.sns.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import io.wondrous.sns.ui.views.SnsStreamStatsView;

import sns.core.R;

/**
 * Header of the fans pager: one tab per page, each showing its diamond count, and an info button
 * that tells what diamonds are.
 */
public class SnsDiamondInfoViewersHeaderView extends LinearLayout {

    public final View infoView;
    public final TabLayout tabLayout;

    public SnsDiamondInfoViewersHeaderView(Context context) {
        this(context, null);
    }

    public SnsDiamondInfoViewersHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnsDiamondInfoViewersHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.sns_viewers_header_diamond_tabs, this, true);
        infoView = findViewById(R.id.img_broadcast_dmd_info);
        tabLayout = findViewById(R.id.sns_tab_dmd_view);
    }

    /**
     * Shows the count on the tab at the position; a missing tab or count leaves the tabs as they
     * are.
     */
    public void setTabValue(int position, @Nullable Long value) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null && value != null && tab.getCustomView() instanceof SnsStreamStatsView) {
            ((SnsStreamStatsView) tab.getCustomView()).setStatCount(value);
        }
    }
}
