/*
 * Holds the media panel's state and routes its controls. The host fills the view fields after it
 * inflates the layout; this class does not fill them, so setListener, setImageLoader and
 * setRecentImages need them set first. Each click handler either turns the flipper to a fixed page
 * or passes the request to the one listener, which setListener also gives to the three pages. No
 * code here turns the flipper to the recent photos page; asking for that page goes through the
 * listener.
 */
package com.obbevio.messaging.v2.sendbar.media;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.messaging.v2.sendbar.media.choose_image.SendBarChooseImageView;
import com.obbevio.messaging.v2.sendbar.media.stickers.SendBarStickerView;
import com.obbevio.model.MediaImage;
import com.obbevio.preferences.UserPreferences;

import java.util.List;

/**
 * The send bar's media panel. Its host inflates the panel's layout into it and wires the buttons;
 * the flipper shows one page at a time: 0 adding a photo, 1 the recent photos, 2 the stickers.
 */
public class SendBarMediaView extends LinearLayout {

    public interface Listener {
        void onNavigateToText();

        void onNavigateToGif();

        void onPostImage(Uri uri);

        void onRequestCameraPhoto();

        void onRequestRecentImages();

        void onShowGallery();

        void onSendStickerRequest(String stickerId);
    }

    @Nullable public Listener listener;
    public ViewFlipper mediaFlipper;
    public RadioGroup buttonBar;
    public SendBarAddPhotoView addPhotoView;
    public SendBarChooseImageView chooseImageView;
    public SendBarStickerView stickerView;
    public ExperimentsManager experimentsManager;
    public UserPreferences userPreferences;

    /**
     * Each constructor only sets the orientation and builds no children, because the host inflates
     * them.
     */
    public SendBarMediaView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SendBarMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public SendBarMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setExperimentsManager(ExperimentsManager experimentsManager) {
        this.experimentsManager = experimentsManager;
    }

    public void setUserPreferences(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    /**
     * The pages report to the same listener.
     */
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
        // The pages must already be assigned here, or this line fails on a null page.
        addPhotoView.listener = listener;
        chooseImageView.listener = listener;
        stickerView.listener = listener;
    }

    public void setImageLoader(TaggedImageLoader imageLoader) {
        // Only the chooser page shows loaded images, so the loader goes to that page alone.
        chooseImageView.setImageLoader(imageLoader);
    }

    public void setRecentImages(List<MediaImage> images) {
        // The chooser turns itself to its empty page when the list is empty.
        chooseImageView.setImages(images);
    }

    public void onAddPhotoClicked(View v) {
        // Page 0 of the flipper is the add photo page.
        mediaFlipper.setDisplayedChild(0);
    }

    /**
     * The recent photos are asked for; the page turns once they may be read.
     */
    public void onViewPhotoClicked(View v) {
        if (listener != null) listener.onRequestRecentImages();
    }

    public void onStickersClicked(View v) {
        // Page 2 of the flipper is the stickers page.
        mediaFlipper.setDisplayedChild(2);
    }

    public void onBackClicked(View v) {
        // Leaving the panel is the listener's job, so with no listener set the tap does nothing.
        if (listener != null) listener.onNavigateToText();
    }

    public void onGifClicked(View v) {
        if (listener != null) listener.onNavigateToGif();
    }
}
