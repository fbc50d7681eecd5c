/*
 * Header pager of one user's photos, fed by two cursor loaders: one for the user row and one for
 * the user's photo rows. onLoadFinished binds the adapter only once both results are present. It
 * puts an empty photo row first when the first row is not a primary photo, then sets the online
 * and live indicators from the user. Photo clicks go to the host's Callback, and a click on the
 * live indicator opens that user's broadcast. Further pages come from photosService through offset
 * pagination.
 */
package com.obbevio.photos;

import android.content.Context;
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

import com.obbevio.R;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.api.v1.model.User;
import com.obbevio.experiments.Experiments;
import com.obbevio.fragment.ContentLoadingFragment;
import com.obbevio.fragment.PaginatedFragment;
import com.obbevio.model.mapper.PhotoCursorMapper;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.UnknownLoaderIdException;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.provider.contract.PhotosContract;
import com.obbevio.recycler.RecyclerViewPager;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.CursorUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.pagination.OffsetPaginationHelper;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationHelper;
import com.obbevio.util.pagination.PaginationRequest;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;

import javax.inject.Inject;

public class PhotoHeaderFragment extends PaginatedFragment<Cursor, Integer> {

    private static final String KEY_USER_ID = "arg_user_id";
    private static final String KEY_BROADCAST_SOURCE = "arg_broadcast_source";

    private static final int LOADER_PHOTOS = 1;
    private static final int LOADER_USER = 2;

    public PhotoHeaderAdapter adapter3;

    public String userId;
    @Nullable public String broadcastSource;
    public Callback callback;

    public View onlineIndicator;
    public View liveIndicator;
    /**
     * Latest results of the user and photos loaders. onLoadFinished binds only when both are
     * non-null.
     */
    @Nullable public User user;
    @Nullable public Cursor photosCursor;

    @Inject public IPhotosService photosService;
    @Inject public SnsAppSpecifics snsAppSpecifics;

    /**
     * Returns the arguments Bundle built by FragmentState, not a fragment instance. The source may
     * be null and is later passed to the broadcast intent.
     */
    public static Bundle newInstance(String userId, @Nullable String source) {
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        args.putString(KEY_BROADCAST_SOURCE, source);
        return FragmentState.buildFragmentArgs(PhotoHeaderFragment.class, args);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(LOADER_USER, null, this);
        getLoaderManager().initLoader(LOADER_PHOTOS, null, this);
        ((RecyclerViewPager) listView).setOffscreenRatio(3.f);
        // The adapter's click listener forwards to the host Callback that onAttach looked up,
        // which runs before onActivityCreated.
        adapter3 = new PhotoHeaderAdapter(getActivity(), getImageLoader(), (photo, ordinalPosition) -> {
            callback.onPhotoClick(photo, ordinalPosition);
        });
        super.setAdapter(adapter3);
        setLoaderIds(LOADER_USER, LOADER_PHOTOS);
        requiredLoaderIds.add(LOADER_USER);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = FragmentUtils.getCallback(this, Callback.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so photosService and snsAppSpecifics are set
        // before the base class's onCreate work.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Both values come from the arguments built by newInstance.
        userId = BundleUtils.getString(getArguments(), KEY_USER_ID);
        broadcastSource = BundleUtils.getString(getArguments(), KEY_BROADCAST_SOURCE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onlineIndicator = view.findViewById(R.id.online_indicator);
        liveIndicator = view.findViewById(R.id.photo_live_indicator);
        // Does nothing until the user row has loaded and the user is live. It then starts the
        // broadcast with that user's broadcast id and the source from the arguments.
        liveIndicator.setOnClickListener(v -> {
            if (user != null && user.isLive()) {
                LiveBroadcastIntentBuilder intentBuilder = new LiveBroadcastIntentBuilder(requireActivity(), snsAppSpecifics);
                intentBuilder.setBroadcastId(user.liveBroadcastId());
                intentBuilder.setSource(broadcastSource);
                Intent videoChatIntent = intentBuilder.build();
                requireActivity().startActivity(videoChatIntent);
            }
        });
        // The online indicator starts hidden until a loaded user shows it, and setMode shows the
        // content right away.
        setOnlineIndicatorVisible(false);
        setMode(ContentLoadingFragment.Mode.SHOW_CONTENT);
    }

    @NonNull
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup root,
                                       @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.photo_header_fragment, root, false);
    }

    @Override
    public PaginationHelper<Integer> createPaginationHelper() {
        // Offset pagination with Integer keys, matching the fragment's Integer type parameter.
        return new OffsetPaginationHelper(this);
    }

    /**
     * Further pages come from photosService and reach the header through the photos loader.
     */
    @Override
    public void onPaginateRequest(PaginationRequest<Integer> paginationRequestState) {
        super.onPaginateRequest(paginationRequestState);
        // getPrimaryUserId() is passed alongside userId, the user whose photos are shown. The
        // callback is built from the request state.
        photosService.getPhotos(
                getPrimaryUserId(),
                userId,
                new PaginationCallback<>(paginationRequestState)
        );
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_USER:
                // Loads the row for userId; onLoadFinished reads only its first row.
                return ((GenericQueryBuilder) contract().usersContract.forUser(userId))
                        .createLoader(getContext());
            case LOADER_PHOTOS:
                CursorQueryBuilder photoBuilder = contract().photos.userPhotos(userId, null);
                // All of the user's photo rows are loaded, those of further pages too;
                // onLoadFinished checks whether the first row is the primary photo.
                return ((PhotosContract.Builder) photoBuilder).createLoader(getContext());
            default:
                // Any id other than the two loader constants is rejected.
                throw new UnknownLoaderIdException(id);
        }
    }

    public final void setOnlineIndicatorVisible(boolean visible) {
        // When the experiment is off, the indicator's visibility is left as it was.
        if (Experiments.ONLINE_STATUS_INDICATOR.isOn(getExperimentsManager())) {
            ViewUtils.setVisible(onlineIndicator, visible);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);

        switch (loader.getId()) {
            case LOADER_PHOTOS:
                // The raw loader cursor is kept. Any merged cursor built below lives only in the
                // local photos variable, so each bind prepends at most one empty row.
                photosCursor = data;
                break;

            case LOADER_USER:
                // An empty user cursor leaves the previously loaded user in place.
                if (data.moveToFirst()) {
                    user = UserCursorMapper.fromCursor(data);
                }
                break;
        }

        Cursor photos = photosCursor;
        // Binding waits until both loaders have delivered. Whichever finishes second triggers it,
        // and later loads of either one rebind.
        if (user != null && photos != null) {
            Photo primaryPhoto = null;
            if (photos.moveToFirst()) {
                primaryPhoto = PhotoCursorMapper.fromCursor(photos);
            }

            // Prepend an empty photo row when there is no primary photo
            if (photos.getCount() == 0 || primaryPhoto == null || !primaryPhoto.isPrimary()) {
                // The empty photo's values are laid out by the photos cursor's columns, so the
                // MatrixCursor and the MergeCursor match column for column. For example, three
                // rows whose first is not primary become four rows with the empty photo at index
                // 0, and an empty photos cursor becomes one row.
                Object[] contentValues = CursorUtils.valuesToArray(PhotoCursorMapper.toContentValues(Photo.empty()), photos);
                MatrixCursor matrixCursor = new MatrixCursor(photos.getColumnNames(), 1);
                matrixCursor.addRow(contentValues);
                photos = new MergeCursor(new Cursor[]{matrixCursor, photos});
            }

            adapter3.swapCursor(photos);

            // For a live user, the call below hides the online indicator again even when the user
            // is online.
            setOnlineIndicatorVisible(user.isOnline());

            boolean isLive = user.isLive();
            ViewUtils.setVisible(liveIndicator, isLive);
            if (isLive) {
                setOnlineIndicatorVisible(false);
            }
        }
    }

    /**
     * Implemented by the host. Receives the photo and position from the clicked header item.
     */
    public interface Callback {
        void onPhotoClick(Photo photo, int ordinalPosition);
    }
}
