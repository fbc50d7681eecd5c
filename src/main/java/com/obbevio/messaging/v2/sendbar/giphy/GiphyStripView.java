package com.obbevio.messaging.v2.sendbar.giphy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obbevio.giphy.api.model.GiphyImage;
import com.obbevio.giphy.service.IGiphyService;
import com.obbevio.service.StubCallback;

import java.util.List;

/**
 * The gif bar's row of gifs (items R.layout.giphy_strip_view_item), for the text searched for: the
 * gifs the Giphy service finds for it. A tap on a gif reports the gif's link to the click listener.
 */
public class GiphyStripView extends RecyclerView {

    public final GiphyStripAdapter adapter;
    @Nullable public View.OnClickListener gifClickListener;
    public String searchText = "";
    public IGiphyService giphyService;

    public GiphyStripView(Context context) {
        this(context, null);
    }

    public GiphyStripView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new GiphyStripAdapter(context, v -> {
            if (gifClickListener != null) gifClickListener.onClick(v);
        });
        setAdapter(adapter);
    }

    public void setImageLoader(RequestManager requestManager) {
        adapter.requestManager = requestManager;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        if (giphyService == null || searchText.isEmpty()) return;
        giphyService.search(searchText, new StubCallback<List<GiphyImage>>() {
            @Override
            public void onSuccess(List<GiphyImage> images) {
                // An answer for text searched before the current one is dropped.
                if (searchText.equals(GiphyStripView.this.searchText)) adapter.setItems(images);
            }
        });
    }
}
