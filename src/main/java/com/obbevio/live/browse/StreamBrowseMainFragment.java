/*
 * Hosts the live-stream browse tabs in a view pager, with a go-live FAB. Child browse pages report
 * through onFabShow whether the FAB should be visible. showTrendingTab sends a local broadcast,
 * and tabReceiver turns it into a showTab call with the page tag. The receiver is registered in
 * onViewCreated and unregistered in onDestroyView, so it reacts only while the view exists.
 */
package com.obbevio.live.browse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obbevio.R;
import com.obbevio.fragment.TaggedTabsFragment;
import com.obbevio.live.browse.fab.OnFabShowListener;
import com.obbevio.navigation.StreamPublishNavigator;
import com.obbevio.view.TaggedFabView;

import javax.inject.Inject;

public class StreamBrowseMainFragment extends TaggedTabsFragment implements OnFabShowListener {
    /**
     * The fully qualified class name serves as the action string for tab-switch broadcasts.
     */
    public static final String BROADCAST_ACTION = StreamBrowseMainFragment.class.getName();
    private static final String KEY_TAB_NAME = "args_show_tab";

    public LocalBroadcastManager localBroadcastManager;
    public TaggedFabView fabView;
    @Inject public StreamPublishNavigator publishNavigator;

    public static void showTrendingTab(Context context) {
        Intent intent = new Intent(BROADCAST_ACTION)
                .putExtra(KEY_TAB_NAME, StreamBrowseSectionAdapter.PAGE_STREAM_TRENDING);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_activity_stream_feed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection before super.onCreate fills publishNavigator, which the FAB click handler uses
        // later.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stream_browse_decor, container, false);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViewPagerAdapter(new StreamBrowseSectionAdapter(
                getContext(),
                getChildFragmentManager()));
        // With four pages, a limit of 4 keeps every page's fragment alive while the user swipes
        // between tabs.
        getViewPager().setOffscreenPageLimit(4);
        fabView = view.findViewById(R.id.stream_go_live);
        fabView.setOnClickListener(v -> publishNavigator.navigateToStreamPublish());
        localBroadcastManager.registerReceiver(tabReceiver, new IntentFilter(BROADCAST_ACTION));
    }

    @Override
    public void onDestroyView() {
        localBroadcastManager.unregisterReceiver(tabReceiver);
        super.onDestroyView();
    }

    @Override
    public void onFabShow(boolean show) {
        if (show) {
            fabView.show();
        } else {
            fabView.hide();
        }
    }

    public BroadcastReceiver tabReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            String tabName = intent.getStringExtra(KEY_TAB_NAME);
            showTab(tabName);
        }
    };
}
