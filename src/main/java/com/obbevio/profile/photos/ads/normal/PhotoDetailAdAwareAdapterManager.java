/*
 * Photo detail adapter manager that mixes ad rows into the photo pager. createAdapter builds an
 * ad-aware adapter backed by a LocalMrecPool for the placement id. swapCursor wraps each incoming
 * cursor in a ShiftableCursor whose AdGalleryPlacer uses the configured first position and
 * interval. The position methods convert between adapter rows and cursor rows through that placer.
 * createAdapter must run before getItemCount, the position methods and swapCursor, which
 * dereference adapter.
 */
package com.obbevio.profile.photos.ads.normal;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.ads.pool.LocalMrecPool;
import com.obbevio.ads.pool.MrecPool;
import com.obbevio.cursor.ShiftableCursor;
import com.obbevio.model.mapper.PhotoCursorMapper;
import com.obbevio.profile.photos.ads.AdAwarePhotoRecyclerViewAdapter;
import com.obbevio.profile.photos.ads.AdRowFactory;
import com.obbevio.profile.photos.ads.GalleryAdViewHolder;
import com.obbevio.profile.photos.logic.PhotoDetailAdapterManager;
import com.obbevio.profile.photos.noads.PhotoDetailView;
import com.obbevio.profile.photos.noads.PhotoRecyclerViewAdapter;

public class PhotoDetailAdAwareAdapterManager extends PhotoDetailAdapterManager {
    public final GalleryAdViewHolder.AdNavigationListener navigationListener;

    /**
     * Passed to each AdGalleryPlacer, which falls back to its own defaults for zero or less.
     */
    public final int adFirstPosition;

    public final int adInterval;

    public final String mrecPlacementId;

    public final MrecPool mrecPool;

    public AdAwarePhotoRecyclerViewAdapter adapter;

    public PhotoDetailAdAwareAdapterManager(TaggedAuthActivity activity,
                                            PhotoDetailView.PhotoListener photoListener,
                                            GalleryAdViewHolder.AdNavigationListener navigationListener,
                                            String mrecPlacementId,
                                            int adFirstPosition,
                                            int adInterval, MrecPool mrecPool) {
        super(activity, photoListener);
        this.navigationListener = navigationListener;
        this.adFirstPosition = adFirstPosition;
        this.adInterval = adInterval;
        this.mrecPlacementId = mrecPlacementId;
        this.mrecPool = mrecPool;
    }

    @Override
    public PhotoRecyclerViewAdapter createAdapter() {
        adapter = new AdAwarePhotoRecyclerViewAdapter(activity.getImageLoader(),
                photoListener, navigationListener,
                new LocalMrecPool(mrecPool, mrecPlacementId));
        return adapter;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    /**
     * Maps view-item presentation to cursor position
     */
    @Override
    public int getCursorPosition(int itemPosition) {
        // Returns -1 with no cursor, the item position unchanged for a plain cursor, and for a
        // ShiftableCursor the placer's mapping, which is also -1 for ad rows and out-of-range
        // rows; with placer (5, 10), item 5 gives cursor 4.
        int cursorPos = -1;
        if (adapter.getCursor() != null) {
            cursorPos = itemPosition;
            if (adapter.getCursor() instanceof ShiftableCursor) {
                ShiftableCursor shiftableCursor = (ShiftableCursor) adapter.getCursor();
                cursorPos = shiftableCursor.placer.posShiftedToCursor(itemPosition);
            }
        }
        return cursorPos;
    }

    /**
     * Maps cursor position to view-item presentation
     */
    @Override
    public int getItemPosition(int cursorPosition) {
        // Inverse of getCursorPosition: -1 with no cursor or an out-of-range position, otherwise
        // the shifted row; with placer (5, 10), cursor 4 gives item 5.
        int itemPosition = -1;
        if (adapter.getCursor() != null) {
            itemPosition = cursorPosition;
            if (adapter.getCursor() instanceof ShiftableCursor) {
                ShiftableCursor shiftableCursor = (ShiftableCursor) adapter.getCursor();
                itemPosition = shiftableCursor.placer.posCursorToShifted(cursorPosition);
            }
        }
        return itemPosition;
    }

    @Override
    public void updateTitle(int cursorPosition) {
        try {
            // Any failure here, including a null cursor or a bad position, is reported to
            // Crashlytics and leaves an empty title, and the options menu is then not invalidated.
            Cursor cursor = adapter.getCursor();
            cursor.moveToPosition(cursorPosition);
            boolean isPhotoCursor = !TextUtils
                    .isEmpty(PhotoCursorMapper.fromCursor(cursor).templateUrl());
            // Rows whose template URL is empty are not treated as photos, so they get a blank
            // title, as an empty gallery does.
            if (!isPhotoCursor || photoCount == 0) {
                activity.setTitle("");
            } else {
                super.updateTitle(cursorPosition);
            }
            activity.supportInvalidateOptionsMenu();
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            activity.setTitle("");
        }
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        ShiftableCursor shiftableCursor = null;
        // A null cursor is passed through as null; otherwise each cursor gets a fresh placer,
        // whose counts belong to that cursor alone.
        if (cursor != null) {
            shiftableCursor = new ShiftableCursor(cursor, new AdGalleryPlacer(adFirstPosition, adInterval), new AdRowFactory());
        }
        return adapter.swapCursor(shiftableCursor);
    }
}
