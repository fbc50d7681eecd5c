package com.obbevio.service;

import android.content.ContentValues;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.NewsfeedApi;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.model.NewsfeedPost;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.mapper.NewsfeedPostCursorMapper;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.INewsfeedService;
import com.obbevio.util.BatchMode;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;

import javax.inject.Inject;

/**
 * The newsfeed's background service: the feeds' posts from NewsfeedApi go into the
 * "newsfeed_posts" rows (with their posters), which the feed's tabs read through a loader.
 */
public class NewsfeedService extends TaggedService implements INewsfeedService {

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
        Uri usersUri = batch.resolveUri(contract.usersContract.contentUri, BatchMode.COLLAPSE);
        if (page == 0) {
            batch.deleteWithSelection(contract.newsfeedPosts.contentUri, "feed_type = ?",
                    new String[]{String.valueOf(feedType.ordinal())});
        }
        for (NewsfeedPost post : posts) {
            // A post needs its poster's row (the rows' foreign key); a post without one is left out.
            if (post.getPoster() == null) {
                continue;
            }
            batch.addInsertOperation(usersUri, UserCursorMapper.toUserContentValues(post.getPoster()));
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
        ContentValues liked = new ContentValues();
        liked.put("is_liker", true);
        contract.contentResolver.update(contract.newsfeedPosts.contentUri, liked,
                "poster_id = ? AND timestamp = ?", new String[]{posterId, String.valueOf(timestamp)});
        if (cb != null) {
            cb.onSuccess(true);
        }
    }
}
