/*
 * Paginated alerts list backed by a cursor loader. The loader reads rows from the local alerts
 * table, and scroll-driven page requests fetch more alerts from the alerts service. The loader is
 * registered in onCreate and started in onActivityCreated. Each finished load swaps its cursor
 * into AlertsFeedAdapter, and onItemClick opens the post or photo the alert refers to. The
 * paginator is created in createPaginationHelper and shared through a field. onViewCreated
 * attaches it to the scroll listener, onPaginateRequest reads its cursor and page size,
 * onSaveInstanceState saves it, and onStart starts it. It must exist before any of those run.
 */
package com.obbevio.feed;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obbevio.R;
import com.obbevio.ads.MrecCache;
import com.obbevio.ads.config.AdIds;
import com.obbevio.activity.ActivityTracker;
import com.obbevio.api.v1.model.AlertsFeedItem;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fcm.FcmTokenManager;
import com.obbevio.fragment.ContentLoadingFragment;
import com.obbevio.fragment.PaginatedFragment;
import androidx.loader.content.Loader;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.profile.photos.logic.PhotoDetailActivity;
import com.obbevio.profile.photos.logic.PhotoDetailIntentBuilder;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.QueryBuilder;
import com.obbevio.provider.UnknownLoaderIdException;
import com.obbevio.rx.RxScheduler;
import com.obbevio.util.EmptyViewHelper;
import com.obbevio.util.EmptyViewState;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationCursor;
import com.obbevio.util.pagination.PaginationRequest;
import com.obbevio.util.pagination.PaginationResult;
import com.obbevio.util.pagination.PaginationScrollListener;
import com.obbevio.util.sync.VipSync;

import com.obbevio.adapter.AlertsFeedAdapter;
import contracts.ContractRegistry;
import com.obbevio.provider.contract.GenericQueryBuilder;

public class NewsfeedAlertsFragment extends PaginatedFragment<Cursor, Long> implements AdapterView.OnItemClickListener {
    /**
     * Set to 0 in the static block; the alerts activity reads it.
     */
    public static final int DEFAULT_PAGE;

    /**
     * Fixed id that ties initLoader, onCreateLoader, onLoadFinished and onLoaderReset to the same
     * loader.
     */
    private static final int LOADER_ALERTS = 1982834932;

    public ListView listView;
    public AlertsFeedAdapter adapter;
    public PaginationCursor paginator;

    static {
        DEFAULT_PAGE = 0;
    }

    public NewsfeedAlertsFragment() {
        super("NewsfeedAlerts");
    }

    @Override
    public PaginationCursor createPaginationHelper() {
        // Kept in the field as well as returned, because several later callbacks use this same
        // instance.
        paginator = new PaginationCursor(this, Long.MAX_VALUE, 10);
        return paginator;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes this fragment as callbacks, so the loader manager calls onCreateLoader with
        // LOADER_ALERTS.
        getLoaderManager().initLoader(LOADER_ALERTS, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All fields are injected before super.onCreate.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Registers the alerts loader id with the base fragment.
        setLoaderIds(LOADER_ALERTS);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alerts_feed_fragment, container, false);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_ALERTS: {
                GenericQueryBuilder builder = (GenericQueryBuilder) contract().alertsTable.forUrlAndType();
                // Only these three alert types are selected from the table.
                String[] acceptedTypes =
                        {
                            "newsfeed_comment",
                            "photo_like",
                            "newsfeed_like"
                        };

                // The loop builds the clause with a comma before every entry after the first,
                // giving alert_type IN ('newsfeed_comment', 'photo_like', 'newsfeed_like').
                StringBuilder typeStringBuilder = new StringBuilder("alert_type IN (");
                for (int i = 0; i < acceptedTypes.length; i++) {
                    typeStringBuilder
                            .append(i > 0 ? ", " : "")
                            .append('\'')
                            .append(acceptedTypes[i])
                            .append('\'');
                }
                typeStringBuilder.append(")");

                builder.selection = typeStringBuilder.toString();
                // The values are written into the clause itself, so there are no placeholders and
                // the argument array is empty.
                builder.selectionArgs = new String[0];
                // Newest action first, so the top row is the most recent alert.
                builder.sortOrder = "action_timestamp DESC";
                return builder.createLoader(getContext());
            }
        }
        // Any id other than LOADER_ALERTS is rejected with an exception.
        throw new UnknownLoaderIdException(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires contentView to be a ListView; any other view type throws
        // ClassCastException here.
        listView = (ListView) contentView;

        ViewStub emptyViewStub = (ViewStub) view.findViewById(android.R.id.empty);
        EmptyViewHelper.setupGenericEmptyViewStub(
                emptyViewStub,
                EmptyViewState.ALERTS_DRAWER,
                null,
                null);
        // The list shows the alerts empty state whenever the adapter has no rows.
        listView.setEmptyView(emptyViewStub);

        // The adapter starts without data until onLoadFinished swaps a cursor in.
        adapter = new AlertsFeedAdapter(getActivity(), getPrimaryUserId(), getImageLoader());
        setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Scrolling drives the paginator that createPaginationHelper stored in the field.
        listView.setOnScrollListener(new PaginationScrollListener(paginator));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked list position is looked up in the adapter's current cursor.
        AlertsFeedItem alertsFeedItem = adapter.getAlertItem(position);

        // Any type not listed below matches no case, and the click does nothing.
        switch (alertsFeedItem.getType()) {
            case "newsfeed_comment":
            case "newsfeed_like": {
                // The newsfeed id must be numeric; parseLong throws NumberFormatException
                // otherwise. The parsed value is sent as the timestamp extra.
                long newsfeedId = Long.parseLong(alertsFeedItem.getNewsfeedId());

                // The post is fetched by its owner and id, with the extras FeedPostRoute gives.
                startActivity(new Intent(getActivity(), NewsfeedPostActivity.class)
                    .putExtra("userid", alertsFeedItem.getUserId())
                    .putExtra("timestamp", newsfeedId)
                    .putExtra("fetch_post", true));
                break;
            }

            case "photo_comment":
            case "photo_like": {
                // Opens photo detail for the alert's user and photo id.
                PhotoDetailIntentBuilder photoDetailBuilder =
                        PhotoDetailActivity.builder(alertsFeedItem.getUserId());
                photoDetailBuilder.setPhotoId(alertsFeedItem.getPhotoId());
                photoDetailBuilder.start(requireContext());
                break;
            }
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Cursor data) {
        super.onLoadFinished(loader, data);

        // Switches to showing content on every finished load, before the cursor is handed over.
        setMode(ContentLoadingFragment.Mode.SHOW_CONTENT);

        switch (loader.getId()) {
            case LOADER_ALERTS:
                adapter.swapCursor(data);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        super.onLoaderReset(loader);
        if (loader.getId() == LOADER_ALERTS) {
            // Clears the adapter's cursor so it no longer holds the one the loader is releasing.
            adapter.swapCursor(null);
        }
    }

    @Override
    public void onPaginateRequest(PaginationRequest request) {
        super.onPaginateRequest(request);
        // A null cursor means no page is known yet, and 0 is sent instead. For example, the first
        // request asks for alerts from 0 with the paginator's page size.
        Long cursor = (Long) paginator.cursor;
        mAlertsService.getAlertsFeed(getPrimaryUserId(), cursor == null ? 0L : cursor, paginator.pageSize,
                new PaginationCallback(request) {
                    @Override
                    public void onSuccess(PaginationResult response) {
                        // Only delegates to the base callback, which handles the result for the
                        // originating request.
                        super.onSuccess(response);
                    }
                });
    }

    @Override
    public void onPaginateCancel() {
        super.onPaginateCancel();
    }

    @Override
    public void onPaginateComplete(Long nextCursor, boolean success, boolean ended, boolean refreshing, Bundle data) {
        super.onPaginateComplete(nextCursor, success, ended, refreshing, data);
        // Scrolls back to the first row only after a successful page; failures leave the position
        // unchanged.
        if (success) {
            listView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the paginator's state alongside the fragment's own state.
        paginator.saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the paginator on every onStart, after the base fragment has started.
        paginator.start();
    }
}
