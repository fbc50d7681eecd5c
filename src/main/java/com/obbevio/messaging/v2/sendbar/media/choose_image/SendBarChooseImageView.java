/*
 * Builds its three pages in code and acts as the adapter's listener. A tile selection arrives in
 * onUriSelected, which stores the link and enables the send button only while a link is set.
 * Sending posts the stored link through the media panel's listener, then clears the adapter's
 * selection and the stored link, so a second tap sends nothing until a new tile is picked. No code
 * in this class turns to page 2.
 */
package com.obbevio.messaging.v2.sendbar.media.choose_image;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.messaging.v2.sendbar.media.SendBarMediaView;
import com.obbevio.model.MediaImage;

import java.util.List;

/**
 * The recent photos to send. Its pages: 0 the photos, with a send button for the one selected; 1
 * no photos; 2 no access to the photos, with the gallery to pick from instead.
 */
public class SendBarChooseImageView extends ViewFlipper implements LocalImagesAdapter.Listener {

    @Nullable public SendBarMediaView.Listener listener;
    public final LocalImagesAdapter adapter;
    public final Button sendButton;
    @Nullable public Uri selectedUri;

    public SendBarChooseImageView(Context context) {
        this(context, null);
    }

    public SendBarChooseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new LocalImagesAdapter(context);
        // Set before any tile can be tapped, so every selection reaches onUriSelected.
        adapter.listener = this;

        LinearLayout imagesPage = new LinearLayout(context);
        imagesPage.setOrientation(LinearLayout.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        imagesPage.addView(recyclerView);
        sendButton = new Button(context);
        sendButton.setText(R.string.send_bar_send);
        // Disabled at first because nothing is selected yet.
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(v -> onSendClicked());
        imagesPage.addView(sendButton);
        addView(imagesPage);

        TextView empty = new TextView(context);
        empty.setText(R.string.send_bar_no_photos);
        addView(empty);

        Button gallery = new Button(context);
        gallery.setText(R.string.send_bar_open_gallery);
        gallery.setOnClickListener(v -> {
            if (listener != null) listener.onShowGallery();
        });
        addView(gallery);
    }

    public void setImageLoader(TaggedImageLoader imageLoader) {
        adapter.imageLoader = imageLoader;
    }

    public void setImages(List<MediaImage> images) {
        adapter.setItems(images);
        // For example, an empty list shows page 1, the no photos text, and a list of three images
        // shows page 0.
        setDisplayedChild(images.isEmpty() ? 1 : 0);
    }

    @Override
    public void onUriSelected(@Nullable Uri uri) {
        selectedUri = uri;
        sendButton.setEnabled(uri != null);
    }

    public void onSendClicked() {
        // With no listener the tap does nothing and keeps the selection, so the photo can still be
        // sent once a listener is set.
        if (selectedUri != null && listener != null) {
            listener.onPostImage(selectedUri);
            adapter.clearSelection();
            // Resets selectedUri and disables the button in one step.
            onUriSelected(null);
        }
    }
}
