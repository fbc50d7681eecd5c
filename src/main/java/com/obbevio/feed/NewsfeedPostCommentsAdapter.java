/*
 * Cursor-backed adapter for a newsfeed post's comments. Each bind maps the cursor row to a
 * NewsfeedComment and fills the row: avatar, name, expandable text, relative time, like toggle and
 * count, and a report button hidden on the current user's own comments. Clicks go to
 * clickListener, which must be set before any row is tapped because it is called without a null
 * check. Keys in expandedKeys let a recycled row show a comment as expanded again for as long as
 * this adapter lives.
 */
package com.obbevio.feed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.adapter.UserContentAdapter;
import com.obbevio.api.v1.model.NewsfeedComment;
import com.obbevio.api.v1.model.User;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.mapper.NewsfeedCommentCursorMapper;
import com.obbevio.util.DateUtils;
import com.obbevio.util.TextViewUtils;
import com.obbevio.util.ViewHolder;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.EmojiAwareTextView;
import com.obbevio.view.ProfileImageView;
import com.obbevio.view.TaggedImageView;

import java.util.HashSet;

public class NewsfeedPostCommentsAdapter extends UserContentAdapter
{
    public final TaggedImageLoader imageLoader;
    /**
     * Holds keys built in bindCursorView for comments whose text the user has expanded; entries
     * are added here and never removed.
     */
    public HashSet<String> expandedKeys = new HashSet<>();
    public OnNewsfeedCommentClickListener clickListener;
    /**
     * Compared with the commenter's id to hide the report button; equals is called on it, so it
     * must not be null.
     */
    public String currentUserId;

    public interface OnNewsfeedCommentClickListener {
        void onUserProfileClick(NewsfeedComment comment);
        void onCommentLikeCountClick(NewsfeedComment comment);
        void onCommentLikeClick(NewsfeedComment comment, View view);
        void onReportCommentClick(NewsfeedComment comment);
    }

    public NewsfeedPostCommentsAdapter(Context context, String currentUserId, TaggedImageLoader imageLoader) {
        super(context, imageLoader, R.layout.newsfeed_post_comment_item);
        this.currentUserId = currentUserId;
        this.imageLoader = imageLoader;
    }

    @Override
    public final void bindCursorView(final View view, Context context, Cursor cursor) {
        final NewsfeedComment comment = NewsfeedCommentCursorMapper.fromCursor(cursor);
        User commenter = comment.getCommenter();
        ProfileImageView photoImageView = (ProfileImageView) ViewHolder.findViewCached(view, R.id.photoImageView);
        EmojiAwareTextView displayName = (EmojiAwareTextView) ViewHolder.findViewCached(view, R.id.displayNameView);
        EmojiAwareTextView contentView = (EmojiAwareTextView) ViewHolder.findViewCached(view, R.id.contentView);
        TextView dateAddedView = (TextView) ViewHolder.findViewCached(view, R.id.dateAddedTextView);
        View likeCommentButton = ViewHolder.findViewCached(view, R.id.likeAction);
        TextView numLikesView = (TextView) ViewHolder.findViewCached(view, R.id.numLikes);
        TextView reportCommentButton = (TextView) ViewHolder.findViewCached(view, R.id.report);

        ((TaggedImageView) likeCommentButton).setChecked(comment.isLiker());

        // Text is set only for a positive count; otherwise setVisibleOrGone below hides the view,
        // so old text from a recycled row stays out of sight.
        if (comment.getNumLikes() > 0) {
            numLikesView.setText(context.getResources().getQuantityString(
                    R.plurals.likes,
                    comment.getNumLikes(),
                    comment.getNumLikes()));
        }

        // Only the first row in the cursor shows the divider.
        ViewHolder.findViewCached(view, R.id.divider)
                .setVisibility(cursor.getPosition() == 0 ? View.VISIBLE : View.GONE);
        displayName.setTextWithEmoji(commenter.displayName());
        contentView.setExpandableText(comment.getComment(), 100, 5, true);


        // Manage the expansion of long comments
        final String key = comment.mPosterUserId + Long.toString(comment.mPostTimestamp);
        // For a key already expanded, the full text is applied directly and the view's own
        // expansion listener is notified, so a recycled row shows the comment expanded.
        if (expandedKeys.contains(key)) {
            TextViewUtils.setLinkifiedText(contentView, contentView.mExpansionText);
            EmojiAwareTextView.ExpansionListener expansionListener = contentView.mExpansionListener;
            if (expansionListener != null) {
                expansionListener.onTextExpanded();
            }
        } else {
            // Otherwise the key is recorded when the user expands the text, so the next bind of
            // this comment takes the branch above.
            contentView.setExpansionListener(() -> expandedKeys.add(key));
        }

        photoImageView.setUser(commenter, imageLoader);

        // Dividing by 1000 treats the stored value as microseconds; 1,700,000,000,000,000 becomes
        // 1,700,000,000,000 ms.
        long dateAddedMillis = (comment.getCommentTimestamp() / 1000);
        dateAddedView.setText(DateUtils.formatRelativeTime(
                mContext,
                dateAddedMillis,
                DateUtils.DateType.MILLIS));

        // Each listener captures the comment mapped in this bind, so a recycled view reports the
        // row it now shows.
        likeCommentButton.setOnClickListener(v -> clickListener.onCommentLikeClick(comment, v));
        ViewUtils.setVisibleOrGone(numLikesView, comment.getNumLikes() > 0);
        photoImageView.setOnClickListener(v -> clickListener.onUserProfileClick(comment));
        displayName.setOnClickListener(v -> clickListener.onUserProfileClick(comment));
        numLikesView.setOnClickListener(v -> clickListener.onCommentLikeCountClick(comment));
        reportCommentButton.setOnClickListener(v -> clickListener.onReportCommentClick(comment));

        String commenterUserId = comment.getCommenter().userId();
        // Calling equals on currentUserId also handles a null commenter id, which counts as
        // another user's comment and leaves the report button visible.
        boolean isCurrentUserComment = currentUserId.equals(commenterUserId);
        ViewUtils.setVisibleOrGone(reportCommentButton, !isCurrentUserComment);
    }

    @Override
    public CharSequence getSubtitle(Object data) {
        NewsfeedComment item = (NewsfeedComment) data;
        // Returns getHeaderText whatever comment is passed in.
        return getHeaderText();
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        return NewsfeedCommentCursorMapper.fromCursor(cursor);
    }

    @Override
    public User getUser(Object data) {
        return ((NewsfeedComment) data).getCommenter();
    }

    /**
     * Returns null here; a subclass can override it to supply the subtitle that getSubtitle
     * returns.
     */
    public CharSequence getHeaderText() {
        return null;
    }

}
