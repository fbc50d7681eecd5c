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
import com.obbevio.pets.PetCardFlipper;
import com.obbevio.pets.PetListener;
import com.obbevio.pets.PetsConstants;
import com.obbevio.util.pagination.OffsetPaginationHelper;
import com.obbevio.util.pagination.PaginationListener;
import com.obbevio.util.pagination.PaginationRequest;

/**
 * A user's pets shown in groups: each group index has its own listener, pagination helper, loader
 * and page requests, given by the subclass. The group index is also the group's loader id.
 */
public abstract class AbsPetsProfileFragment extends PetsFragment<Cursor, Object> {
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
        content.addView(petCardFlipper);
        return content;
    }

    public abstract OffsetPaginationHelper createPaginationHelper(int i);

    public abstract CursorLoader createLoader(int i);

    public abstract void loadPage(int i, PaginationRequest paginationRequest, int offset, int limit);

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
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
