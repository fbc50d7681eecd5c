/*
 * Shows the pet rankings list, with a clickable filter pill as its header. The filter is read from
 * the injected preference in onCreate, and again when the settings activity returns with the
 * matching request code. updateFilterHeader then rewrites the pill text, updates the adapter's
 * scope and order, and reloads the list. The selected scope and order become path segments of the
 * content URI that the cursor loader queries, while pages are fetched through petsService. The
 * pill, the empty view and the filter menu item each open the settings activity for a result.
 */
package com.obbevio.pets.rankings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;

import com.obbevio.R;
import com.obbevio.model.pets.IntervalSettingsItem;
import com.obbevio.model.pets.PetsRankingsFilter;
import com.obbevio.model.pets.PetsRankingsFilterPreference;
import com.obbevio.pets.PetsAdapter;
import com.obbevio.pets.PetsConstants;
import com.obbevio.pets.list.PetsListFragment;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.contract.PetsRankingsContract;
import com.obbevio.util.DateUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationRequest;
import com.obbevio.view.PillView;

import javax.inject.Inject;

public class PetsRankingsFragment extends PetsListFragment implements View.OnClickListener {
    public PillView filterPill;
    @Inject public PetsRankingsFilterPreference filterPreference;
    public PetsRankingsFilter filter;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(PetsRankingsFragment.class, null);
    }

    @Override
    public PetsConstants.PetType getPetType() {
        return PetsConstants.PetType.RANKINGS;
    }

    @Override
    public CursorLoader createCursorLoader() {
        String scope = filter.getSelectedScopeName();
        String order = filter.getSelectedOrderName();
        // Example: with scope name S and order name O, the loader queries contentUri/S/O.
        Uri uri = contract().petsRankings
                .contentUri.buildUpon()
                .appendPath(scope)
                .appendPath(order)
                .build();

        CursorQueryBuilder builder = new PetsRankingsContract.Builder();
        builder.uri = uri;
        builder.orderByAsc("rank");
        return builder.createLoader(getContext());
    }

    @Override
    public void loadPage(PaginationRequest request, int offset, int limit) {
        // The offset and the limit are passed through unchanged, together with the primary user's
        // id.
        petsService.getPetsByRanking(getPrimaryUserId(), offset, limit, new PaginationCallback<>(request));
    }

    public final void updateFilterHeader() {
        // Interval types 1 and 2 show a formatted date; any other value falls through to the
        // overall label with the order label.
        switch (filter.getIntervalType()) {
            case 1:
                filterPill.setTextOne(R.string.pets_monthly);
                filterPill.setTextTwo(DateUtils.formatMonthYear(filter.getSelectedTimestamp()));
                break;
            case 2:
                filterPill.setTextOne(R.string.pets_weekly);
                filterPill.setTextTwo(
                        getString(R.string.week, DateUtils.formatWeekYear(filter.getSelectedTimestamp())));
                break;
            default:
                filterPill.setTextOne(R.string.pets_overall);
                filterPill.setTextTwo(filter.getSelectedOrderLabel());
                break;
        }
        // The scope label is shown for every interval type.
        filterPill.setTextThree(filter.getSelectedScopeLabel());

        // Only redraw the list when the selected scope or order changed
        PetsAdapter petsAdapter = (PetsAdapter) this.adapter;
        IntervalSettingsItem selectedScope = filter.getSelectedScope();
        IntervalSettingsItem selectedOrder = filter.getSelectedOrder();
        // The adapter's intervalItem field holds the scope and its sortItem field holds the order;
        // they are compared by reference.
        if (petsAdapter.intervalItem != selectedScope || petsAdapter.sortItem != selectedOrder) {
            petsAdapter.intervalItem = selectedScope;
            petsAdapter.sortItem = selectedOrder;
            petsAdapter.notifyDataSetChanged();
        }

        // Runs even when the adapter was not notified, and restarts loader 1 so that
        // createCursorLoader builds the URI from the new filter.
        refresh();
        getLoaderManager().restartLoader(1, null, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // filterPill already exists at this point, because onViewCreated runs before
        // onActivityCreated.
        updateFilterHeader();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 570 is the request code that every launcher in this class passes to startForResult.
        if (requestCode == 570) {
            // Read again because the settings activity may have changed the stored filter.
            filter = filterPreference.get();
            updateFilterHeader();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == filterPill) {
            PetsRankingsSettingsActivity.startForResult(this, 570);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate and before filterPreference is read below.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        filter = filterPreference.get();
        setHasOptionsMenu(true);
    }

    @Override
    public @NonNull View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pets_rankings_fragment, parent, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.pets_rankings, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onEmptyViewClick(View view) {
        PetsRankingsSettingsActivity.startForResult(this, 570);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter) {
            PetsRankingsSettingsActivity.startForResult(this, 570);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView listView = (ListView) this.listView;
        // The pill is inflated against the list view and added as a header, so it scrolls along
        // with the ranking rows.
        filterPill = (PillView) ViewUtils.inflate(getActivity(), R.layout.rankings_filter_pill_view, listView);
        filterPill.setOnClickListener(this);
        listView.addHeaderView(filterPill);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pets_browse_layout;
    }
}
