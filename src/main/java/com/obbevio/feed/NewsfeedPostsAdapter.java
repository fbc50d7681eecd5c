/*
 * RecyclerView adapter over a cursor of newsfeed posts that picks a post view by media type.
 * getItemViewType maps each row to its MediaType ordinal, and onCreateViewHolder builds the
 * matching text, image-collection or video view inside a container. onBindViewHolderCursor maps
 * the row to a NewsfeedPost and binds it. The post view is stored as the container's tag, which is
 * how binding finds it again.
 */
package com.obbevio.feed;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.adapter.RecyclerCursorAdapter;
import com.obbevio.R;
import com.obbevio.api.v1.model.NewsfeedPost;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.mapper.NewsfeedPostCursorMapper;
import com.obbevio.recycler.viewholder.TaggedViewHolder;
import com.obbevio.view.newsfeed.NewsfeedPostImageCollectionView;
import com.obbevio.view.newsfeed.NewsfeedPostItemView;
import com.obbevio.view.newsfeed.NewsfeedPostTextView;
import com.obbevio.view.newsfeed.NewsfeedPostVideoView;

public class NewsfeedPostsAdapter extends RecyclerCursorAdapter {

    public final TaggedImageLoader imageLoader;
    public NewsfeedPostItemView.OnActionClickListener actionListener;

    public NewsfeedPostsAdapter(TaggedImageLoader imageLoader, NewsfeedPostItemView.OnActionClickListener actionListener) {
        super();
        this.actionListener = actionListener;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemViewType(int position) {
        final Cursor cursor = getCursor();
        if (cursor == null || cursor.getCount() <= 0) {
            // With no cursor or an empty one, returns MediaType.values().length, a number past
            // every ordinal.
            return NewsfeedPost.MediaType.values().length;
        } else {
            // Moves the shared cursor, so its position changes as a side effect of this call.
            cursor.moveToPosition(position);
            // Maps the whole row only to read its media type.
            return NewsfeedPostCursorMapper.fromCursor(cursor).getMediaType().ordinal();
        }
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        NewsfeedPostHolder postHolder = (NewsfeedPostHolder) holder;
        NewsfeedPostItemView postView = (NewsfeedPostItemView) postHolder.view.getTag();
        NewsfeedPost item = NewsfeedPostCursorMapper.fromCursor(cursor);
        postView.bindPost(item, imageLoader);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final FrameLayout container = (FrameLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.newsfeed_post_item_container, parent, false);

        final NewsfeedPostItemView postView;

        // Cases 0, 1 and 2 follow the order of the MediaType constants; reordering or adding
        // constants changes which view each type gets.
        switch (NewsfeedPost.MediaType.values()[viewType].ordinal()) {
            case 0:
                postView = new NewsfeedPostTextView(parent.getContext(), true);
                break;
            case 1:
                postView = new NewsfeedPostImageCollectionView(parent.getContext(), imageLoader);
                break;
            case 2:
                postView = new NewsfeedPostVideoView(parent.getContext());
                break;
            default:
                // Not a known media type, do not show this item
                return null;
        }

        // Set once when the view is created, so a later change to actionListener reaches only
        // views created after it.
        postView.setOnActionClickListener(actionListener);
        container.addView(postView);
        // The tag lets onBindViewHolderCursor get the post view back from the holder's view.
        container.setTag(postView);

        return new NewsfeedPostHolder(container);
    }

    public static class NewsfeedPostHolder extends TaggedViewHolder<View> {
        public NewsfeedPostHolder(View v) {
            super(v);
        }
    }
}
