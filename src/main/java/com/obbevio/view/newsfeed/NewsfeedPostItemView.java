package com.obbevio.view.newsfeed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.NewsfeedPost;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.image.TaggedImageLoader;

import javax.inject.Inject;

/**
 * One post of the newsfeed list; each media type has its own subclass, which the application
 * component injects. The adapter binds the post and sets the listener of its actions.
 */
public abstract class NewsfeedPostItemView extends FrameLayout {

    @Inject public AuthenticationManager authenticationManager;

    @Nullable public NewsfeedPost post;
    @Nullable public OnActionClickListener actionClickListener;

    public NewsfeedPostItemView(Context context) {
        super(context);
    }

    public void setOnActionClickListener(@Nullable OnActionClickListener listener) {
        actionClickListener = listener;
    }

    public void bindPost(NewsfeedPost post, TaggedImageLoader imageLoader) {
        this.post = post;
    }

    /**
     * Told of the clicks on a post's actions.
     */
    public interface OnActionClickListener {
    }
}
