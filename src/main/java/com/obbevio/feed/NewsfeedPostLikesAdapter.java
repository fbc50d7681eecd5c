/*
 * Adapter for users who liked a newsfeed post, built on UserContentAdapter, which maps cursor rows
 * to NewsfeedPostLike and binds the liker. A useV2Layout flag given at construction picks the v2
 * row layout. In v2 mode it also shows the liker's age, gender and location as a subtitle and a
 * divider on the first row only.
 */
package com.obbevio.feed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.adapter.UserContentAdapter;
import com.obbevio.api.v1.model.NewsfeedPostLike;
import com.obbevio.api.v1.model.User;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.mapper.NewsfeedPostLikeCursorMapper;
import com.obbevio.util.DateUtils;
import com.obbevio.util.ViewHolder;

public class NewsfeedPostLikesAdapter extends UserContentAdapter {
    /**
     * Should match the layout chosen in the constructor, since bindView looks for the divider view
     * only when this is true.
     */
    public boolean useV2Layout;

    public NewsfeedPostLikesAdapter(Context context, TaggedImageLoader imageLoader, boolean useV2Layout) {
        super(context, imageLoader, useV2Layout ? R.layout.user_timestamp_item_v2: R.layout.user_timestamp_item);
        this.useV2Layout = useV2Layout;
    }

    @Override
    public void bindView(View view, Context context, Object data) {
        NewsfeedPostLike item = (NewsfeedPostLike) data;
        super.bindView(view, context, item);
        // Microseconds to whole seconds by integer division; 2,500,000 becomes 2.
        long timeSeconds = item.getTimestamp() / 1000000;
        TextView dateAdded = (TextView) ViewHolder.findViewCached(view, R.id.dateAddedTextView);
        dateAdded.setText(DateUtils.formatTimeAgoSeconds(mContext, timeSeconds));
        if (useV2Layout) {
            // Reads mCursor's position, so this relies on the base adapter having moved the cursor
            // to the row being bound.
            ViewHolder.findViewCached(view, R.id.divider)
                    .setVisibility(mCursor.getPosition() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public CharSequence getSubtitle(Object data) {
        NewsfeedPostLike item = (NewsfeedPostLike) data;
        // Without the v2 layout the row has no subtitle.
        return useV2Layout ? item.getLiker().formattedAgeGenderLocation(): null;
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        return NewsfeedPostLikeCursorMapper.fromCursor(cursor);
    }

    @Override
    public User getUser(Object data) {
        return ((NewsfeedPostLike) data).getLiker();
    }
}
