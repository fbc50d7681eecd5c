package com.obbevio.service.interfaces;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.NewsfeedPost;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.util.pagination.PaginationResult;

/**
 * The newsfeed's background calls.
 */
public interface INewsfeedService extends ICasprService {

    /**
     * Fetches page number page (from 0) of count posts of the feed into its "newsfeed_posts" rows;
     * the first page replaces the feed's rows. The result's next is the page fetched, and lastPage
     * is set when it came short.
     */
    void getNewsfeed(String primaryUserId, NewsfeedPost.NewsfeedType feedType, int page, int count,
            Callback<PaginationResult> cb);

    /** Likes the post of posterId made at timestamp; its rows show it liked by the user. */
    void likePost(String primaryUserId, String posterId, long timestamp, @Nullable Callback<Boolean> cb);

    /** Fetches the first count comments on the post of posterId made at timestamp into its "newsfeed_comments" rows. */
    void getComments(String primaryUserId, String posterId, long timestamp, int count, @Nullable Callback<Boolean> cb);

    /** Fetches the first count likes of the post of posterId made at timestamp into its "newsfeed_post_likes" rows. */
    void getLikes(String primaryUserId, String posterId, long timestamp, int count, @Nullable Callback<Boolean> cb);

    /** Sends the user's comment on the post of posterId made at timestamp; the post's comments are fetched again. */
    void addComment(String primaryUserId, String posterId, long timestamp, String text, @Nullable Callback<Boolean> cb);

    /** Likes the comment of commenterId made at timestamp; its row shows it liked by the user. */
    void likeComment(String primaryUserId, String commenterId, long timestamp, @Nullable Callback<Boolean> cb);

    /** Fetches the first count likes of the comment of commenterId made at timestamp into its "newsfeed_comment_likes" rows. */
    void getCommentLikes(String primaryUserId, String commenterId, long timestamp, int count, @Nullable Callback<Boolean> cb);

    /** Deletes the comment of commenterId made at timestamp, on the server and from its rows. */
    void deleteComment(String primaryUserId, String commenterId, long timestamp, @Nullable Callback<Boolean> cb);

    /** Reports the comment of commenterId made at timestamp. */
    void reportComment(String primaryUserId, String commenterId, long timestamp, @Nullable Callback<Boolean> cb);
}
