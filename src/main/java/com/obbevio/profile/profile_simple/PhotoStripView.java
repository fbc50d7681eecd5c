package com.obbevio.profile.profile_simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.profile.ProfilePrivateActions;

import java.util.List;

/**
 * The primary profile's horizontal strip of photos. Its empty view, a child with the id
 * photo_strip_empty, shows in place of the list while no photo is loaded.
 */
public class PhotoStripView extends FrameLayout {
    public final RecyclerView recyclerView;

    public PhotoStripAdapter adapter;

    public PhotoStripView(Context context) {
        this(context, null);
    }

    public PhotoStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A click on the empty strip offers to add photos.
     */
    public static void onEmptyViewClicked(ProfilePrivateActions actions, View view) {
        actions.onAddPhotosFromGallery();
    }

    public void setPhotos(List<Photo> photos) {
        adapter.setItems(photos);
        boolean empty = photos.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        View emptyView = findViewById(R.id.photo_strip_empty);
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    public void setTotalCount(int totalCount) {
        adapter.totalCount = totalCount;
        adapter.notifyDataSetChanged();
    }
}
