package com.obbevio.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.NewsfeedApi;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.model.NewsfeedComment;
import com.obbevio.api.v1.model.NewsfeedPost;
import com.obbevio.api.v1.model.NewsfeedPostLike;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.mapper.NewsfeedCommentCursorMapper;
import com.obbevio.model.mapper.NewsfeedPostCursorMapper;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.INewsfeedService;
import com.obbevio.util.BatchMode;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.pagination.PaginationResult;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * The newsfeed's background service: the feeds' posts from NewsfeedApi go into the
 * "newsfeed_posts" rows (with their posters), which the feed's tabs read through a loader; a
 * post's comments and likes go into the "newsfeed_comments" and "newsfeed_post_likes" rows (with
 * their users), which the post's screen reads.
 */
public class NewsfeedService extends TaggedService implements INewsfeedService {

    /** The comments asked of the server at once. */
    public static final int COMMENTS_PAGE_SIZE = 50;

    @Inject public NewsfeedApi mNewsfeedApi;
    @Inject public TaggedApiConverter mApiConverter;

    public NewsfeedService() {
        super("NewsfeedService");
    }

    @Override
    public void getNewsfeed(String primaryUserId, NewsfeedPost.NewsfeedType feedType, int page, int count,
            Callback<PaginationResult> cb) {
        List<NewsfeedPost> posts = ItemsResponse.itemsOf(mNewsfeedApi.getNewsfeed(feedType.name().toLowerCase(), page, count));

        ContractFacade contract = contract(primaryUserId);
        ContentBatch batch = contract.newQuery();
        Uri postsUri = batch.resolveUri(contract.newsfeedPosts.contentUri, BatchMode.COLLAPSE);
        if (page == 0) {
            batch.deleteWithSelection(contract.newsfeedPosts.contentUri, "feed_type = ?",
                    new String[]{String.valueOf(feedType.ordinal())});
        }
        Set<String> saved = new HashSet<>();
        for (NewsfeedPost post : posts) {
            // A post needs its poster's row (the rows' foreign key); a post without one is left out.
            if (post.getPoster() == null) {
                continue;
            }
            saveUser(contract, batch, post.getPoster(), saved);
            batch.addInsertOperation(postsUri, NewsfeedPostCursorMapper.toContentValues(post, feedType));
        }
        batch.applyPendingOperations();

        cb.onSuccess(new PaginationResult(page, posts.size() < count));
    }

    @Override
    public void likePost(String primaryUserId, String posterId, long timestamp, @Nullable Callback<Boolean> cb) {
        mNewsfeedApi.likePost(posterId, timestamp);
        ContractFacade contract = contract(primaryUserId);
        // The post's row in every feed shows it liked by the user.
        storeLike(contract, contract.newsfeedPosts.contentUri, "poster_id", posterId, timestamp);
        if (cb != null) {
            cb.onSuccess(true);
        }
    }

    @Override
    public void getComments(String primaryUserId, String posterId, long timestamp, int count, @Nullable Callback<Boolean> cb) {
        List<NewsfeedComment> comments = ItemsResponse.itemsOf(mNewsfeedApi.getComments(posterId, timestamp, 0, count));
        ContractFacade contract = contract(primaryUserId);
        ContentBatch batch = contract.newQuery();
        Uri commentsUri = batch.resolveUri(contract.newsfeedComments.contentUri, BatchMode.COLLAPSE);
        batch.deleteWithSelection(contract.newsfeedComments.contentUri,
                "publisher_user_id = ? AND publisher_timestamp = ?", new String[]{posterId, String.valueOf(timestamp)});
        Set<String> saved = new HashSet<>();
        for (NewsfeedComment comment : comments) {
            if (comment.getCommenter() != null) {
                saveUser(contract, batch, comment.getCommenter(), saved);
                batch.addInsertOperation(commentsUri, NewsfeedCommentCursorMapper.toContentValues(comment, posterId, timestamp));
            }
        }
        batch.applyPendingOperations();
        if (cb != null) {
            cb.onSuccess(true);
        }
    }

    @Override
    public void getLikes(String primaryUserId, String posterId, long timestamp, int count, @Nullable Callback<Boolean> cb) {
        ContractFacade contract = contract(primaryUserId);
        storeLikes(contract, contract.newsfeedPostLikes.contentUri, "poster_id", posterId, timestamp,
                ItemsResponse.itemsOf(mNewsfeedApi.getLikes(posterId, timestamp, 0, count)), cb);
    }

    /**
     * Replaces the stored likers of one post or comment (its key column {@code keyColumn} and its
     * time) with {@code likes}, storing each liker's user too.
     */
    private void storeLikes(ContractFacade contract, Uri contentUri, String keyColumn, String keyId, long timestamp,
            List<? extends NewsfeedPostLike> likes, @Nullable Callback<Boolean> cb) {
        ContentBatch batch = contract.newQuery();
        Uri likesUri = batch.resolveUri(contentUri, BatchMode.COLLAPSE);
        batch.deleteWithSelection(contentUri, keyColumn + " = ? AND timestamp = ?", new String[]{keyId, String.valueOf(timestamp)});
        Set<String> saved = new HashSet<>();
        for (NewsfeedPostLike like : likes) {
            if (like.getLiker() != null) {
                saveUser(contract, batch, like.getLiker(), saved);
                ContentValues cv = new ContentValues();
                cv.put(keyColumn, keyId);
                cv.put("timestamp", timestamp);
                cv.put("liker_id", like.getLiker().userId());
                cv.put("like_timestamp", like.getTimestamp());
                batch.addInsertOperation(likesUri, cv);
            }
        }
        batch.applyPendingOperations();
        if (cb != null) {
            cb.onSuccess(true);
        }
    }

    @Override
    public void addComment(String primaryUserId, String posterId, long timestamp, String text, @Nullable Callback<Boolean> cb) {
        mNewsfeedApi.addComment(posterId, timestamp, text);
        // The comments are asked for again, so the new one shows as the server keeps it.
        getComments(primaryUserId, posterId, timestamp, COMMENTS_PAGE_SIZE, cb);
    }

    @Override
    public void likeComment(String primaryUserId, String commenterId, long timestamp, @Nullable Callback<Boolean> cb) {
        mNewsfeedApi.likeComment(commenterId, timestamp);
        ContractFacade contract = contract(primaryUserId);
        storeLike(contract, contract.newsfeedComments.contentUri, "commenter_id", commenterId, timestamp);
        if (cb != null) {
            cb.onSuccess(true);
        }
    }

    /**
     * Marks the rows of one post or comment (its key column {@code keyColumn} and its time) liked
     * by the user, each row not yet liked with one like more.
     */
    private static void storeLike(ContractFacade contract, Uri contentUri, String keyColumn, String keyId, long timestamp) {
        String notLiked = keyColumn + " = ? AND timestamp = ? AND NOT IFNULL(is_liker, 0)";
        try (Cursor rows = contract.contentResolver.query(contentUri, new String[]{"num_likes"}, notLiked,
                new String[]{keyId, String.valueOf(timestamp)}, null)) {
            while (rows != null && rows.moveToNext()) {
                int likes = rows.getInt(0);
                ContentValues liked = new ContentValues();
                liked.put("is_liker", true);
                liked.put("num_likes", likes + 1);
                contract.contentResolver.update(contentUri, liked, notLiked + " AND num_likes = ?",
                        new String[]{keyId, String.valueOf(timestamp), String.valueOf(likes)});
            }
        }
    }

    @Override
    public void getCommentLikes(String primaryUserId, String commenterId, long timestamp, int count, @Nullable Callback<Boolean> cb) {
        ContractFacade contract = contract(primaryUserId);
        storeLikes(contract, contract.newsfeedCommentLikes.contentUri, "commenter_id", commenterId, timestamp,
                ItemsResponse.itemsOf(mNewsfeedApi.getCommentLikes(commenterId, timestamp, 0, count)), cb);
    }

    @Override
    public void deleteComment(String primaryUserId, String commenterId, long timestamp, @Nullable Callback<Boolean> cb) {
        mNewsfeedApi.deleteComment(commenterId, timestamp);
        ContractFacade contract = contract(primaryUserId);
        String[] comment = {commenterId, String.valueOf(timestamp)};
        contract.contentResolver.delete(contract.newsfeedCommentLikes.contentUri, "commenter_id = ? AND timestamp = ?", comment);
        contract.contentResolver.delete(contract.newsfeedComments.contentUri, "commenter_id = ? AND timestamp = ?", comment);
        if (cb != null) {
            cb.onSuccess(true);
        }
    }

    @Override
    public void reportComment(String primaryUserId, String commenterId, long timestamp, @Nullable Callback<Boolean> cb) {
        mNewsfeedApi.reportComment(commenterId, timestamp);
        if (cb != null) {
            cb.onSuccess(true);
        }
    }

    /**
     * Queues the user's row: a new user is inserted, a known one updated in place, as replacing its
     * row would delete it first, which the comments' and likes' restricting foreign keys refuse. A
     * user already queued in this batch (saved) is left as queued.
     */
    private static void saveUser(ContractFacade contract, ContentBatch batch, User user, Set<String> saved) {
        if (!saved.add(user.userId())) {
            return;
        }
        boolean known;
        try (Cursor cursor = contract.contentResolver.query(contract.usersContract.contentUri, new String[]{"_id"},
                "_id = ?", new String[]{user.userId()}, null)) {
            known = cursor != null && cursor.getCount() > 0;
        }
        Uri usersUri = batch.resolveUri(contract.usersContract.contentUri, BatchMode.COLLAPSE);
        if (known) {
            batch.updateWithSelection(contract.usersContract.contentUri, UserCursorMapper.toUserContentValues(user),
                    "_id = ?", new String[]{user.userId()});
        } else {
            batch.addInsertOperation(usersUri, UserCursorMapper.toUserContentValues(user));
        }
    }
}
