/*
 * Shows one user's photos as horizontal pages that snap one at a time, fed by a cursor loader on
 * the user's photos. PhotoDetailAdapterManager owns the cursor and maps between adapter positions,
 * which can include ad pages, and cursor rows; the activity asks it to convert in both directions
 * when titling and when placing the first page. The title follows the page once a swipe settles,
 * and the arrows of a photo page step one adapter item back or forth.
 */
package com.obbevio.profile.photos.logic;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.profile.photos.ads.GalleryAdViewHolder;
import com.obbevio.profile.photos.noads.PhotoDetailView;
import com.obbevio.profile.photos.noads.PhotoRecyclerViewAdapter;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.contract.PhotosContract;
import com.obbevio.service.interfaces.IPhotosService;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * Pages through one user's photos, full screen: from the given position, or from the given photo.
 * A list of photo ids limits the pages to those photos.
 */
public class PhotoDetailActivity extends TaggedAuthActivity
        implements PhotoDetailView.PhotoListener, GalleryAdViewHolder.AdNavigationListener,
        LoaderManager.LoaderCallbacks<Cursor> {

    public static final String EXTRA_USER_ID = "user_id";

    public static final String EXTRA_PHOTO_ID = "photo_id";

    public static final String EXTRA_POSITION = "position";

    public static final String EXTRA_PHOTO_IDS = "photo_ids";

    @Inject public IPhotosService mPhotosService;

    @Inject public ContractFacade mContractFacade;

    @Inject public PhotoDetailAdapterManager mAdapterHelper;

    public String userId;

    public String photoId;

    public int position;

    public ArrayList<String> photoIds;

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public PhotoRecyclerViewAdapter adapter;

    public boolean positioned;

    public PhotoDetailActivity() {
        super("PhotoDetailActivity");
    }

    public static PhotoDetailIntentBuilder builder(String userId) {
        return new PhotoDetailIntentBuilder(userId);
    }

    public static void start(Context context, String userId, int position) {
        builder(userId).setPosition(position).start(context);
    }

    public static void start(Context context, String userId, int position, ArrayList<String> photoIds) {
        builder(userId).setPosition(position).setPhotoIds(photoIds).start(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, and only for a logged-in user.
        if (isLoggedIn()) {
            activityUserLocalComponent().photoDetailComponentBuilder().activity(this).build().inject(this);
        }
        super.onCreate(savedInstanceState);
        // When shouldReturn is true the activity stops here with no extras read, no list and no
        // loader.
        if (shouldReturn()) {
            return;
        }
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        photoId = getIntent().getStringExtra(EXTRA_PHOTO_ID);
        // Without a position the first load opens at the first row.
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        photoIds = getIntent().getStringArrayListExtra(EXTRA_PHOTO_IDS);

        adapter = mAdapterHelper.createAdapter();
        recyclerView = new RecyclerView(this);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Titling only when scrolling stops keeps the title on the settled page, not on
                // one passed during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPageShown();
                }
            }
        });
        setContentView(recyclerView);
        LoaderManager.getInstance(this).initLoader(1, null, this);
    }

    /**
     * Titles the screen after the photo in view; an ad page maps to no cursor row and keeps the
     * title as it is.
     */
    public void onPageShown() {
        int cursorPosition = mAdapterHelper.getCursorPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
        if (cursorPosition >= 0) {
            mAdapterHelper.updateTitle(cursorPosition);
        }
    }

    @Override
    public void onMoveToNextPhoto() {
        // Steps count adapter items, ad pages included, and stop at either end.
        int next = layoutManager.findFirstVisibleItemPosition() + 1;
        if (next < mAdapterHelper.getItemCount()) {
            recyclerView.smoothScrollToPosition(next);
        }
    }

    @Override
    public void onMoveToPrevPhoto() {
        int prev = layoutManager.findFirstVisibleItemPosition() - 1;
        if (prev >= 0) {
            recyclerView.smoothScrollToPosition(prev);
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        PhotosContract.Builder builder = mContractFacade.photos.userPhotos(userId, null);
        // One placeholder per id with the ids as arguments: three ids give "_id IN (?,?,?)". A
        // null or empty list shows all the user's photos.
        if (photoIds != null && !photoIds.isEmpty()) {
            builder.addSelection(" AND ", false,
                    "_id IN (" + TextUtils.join(",", Collections.nCopies(photoIds.size(), "?")) + ")",
                    photoIds.toArray(new String[0]));
        }
        return builder.createLoader(this);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        mAdapterHelper.swapCursor(data);
        // The photo count is refreshed from the adapter after each swap so it matches the new
        // cursor.
        mAdapterHelper.photoCount = adapter.getPhotoCount();
        // positioned keeps later reloads from jumping away from the page the user is on; an empty
        // cursor waits for a load that has rows.
        if (!positioned && data != null && data.getCount() > 0) {
            // The first load opens at the asked photo, else at the asked position.
            positioned = true;
            // The position is clamped to the last row: position 10 over 4 rows opens row 3, and a
            // photoId found in the scan below overrides it.
            int cursorPosition = Math.min(position, data.getCount() - 1);
            if (photoId != null) {
                for (data.moveToFirst(); !data.isAfterLast(); data.moveToNext()) {
                    if (photoId.equals(data.getString(data.getColumnIndex("_id")))) {
                        cursorPosition = data.getPosition();
                        break;
                    }
                }
            }
            // The cursor row is turned into its adapter position, which can differ when ad pages
            // come before it.
            layoutManager.scrollToPosition(mAdapterHelper.getItemPosition(cursorPosition));
            mAdapterHelper.updateTitle(cursorPosition);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // The cursor is dropped so the pages stop reading from it once the loader lets it go.
        mAdapterHelper.swapCursor(null);
    }
}
