package com.obbevio.model;

import java.util.List;

/**
 * A user's photo urls as loaded, with the number of photos the user has in all.
 */
public class UserPhotoData {
    private final List<String> photoUrls;
    private final int photoCount;

    public UserPhotoData(List<String> photoUrls, int photoCount) {
        this.photoUrls = photoUrls;
        this.photoCount = photoCount;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public int getPhotoCount() {
        return photoCount;
    }
}
