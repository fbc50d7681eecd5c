/*
 * Shows a user's photos in a three-column grid. A loader built from the photos contract feeds the
 * grid, while an offset pagination helper requests pages from the photos service. onCreate reads
 * the user and the choose flag, onViewCreated sets up the grid and adapter, and onActivityCreated
 * starts the loader and the first page. Each finished load may put a made-up add-photo row in
 * front of the cursor before the adapter gets it. onClick tells that row apart from real photos by
 * its "-1" id and shifts positions to match.
 */
package com.obbevio.profile.photos;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.ads.AdInlineHelper;
import com.obbevio.fragment.PaginatedFragment;
import com.obbevio.photos.PhotoPickerActivity;
import com.obbevio.photos.PhotosAdapter;
import com.obbevio.profile.photos.logic.PhotoDetailActivity;
import com.obbevio.provider.UnknownLoaderIdException;
import com.obbevio.provider.contract.PhotosContract;
import com.obbevio.recycler.viewholder.OnDataItemClickListener;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.pagination.OffsetPaginationHelper;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationHelper;
import com.obbevio.util.pagination.PaginationRequest;

import javax.inject.Inject;

/**
 * A user's photos, the photos tab of the profile. The user's id comes under arg_ser_id. A tap
 * opens the photo in the gallery; when opened to choose a photo (choose_photo), the tapped photo
 * goes back to the host as its result ("result_photo"). On the user's own photos the first tile
 * adds photos from the device.
 */
public class PhotosFragment extends PaginatedFragment<Cursor, Integer>
        implements OnDataItemClickListener<PhotosAdapter.PhotoDataItem> {

    /**
     * Callers must use this key; it differs from the profile_arg_user_id key the other profile
     * tabs read.
     */
    public static final String ARG_USER_ID = "arg_ser_id";
    public static final String ARG_CHOOSE_PHOTO = "choose_photo";
    public static final String EXTRA_RESULT_PHOTO = "result_photo";

    private static final int LOADER_PHOTOS = 1;

    @Inject public IPhotosService photosService;
    @Inject public IPhotoUploadService photoUploadService;
    @Inject public AdInlineHelper adInlineHelper;

    public String userId;
    public boolean choosePhoto;
    public PhotosAdapter photosAdapter;

    public PhotosFragment() {
        super("PhotosFragment");
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // With no user id in the arguments, the grid shows the primary user's own photos.
        userId = BundleUtils.getStringOrDefault(getArguments(), ARG_USER_ID, getPrimaryUserId());
        // Null arguments mean browse mode, not choose mode.
        choosePhoto = getArguments() != null && getArguments().getBoolean(ARG_CHOOSE_PHOTO);
        setLoaderIds(LOADER_PHOTOS);
    }

    @Override
    public int getTitleResId() {
        return R.string.profile_page_title_photos;
    }

    @NonNull
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.photos_grid_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerView) listView).setLayoutManager(new GridLayoutManager(getContext(), 3));
        photosAdapter = new PhotosAdapter(getImageLoader(), this);
        setAdapter(photosAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(LOADER_PHOTOS, null, this);
        // Skipping start while a request is running avoids sending a second first-page request.
        if (!paginationHelper.isRequesting()) {
            paginationHelper.start();
        }
    }

    @Override
    public PaginationHelper<Integer> createPaginationHelper() {
        return new OffsetPaginationHelper(this);
    }

    @Override
    public void onPaginateRequest(PaginationRequest<Integer> request) {
        super.onPaginateRequest(request);
        // Pages are fetched for userId as seen by the primary user; the callback carries this
        // request so the helper can handle the reply.
        photosService.getPhotos(getPrimaryUserId(), userId, new PaginationCallback<>(request));
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Only LOADER_PHOTOS is registered in onCreate, so any other id is an error.
        if (id != LOADER_PHOTOS) {
            throw new UnknownLoaderIdException(id);
        }
        return ((PhotosContract.Builder) contract().photos.userPhotos(userId, null)).createLoader(getContext());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor photos) {
        super.onLoadFinished(loader, photos);
        Cursor shown = photos;
        if (canAddPhotos()) {
            // The add-photo tile: a row whose id column is "-1", as the adapter reads it.
            MatrixCursor addTile = new MatrixCursor(photos.getColumnNames(), 1);
            // One slot per column keeps the tile's shape equal to the photos cursor's; every
            // column but the first stays null.
            Object[] row = new Object[photos.getColumnCount()];
            row[0] = "-1";
            addTile.addRow(row);
            // The tile comes first, so each real photo sits one row later. For example, with 5
            // photos the merged cursor has 6 rows, and the first photo is at position 1.
            shown = new MergeCursor(new Cursor[]{addTile, photos});
        }
        photosAdapter.swapCursor(shown);
        // Content is shown even with no photos; on the user's own profile the grid then holds only
        // the tile.
        setMode(Mode.SHOW_CONTENT);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        super.onLoaderReset(loader);
        // The adapter drops its cursor once the loader's data is no longer valid.
        photosAdapter.swapCursor(null);
    }

    /**
     * Only the user's own photos, shown to look at rather than to choose one, offer to add more.
     */
    public boolean canAddPhotos() {
        return !choosePhoto && userId.equals(getPrimaryUserId());
    }

    @Override
    public void onClick(View v, PhotosAdapter.PhotoDataItem item) {
        // The tile is checked first because it also arrives as a PhotoDataItem and must neither be
        // returned nor opened.
        if ("-1".equals(item.photo.photoId())) {
            // The picker uploads the photos picked to this user.
            startActivity(new Intent(getContext(), PhotoPickerActivity.class)
                    .putExtra(PhotoPickerActivity.EXTRA_USER_ID, userId));
        } else if (choosePhoto) {
            Activity activity = requireActivity();
            // The host reads the chosen photo under result_photo after this activity finishes.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_RESULT_PHOTO, item.photo));
            activity.finish();
        } else {
            // The gallery counts the user's photos without the add-photo tile.
            int position = canAddPhotos() ? item.position - 1 : item.position;
            // For example, with the tile shown, grid position 4 opens gallery position 3.
            PhotoDetailActivity.start(getActivity(), userId, position);
        }
    }

    /**
     * Collects the arguments the caller puts in before it builds the fragment's state.
     */
    public static class Builder {
        /**
         * The bundle is final but its contents are not; callers fill it, for example with
         * ARG_USER_ID and ARG_CHOOSE_PHOTO.
         */
        public final Bundle args = new Bundle();
    }
}
