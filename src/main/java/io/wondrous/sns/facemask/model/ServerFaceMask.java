/*
 * Face mask entry backed by a server sticker, tracking its download through AVAILABLE, PENDING and
 * COMPLETE, with identity taken from the sticker name.
 */
package io.wondrous.sns.facemask.model;

import io.wondrous.sns.api.parse.model.FaceMaskSticker;

public class ServerFaceMask extends FaceMaskItem {

    public enum DownloadStatus {
        AVAILABLE, PENDING, COMPLETE
    }

    public FaceMaskSticker sticker;
    public String thumbUrl;

    public DownloadStatus status;

    public ServerFaceMask(FaceMaskSticker sticker, DownloadStatus status) {
        this.sticker = sticker;
        // The thumbnail URL is read once here, so a null sticker throws at construction and a
        // later reassignment of sticker does not change thumbUrl.
        this.thumbUrl = sticker.getThumbUrl();
        this.status = status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public FaceMaskSticker getSticker() {
        return sticker;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the exact class means a subclass instance never equals a ServerFaceMask.
        // Status is ignored, so PENDING and COMPLETE entries for one sticker name are equal.
        if (o == null || ServerFaceMask.class != o.getClass()) return false;
        ServerFaceMask that = (ServerFaceMask) o;
        return sticker.getName().equals(that.getSticker().getName());
    }

    @Override
    public int hashCode() {
        // Hashes the sticker name only, matching equals.
        return sticker.getName().hashCode();
    }
}
