package com.obbevio.pets.profile;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetConfig;
import com.obbevio.model.mapper.PetCursorMapper;
import com.obbevio.pets.PetCardFlipper;
import com.obbevio.pets.PetCardFlipperAdapter;
import com.obbevio.pets.PetController;
import com.obbevio.pets.PetListener;
import com.obbevio.pets.PetsConstants;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.service.StubCallback;
import com.obbevio.util.pagination.OffsetPaginationHelper;
import com.obbevio.util.pagination.PaginationListener;
import com.obbevio.util.pagination.PaginationRequest;

/**
 * A user's pets shown in groups: each group index has its own listener, pagination helper, loader
 * and page requests, given by the subclass. The group index is also the group's loader id. The
 * user's own pet (its card) is read under PET_LOADER and asked of the server on refresh.
 */
public abstract class AbsPetsProfileFragment extends PetsFragment<Cursor, Object> {
    public static final int PET_LOADER = 10000;

    public Pet currentPet;
    public PetCardFlipper petCardFlipper;

    public AbsPetsProfileFragment(String customName) {
        super(customName);
    }

    public abstract int getHeaderLayoutResId();

    public abstract int getLayoutResId(int i);

    public int getTitleResId() {
        return 0;
    }

    public abstract int countForGroup(int i, Pet pet);

    public abstract String[] getSectionTitles();

    public abstract String getUserId();

    public abstract PetListener createListener(int i);

    public View createHeaderView(LayoutInflater layoutInflater, Bundle bundle) {
        return layoutInflater.inflate(getHeaderLayoutResId(), null);
    }

    /**
     * The content is the first group's layout, with the header view and the pet card added to it.
     */
    @Override
    @NonNull
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup content = (ViewGroup) inflater.inflate(getLayoutResId(0), container, false);
        content.addView(createHeaderView(inflater, savedInstanceState));
        petCardFlipper = new PetCardFlipper(getActivity());
        petCardFlipper.setAdapter(new PetCardFlipperAdapter(getActivity(),
                new PetController(this, petService, PetsConstants.PetType.BROWSE, mAnalyticsManager, getPrimaryUserId()),
                0, 0, false, getImageLoader()));
        content.addView(petCardFlipper);
        return content;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addLoaderId(PET_LOADER);
        getLoaderManager().initLoader(PET_LOADER, null, this);
        refresh();
        // Each group the subclass gives a pagination helper for: its rows and its pages.
        for (int i = 0; i < getSectionTitles().length; i++) {
            OffsetPaginationHelper helper = createPaginationHelper(i);
            if (helper != null) {
                addLoaderId(i);
                getLoaderManager().initLoader(i, null, this);
                helper.start();
            }
        }
    }

    /**
     * Asks the server for the user's pet; storing it notifies the pets table the loader watches, and
     * the card changes when the loader delivers the row.
     */
    @Override
    public void refresh() {
        petService.getPetInfo(getPrimaryUserId(), getUserId(), new StubCallback<>());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);
        if (loader.getId() == PET_LOADER && data.moveToFirst()) {
            Pet pet = PetCursorMapper.fromCursor(data);
            onPetUpdated(pet);
            petCardFlipper.getAdapter().primaryPet = pet;
            petCardFlipper.getAdapter().notifyDataSetChanged();
            setMode(Mode.SHOW_CONTENT);
        }
    }

    public abstract OffsetPaginationHelper createPaginationHelper(int i);

    public abstract CursorLoader createLoader(int i);

    public abstract void loadPage(int i, PaginationRequest paginationRequest, int offset, int limit);

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        if (id == PET_LOADER) {
            return ((GenericQueryBuilder) contract().petContract.queryForUser(getUserId())).createLoader(getContext());
        }
        return createLoader(id);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    @Override
    public void onConfigUpdated(PetConfig config) {
    }

    @Override
    public void onPetStateChanged(String uid, PetCardFlipper.PetState state, PetsConstants.PetType type) {
        if (currentPet != null && currentPet.userId().equals(uid)) {
            petCardFlipper.flipTo(state, true);
        }
    }

    @Override
    public void onPetUpdated(Pet pet) {
        this.currentPet = pet;
    }

    /**
     * Asks loadPage for the group's next page: the offset is the helper's position and the limit
     * its page size.
     */
    public class PetsPaginationListener implements PaginationListener<Integer> {
        public final int group;
        public OffsetPaginationHelper paginationHelper;

        public PetsPaginationListener(int group) {
            this.group = group;
        }

        @Override
        public void onPaginateRequest(PaginationRequest<Integer> paginator) {
            loadPage(group, paginator, paginationHelper.getPosition(), paginationHelper.pageSize);
        }

        @Override
        public void onPaginateCancel() {
        }

        @Override
        public void onPaginateComplete(@Nullable Integer next, boolean firstPage, boolean lastPage, boolean updatesExist, @Nullable Bundle state) {
        }
    }
}
