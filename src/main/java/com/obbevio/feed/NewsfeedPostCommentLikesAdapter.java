/*
 * List adapter for users who liked a newsfeed comment. UserContentAdapter maps each cursor row to
 * a NewsfeedPostCommentLike and binds the liker as the row's user. This class adds the liker's
 * age, gender and location as the subtitle and a relative time label.
 */
package com.obbevio.feed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.adapter.UserContentAdapter;
import com.obbevio.api.v1.model.NewsfeedPostCommentLike;
import com.obbevio.api.v1.model.User;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.NewsfeedPostCommentLikeCursorMapper;
import com.obbevio.util.DateUtils;
import com.obbevio.util.ViewHolder;

public class NewsfeedPostCommentLikesAdapter extends UserContentAdapter {

    public NewsfeedPostCommentLikesAdapter(Context context, TaggedImageLoader imageLoader) {
        // Uses the dialog variant of the user-with-timestamp row layout.
        super(context, imageLoader, R.layout.user_timestamp_item_dialog);
    }

    @Override
    public void bindView(View view, Context context, Object data) {
        NewsfeedPostCommentLike item = (NewsfeedPostCommentLike) data;
        super.bindView(view, context, item);
        // Dividing by 1,000,000 treats the stored timestamp as microseconds; 1,700,000,000,000,000
        // becomes 1,700,000,000 seconds.
        long timeSeconds = item.getTimestamp() / 1000000;
        TextView dateAdded = (TextView) ViewHolder.findViewCached(view, R.id.dateAddedTextView);
        dateAdded.setText(DateUtils.formatTimeAgoSeconds(mContext, timeSeconds));
    }

    @Override
    public CharSequence getSubtitle(Object data) {
        NewsfeedPostCommentLike item = (NewsfeedPostCommentLike) data;
        return item.getLiker().formattedAgeGenderLocation();
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        return NewsfeedPostCommentLikeCursorMapper.fromCursor(cursor);
    }

    @Override
    public User getUser(Object data) {
        return ((NewsfeedPostCommentLike) data).getLiker();
    }
}
