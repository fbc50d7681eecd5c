package com.obbevio.view.newsfeed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.NewsfeedPost;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.image.TaggedImageLoader;

import javax.inject.Inject;

/**
 * One post of the newsfeed list; each media type has its own subclass, which the application
 * component injects. The adapter binds the post and sets the listener of its actions. It shows the
 * post's text, a tap on which opens the post, and its likes count, a tap on which likes it.
 */
public abstract class NewsfeedPostItemView extends FrameLayout {

    @Inject public AuthenticationManager authenticationManager;

    @Nullable public NewsfeedPost post;
    @Nullable public OnActionClickListener actionClickListener;

    public final TextView textView;
    public final TextView likesView;

    public NewsfeedPostItemView(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        textView = new TextView(context);
        likesView = new TextView(context);
        likesView.setOnClickListener(v -> {
            if (actionClickListener != null && this.post != null) {
                actionClickListener.onLikeClicked(this.post);
            }
        });
        textView.setOnClickListener(v -> {
            if (actionClickListener != null && this.post != null) {
                actionClickListener.onPostClicked(this.post);
            }
        });
        content.addView(textView);
        content.addView(likesView);
        addView(content);
    }

    public void setOnActionClickListener(@Nullable OnActionClickListener listener) {
        actionClickListener = listener;
    }

    public void bindPost(NewsfeedPost post, TaggedImageLoader imageLoader) {
        this.post = post;
        textView.setText(post.getText());
        likesView.setText(String.valueOf(post.getNumLikes()));
        likesView.setSelected(post.isLiker());
    }

    /**
     * Told of the clicks on a post's actions.
     */
    public interface OnActionClickListener {
        /** The post's like was tapped. */
        void onLikeClicked(NewsfeedPost post);

        /** The post's text was tapped. */
        void onPostClicked(NewsfeedPost post);
    }
}
