// Stand-in for Snap Kit's Creative Kit (com.snapchat.kit.sdk:creative, not served on Maven Central):
// what a send shares: a sticker, a caption and an attachment link.
package com.snapchat.kit.sdk.creative.models;

public abstract class SnapContent {
    private SnapSticker snapSticker;
    private String captionText;
    private String attachmentUrl;

    public SnapSticker getSnapSticker() {
        return snapSticker;
    }

    public void setSnapSticker(SnapSticker snapSticker) {
        this.snapSticker = snapSticker;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }
}
