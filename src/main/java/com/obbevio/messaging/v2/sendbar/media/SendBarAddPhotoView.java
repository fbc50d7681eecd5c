/*
 * Builds two buttons in code that forward to the media panel's listener: the camera button asks
 * for a camera photo and the gallery button asks to show the gallery. SendBarMediaView.setListener
 * sets the listener from outside, and taps before that do nothing.
 */
package com.obbevio.messaging.v2.sendbar.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obbevio.R;

/**
 * The media panel's page for adding a photo: take one with the camera or pick one from the
 * gallery.
 */
public class SendBarAddPhotoView extends LinearLayout {

    /**
     * Shared with the other media pages, and null until the panel assigns it.
     */
    @Nullable public SendBarMediaView.Listener listener;

    public SendBarAddPhotoView(Context context) {
        this(context, null);
    }

    public SendBarAddPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendBarAddPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Button camera = new Button(context);
        camera.setText(R.string.send_bar_take_photo);
        camera.setOnClickListener(v -> {
            if (listener != null) listener.onRequestCameraPhoto();
        });
        addView(camera);
        Button gallery = new Button(context);
        gallery.setText(R.string.send_bar_open_gallery);
        gallery.setOnClickListener(v -> {
            if (listener != null) listener.onShowGallery();
        });
        addView(gallery);
    }
}
