/*
 * Drives a paged list of pet cards: a cursor loader (id 1) reads the stored rows into a
 * PetCursorAdapter, while an OffsetPaginationHelper asks the subclass's loadPage for each server
 * page. The call order matters: onCreate builds and restores the helper, onViewCreated builds the
 * adapters and the card-state manager, and onActivityCreated attaches the adapter, starts the
 * loader and then starts paging. The screen moves between the loading and content modes as the
 * helper reports back and as the cursor's row count changes.
 */
package com.obbevio.pets.list;

import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetConfig;
import com.obbevio.pets.IPetsService;
import com.obbevio.pets.PetCardFlipper;
import com.obbevio.pets.PetController;
import com.obbevio.pets.PetCursorAdapter;
import com.obbevio.pets.PetStateManager;
import com.obbevio.pets.PetsAdapter;
import com.obbevio.pets.PetsConstants;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.pets.profile.PetsFragment;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.util.EmptyStateManager;
import com.obbevio.util.pagination.OffsetPaginationHelper;
import com.obbevio.util.pagination.PaginationListener;
import com.obbevio.util.pagination.PaginationRequest;

import javax.inject.Inject;

/**
 * A paged list of pet cards read from one cursor loader (id 1). The subclass gives the pet type,
 * the loader and the server page request. adapter holds the card state (selected pet, interval,
 * sort, rate); each change to it is copied onto the list's cursor adapter.
 */
public abstract class PetsListFragment extends PetsFragment<Cursor, Integer>
        implements PaginationListener<Integer>, EmptyStateManager.OnEmptyViewClickListener {

    @Inject public IPetsService petsService;
    @Inject public ISettingsService settingsService;
    @Inject public UserPetConfigPreference petConfigPref;

    /**
     * Held as Object and cast to ListView when the adapter is attached; it is the view with id
     * android.R.id.list.
     */
    public Object listView;
    public PetsAdapter adapter;
    public PetCursorAdapter cursorAdapter;
    public PetStateManager stateManager;
    /**
     * Created in onCreate rather than with the view, so it outlives view recreation; its position
     * is saved in onSaveInstanceState and restored in onCreate.
     */
    public OffsetPaginationHelper paginationHelper;

    public PetsListFragment() {
        super(PetsListFragment.class.getSimpleName());
    }

    public abstract PetsConstants.PetType getPetType();

    public abstract CursorLoader createCursorLoader();

    public abstract void loadPage(PaginationRequest request, int offset, int limit);

    public abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paginationHelper = new OffsetPaginationHelper(this);
        // Pairs with saveState in onSaveInstanceState.
        paginationHelper.restoreState(savedInstanceState);
    }

    @Override
    @NonNull
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(android.R.id.list);
        // One controller serves both adapters and is given this fragment and the subclass's pet
        // type.
        PetController controller = new PetController(this, petsService, getPetType(), mAnalyticsManager, getPrimaryUserId());
        cursorAdapter = new PetCursorAdapter(0, getActivity(), mImageLoader, controller, false);
        // The side a card was turned to stays with its pet as the list rebinds.
        stateManager = new PetStateManager(cursorAdapter::notifyDataSetChanged);
        // The card binder reads each card's side from stateManager; onPetStateChanged writes it,
        // and the manager was given cursorAdapter's notifyDataSetChanged as its callback.
        cursorAdapter.cardBinder.stateManager = stateManager;
        adapter = new PetsAdapter(getActivity(), controller, 0, 0, null, false, null);
        // adapter is not given to the list; it only keeps the card state, and this observer
        // mirrors that state onto cursorAdapter and redraws it.
        adapter.dataObservable.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                cursorAdapter.selectedPet = adapter.selectedPet;
                cursorAdapter.intervalItem = adapter.intervalItem;
                cursorAdapter.sortItem = adapter.sortItem;
                cursorAdapter.convertRate = adapter.convertRate;
                cursorAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header views a subclass adds in onViewCreated must be in place before the adapter.
        ((ListView) listView).setAdapter(cursorAdapter);
        // Registered with the base class first so loaders tracks id 1; onLoadFinished marks it
        // delivered.
        addLoaderId(1);
        getLoaderManager().initLoader(1, null, this);
        // Paging starts last; its requests arrive at onPaginateRequest.
        paginationHelper.start();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        paginationHelper.saveState(outState);
    }

    @Override
    public void refresh() {
        // refreshIfStale may start a new request; if none is running afterwards, onPaginateCancel
        // puts the screen back into content mode so no loading view is left showing.
        paginationHelper.refreshIfStale();
        if (!paginationHelper.isRequesting()) {
            onPaginateCancel();
        }
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // This class starts only loader 1, so every id here maps to the subclass's loader.
        return createCursorLoader();
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // super records the loader as delivered in loaders.
        super.onLoadFinished(loader, data);
        cursorAdapter.swapCursor(data);
        // A null or empty cursor leaves the mode as it was, so a first empty load keeps the
        // loading view until paging completes or is cancelled.
        if (data != null && data.getCount() > 0) {
            setMode(Mode.SHOW_CONTENT);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Drops the cursor so the adapter stops reading one the loader is releasing.
        cursorAdapter.swapCursor(null);
    }

    @Override
    public void onPaginateRequest(PaginationRequest<Integer> request) {
        // The loading view appears only while no rows are shown; later pages load with the list
        // visible.
        if (cursorAdapter.isEmpty()) {
            setMode(Mode.SHOW_LOADING);
        }
        // Example: with helper position 40 and page size 20, the subclass gets loadPage(request,
        // 40, 20).
        loadPage(request, paginationHelper.getPosition(), paginationHelper.pageSize);
    }

    @Override
    public void onPaginateCancel() {
        setMode(Mode.SHOW_CONTENT);
    }

    @Override
    public void onPaginateComplete(@Nullable Integer next, boolean firstPage, boolean lastPage, boolean updatesExist, @Nullable Bundle state) {
        // Every outcome, first or last page, with or without updates, ends in content mode.
        setMode(Mode.SHOW_CONTENT);
    }

    @Override
    public void onEmptyViewClick(View view) {
    }

    @Override
    public void onConfigUpdated(PetConfig config) {
    }

    @Override
    public void onPetStateChanged(String uid, PetCardFlipper.PetState state, PetsConstants.PetType type) {
        // Records the side for the pet's uid; the manager's callback then redraws the cursor
        // adapter.
        stateManager.setSelectedState(uid, state);
    }

    @Override
    public void onPetUpdated(Pet pet) {
        // Goes through adapter so its observer copies the pet onto cursorAdapter together with the
        // other card state.
        adapter.selectedPet = pet;
        adapter.notifyDataSetChanged();
    }
}
