package com.obbevio.profile.photos.logic;

import android.database.Cursor;

import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.profile.photos.noads.PhotoDetailView;
import com.obbevio.profile.photos.noads.PhotoRecyclerViewAdapter;

/**
 * Makes the photo pager's adapter and maps between pager items and cursor rows. Without ads every
 * item is a photo, so the two positions are the same.
 */
public class PhotoDetailAdapterManager {
    public final TaggedAuthActivity activity;

    public final PhotoDetailView.PhotoListener photoListener;

    /**
     * How many photos the screen holds; the activity sets it after each cursor swap.
     */
    public int photoCount;

    public PhotoRecyclerViewAdapter photoAdapter;

    public PhotoDetailAdapterManager(TaggedAuthActivity activity, PhotoDetailView.PhotoListener photoListener) {
        this.activity = activity;
        this.photoListener = photoListener;
    }

    public PhotoRecyclerViewAdapter createAdapter() {
        photoAdapter = new PhotoRecyclerViewAdapter(activity.getImageLoader(), photoListener);
        return photoAdapter;
    }

    public int getItemCount() {
        return photoAdapter.getItemCount();
    }

    public int getCursorPosition(int itemPosition) {
        return itemPosition;
    }

    public int getItemPosition(int cursorPosition) {
        return cursorPosition;
    }

    /**
     * Titles the screen with the photo's place among all photos, counted from 1.
     */
    public void updateTitle(int cursorPosition) {
        activity.setTitle((cursorPosition + 1) + " / " + photoCount);
    }

    public Cursor swapCursor(Cursor cursor) {
        return photoAdapter.swapCursor(cursor);
    }
}
