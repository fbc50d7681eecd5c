/*
 * Lists the users who liked a photo. Each cursor row maps to a Like, and its liker is the user
 * that UserContentAdapter shows, with age, gender and location as the subtitle and the like's date
 * added as a relative time.
 */
package com.obbevio.photos;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.adapter.UserContentAdapter;
import com.obbevio.api.v1.model.Like;
import com.obbevio.api.v1.model.User;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.mapper.LikeCursorMapper;
import com.obbevio.util.DateUtils;
import com.obbevio.util.ViewHolder;

public class PhotoLikesAdapter extends UserContentAdapter {

    public PhotoLikesAdapter(Context context, TaggedImageLoader imageLoader) {
        super(context, imageLoader, R.layout.user_timestamp_item);
    }

    @Override
    public void bindView(View view, Context context, Object object) {
        Like like = (Like) object;
        // The base class binds the user parts first; this method only adds the timestamp.
        super.bindView(view, context, like);
        TextView dateAddedTextView = (TextView) ViewHolder.findViewCached(view, R.id.dateAddedTextView);
        dateAddedTextView.setText(DateUtils.formatTimeAgoSeconds(this.context, like
                .getDateAdded()));
    }

    @Override
    public CharSequence getSubtitle(Object object) {
        Like like = (Like) object;
        User user = like.getLiker();
        // A like with no liker gets a null subtitle.
        return user != null ? user.formattedAgeGenderLocation() : null;
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        return LikeCursorMapper.fromCursor(cursor);
    }

    @Override
    public User getUser(Object object) {
        return ((Like) object).getLiker();
    }
}
