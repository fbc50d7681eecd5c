/*
 * Collects the launch arguments through chained setters, each returning the builder itself, then
 * copies them into one intent's extras; start builds that intent and launches it from the given
 * context.
 */
package com.obbevio.profile.photos.logic;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Builds the intent that opens PhotoDetailActivity on one user's photos, at a position or at one
 * photo.
 */
public class PhotoDetailIntentBuilder {
    public final String userId;

    public String photoId;

    /**
     * Stays 0 unless setPosition is called; build always writes it, so the extra is present even
     * when a photo id is what selects the photo.
     */
    public int position;

    public ArrayList<String> photoIds;

    public PhotoDetailIntentBuilder(String userId) {
        this.userId = userId;
    }

    public PhotoDetailIntentBuilder setPhotoId(String photoId) {
        this.photoId = photoId;
        return this;
    }

    public PhotoDetailIntentBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    public PhotoDetailIntentBuilder setPhotoIds(ArrayList<String> photoIds) {
        this.photoIds = photoIds;
        return this;
    }

    public Intent build(Context context) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra(PhotoDetailActivity.EXTRA_USER_ID, userId);
        // A photoId or photoIds that was never set is written as a null extra.
        intent.putExtra(PhotoDetailActivity.EXTRA_PHOTO_ID, photoId);
        intent.putExtra(PhotoDetailActivity.EXTRA_POSITION, position);
        intent.putStringArrayListExtra(PhotoDetailActivity.EXTRA_PHOTO_IDS, photoIds);
        return intent;
    }

    public void start(Context context) {
        context.startActivity(build(context));
    }
}
