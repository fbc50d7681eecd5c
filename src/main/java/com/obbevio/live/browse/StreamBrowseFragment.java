/*
 * One browse tab of live streams. The Tab value travels in the fragment arguments, is read in
 * onCreate, and picks in onCreateView which StreamBrowseView subclass to build. The FAB listener
 * found in onAttach is handed to that view. Each time the fragment is activated, the view's
 * listener is told whether to show the FAB, based on whether its data source holds any items.
 */
package com.obbevio.live.browse;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obbevio.datasource.ActiveDataSource;
import com.obbevio.datasource.DataSource;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.live.browse.fab.OnFabShowListener;
import com.obbevio.live.browse.view.StreamBrowseFollowingView;
import com.obbevio.live.browse.view.StreamBrowseNearbyView;
import com.obbevio.live.browse.view.StreamBrowseNewView;
import com.obbevio.live.browse.view.StreamBrowseTrendingView;
import com.obbevio.live.browse.view.StreamBrowseView;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;

public class StreamBrowseFragment extends TaggedAuthFragment {

    private static final String ARG_TAB_NAME = "arg_tab_name";

    public enum Tab {
        NEW,
        TRENDING,
        FOLLOWING,
        NEARBY
    }

    public Tab tab;
    public OnFabShowListener fabShowListener;

    /**
     * Returns the argument bundle for this fragment class rather than a fragment instance; the tab
     * is stored as a Serializable under ARG_TAB_NAME.
     */
    public static Bundle newInstance(Tab tab) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TAB_NAME, tab);
        return FragmentState.buildFragmentArgs(StreamBrowseFragment.class, args);
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super.onAttach, so injected members are already set when the base
        // class's attach logic runs.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(activity);
        fabShowListener = FragmentUtils.findListener(this, OnFabShowListener.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab falls back to NEW when the arguments do not supply one, so onCreateView always
        // has a value to switch on.
        tab = BundleUtils.getSerializableOrDefault(
                getArguments(),
                ARG_TAB_NAME,
                Tab.NEW
        );

        // Coarse location is requested only when it is not yet granted; request code 726
        // identifies this request in the permission result callback.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, 726);
        }
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StreamBrowseView view;
        // tab is set in onCreate, which runs before onCreateView; the default branch fires only
        // for a Tab value that has no case here.
        switch (tab) {
            case NEW:       view = new StreamBrowseNewView(getContext()); break;
            case TRENDING:  view = new StreamBrowseTrendingView(getContext()); break;
            case NEARBY:    view = new StreamBrowseNearbyView(getContext()); break;
            case FOLLOWING: view = new StreamBrowseFollowingView(getContext()); break;
            default: throw new RuntimeException("Unknown tab");
        }
        view.setFabShowListener(fabShowListener);
        return view;
    }

    @Override
    public void onFragmentActivated() {
        super.onFragmentActivated();
        // getView may be null or not a browse view before the view exists, and the instanceof
        // check rejects both cases.
        View view = getView();
        if (view instanceof StreamBrowseView) {
            StreamBrowseView browseView = (StreamBrowseView)view;
            // Nothing is reported until the view has both a listener and a data source; for
            // example, a count of 0 hides the FAB and 1 or more shows it.
            if (browseView.fabListener.listener != null) {
                DataSource dataSource = browseView.dataSource;
                if (dataSource != null) {
                    browseView.fabListener.onFabShow(dataSource.getCount() > 0);
                }
            }
        }
    }
}
