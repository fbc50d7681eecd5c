/*
 * Holds one photo's id, URL template, caption, size, likes, flags and date as plain fields that
 * only the full constructor sets. The class has no setters, so a Photo keeps the values it was
 * built or deserialized with. Profile.readRow builds its primary photo through that constructor.
 */
package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * One photo of a user's albums; a chosen photo travels in an Intent ("result_photo").
 */
public class Photo implements Serializable {
    /**
     * Each field is a String or a primitive, so Java serialization of the Intent extra needs no
     * custom code.
     */
    @Nullable private String photoId;
    @Nullable private String templateUrl;
    @Nullable private String caption;
    private int width;
    private int height;
    private int numLikes;
    private boolean likedByViewer;
    private boolean isPrivate;
    private boolean primary;
    private long dateAdded;

    /**
     * Leaves the Strings null, the numbers 0 and the flags false, which is what empty() returns.
     */
    public Photo() {
    }

    /**
     * Takes every field in declared order; swapping two int or boolean arguments still compiles
     * but fills the wrong fields.
     */
    public Photo(@Nullable String photoId, @Nullable String templateUrl, @Nullable String caption,
                 int width, int height, int numLikes, boolean likedByViewer, boolean isPrivate,
                 boolean primary, long dateAdded) {
        this.photoId = photoId;
        this.templateUrl = templateUrl;
        this.caption = caption;
        this.width = width;
        this.height = height;
        this.numLikes = numLikes;
        this.likedByViewer = likedByViewer;
        this.isPrivate = isPrivate;
        this.primary = primary;
        this.dateAdded = dateAdded;
    }

    /**
     * A photo with nothing set.
     */
    public static Photo empty() {
        return new Photo();
    }

    @Nullable
    public String photoId() {
        return photoId;
    }

    @Nullable
    public String templateUrl() {
        return templateUrl;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    @Nullable
    public String getCaption() {
        return caption;
    }

    public int getNumLikes() {
        return numLikes;
    }

    public boolean isLikedByViewer() {
        return likedByViewer;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isPrimary() {
        return primary;
    }

    public long getDateAdded() {
        return dateAdded;
    }
}
