/*
 * Groups, for one account, a table contract object per data area, all built from the same account
 * ID, together with the ContentResolver they are used against. Callers reach a contract through
 * its public field and start reads or writes with newQuery or newOperationsBuilder, each of which
 * hands this facade and its resolver to a new helper. notifyAllChanges sends a change notification
 * on the content URIs of the friends, new friends, friend requests and alerts contracts, so
 * observers of those tables reload. Every field is final and set once in the constructor, so an
 * instance stays tied to a single account for its life.
 */
package com.obbevio.provider;

import android.content.ContentResolver;
import android.net.Uri;

import com.obbevio.provider.contract.AlertsContract;
import com.obbevio.provider.contract.AnnouncementsContract;
import com.obbevio.provider.contract.BrowseContract;
import com.obbevio.provider.contract.ConversationsContract;
import com.obbevio.provider.contract.FriendRequestsContract;
import com.obbevio.provider.contract.FriendsContract;
import com.obbevio.provider.contract.LuvActionsContract;
import com.obbevio.provider.contract.MeetmeLikesYouContract;
import com.obbevio.provider.contract.MeetmeMatchesContract;
import com.obbevio.provider.contract.MeetmePlayersContract;
import com.obbevio.provider.contract.MessagesContract;
import com.obbevio.provider.contract.NewFriendsContract;
import com.obbevio.provider.contract.NewsfeedCommentLikesContract;
import com.obbevio.provider.contract.NewsfeedCommentsContract;
import com.obbevio.provider.contract.NewsfeedPostLikesContract;
import com.obbevio.provider.contract.NewsfeedPostsContract;
import com.obbevio.provider.contract.PetsContract;
import com.obbevio.provider.contract.PetsListContract;
import com.obbevio.provider.contract.PetsRankingsContract;
import com.obbevio.provider.contract.PetsUserListContract;
import com.obbevio.provider.contract.PhotosContract;
import com.obbevio.provider.contract.ProductsContract;
import com.obbevio.provider.contract.ProfileContract;
import com.obbevio.provider.contract.ProfileViewersContract;
import com.obbevio.provider.contract.StreamsContract;
import com.obbevio.provider.contract.UserMetaContract;
import com.obbevio.provider.contract.UsersContract;
import com.obbevio.provider.contract.UsersObfuscatedContract;
import com.obbevio.util.Preconditions;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.ContentOperationsBuilder;

public class ContractFacade
{
    /**
     * Resolver shared by every builder and batch made from this facade, and the one
     * notifyAllChanges notifies through.
     */
    public final ContentResolver contentResolver;

    /**
     * Checked to be non-empty before anything is assigned, then passed unchanged to every contract
     * constructor.
     */
    public final String accountId;

    public final UsersContract usersContract;

    public final ProfileContract profiles;

    public final StreamsContract streamsContract;

    public final PetsContract petContract;

    public final PhotosContract photos;

    public final FriendsContract friendsTable;

    public final NewFriendsContract newFriendsTable;

    public final FriendRequestsContract friendRequestContract;

    public final AlertsContract alertsTable;

    public final AnnouncementsContract announcementsContract;

    public final UserMetaContract userMetaTable;

    public final LuvActionsContract luvActionsContract;

    public final MessagesContract messages;

    public final ConversationsContract conversations;

    public final PetsListContract petsListContract;

    public final PetsUserListContract petsUserListContract;

    public final PetsRankingsContract petsRankings;

    public final MeetmeMatchesContract meetmeMatches;

    public final MeetmeLikesYouContract meetmeLikesYou;

    public final MeetmePlayersContract meetmePlayers;

    public final NewsfeedPostsContract newsfeedPosts;

    public final NewsfeedCommentsContract newsfeedComments;

    public final NewsfeedPostLikesContract newsfeedPostLikes;

    public final NewsfeedCommentLikesContract newsfeedCommentLikes;

    public final ProfileViewersContract profileViewers;

    public final UsersObfuscatedContract usersObfuscated;

    public final ProductsContract products;

    public final BrowseContract browse;

    /**
     * URIs notified by notifyAllChanges, in this order: friends, new friends, friend requests,
     * alerts.
     */
    public final Uri[] notifyUris;

    /**
     * Throws before any field is set if accountId is null or empty, and throws a
     * NullPointerException from getClass when contentResolver is null.
     */
    public ContractFacade(ContentResolver contentResolver, String accountId)
    {
        Preconditions.checkNotEmpty(accountId, "Account ID can't be null or empty!");
        // null check
        contentResolver.getClass();
        this.contentResolver = contentResolver;
        this.accountId = accountId;

        // Each contract receives the same account ID, so all of them address this one account's
        // data.
        usersContract = new UsersContract(accountId);
        profiles = new ProfileContract(accountId);
        streamsContract = new StreamsContract(accountId);
        petContract = new PetsContract(accountId);
        photos = new PhotosContract(accountId);
        friendsTable = new FriendsContract(accountId);
        newFriendsTable = new NewFriendsContract(accountId);
        friendRequestContract = new FriendRequestsContract(accountId);
        alertsTable = new AlertsContract(accountId);
        announcementsContract = new AnnouncementsContract(accountId);
        userMetaTable = new UserMetaContract(accountId);
        luvActionsContract = new LuvActionsContract(accountId);
        messages = new MessagesContract(accountId);
        conversations = new ConversationsContract(accountId);
        petsListContract = new PetsListContract(accountId);
        petsUserListContract = new PetsUserListContract(accountId);
        petsRankings = new PetsRankingsContract(accountId);
        meetmeMatches = new MeetmeMatchesContract(accountId);
        meetmeLikesYou = new MeetmeLikesYouContract(accountId);
        meetmePlayers = new MeetmePlayersContract(accountId);
        newsfeedPosts = new NewsfeedPostsContract(accountId);
        newsfeedComments = new NewsfeedCommentsContract(accountId);
        newsfeedPostLikes = new NewsfeedPostLikesContract(accountId);
        newsfeedCommentLikes = new NewsfeedCommentLikesContract(accountId);
        profileViewers = new ProfileViewersContract(accountId);
        usersObfuscated = new UsersObfuscatedContract(accountId);
        products = new ProductsContract(accountId);
        browse = new BrowseContract(accountId);
        // Must stay after the contracts it reads. A final field cannot be read before it is
        // assigned.
        notifyUris = new Uri[]{friendsTable.contentUri, newFriendsTable.contentUri, friendRequestContract.contentUri, alertsTable.contentUri};
    }

    /**
     * Each call returns a new ContentOperationsBuilder bound to this facade and its resolver.
     */
    public final ContentOperationsBuilder newOperationsBuilder()
    {
        return new ContentOperationsBuilder(contentResolver, this);
    }

    /**
     * Each call returns a new ContentBatch bound to this facade and its resolver.
     */
    public final ContentBatch newQuery()
    {
        return new ContentBatch(this, contentResolver);
    }

    /**
     * Passing a null observer to notifyChange excludes no observer, so everything registered on
     * each of the four URIs is told of a change.
     */
    public final void notifyAllChanges()
    {
        Uri[] uris = notifyUris;
        for (int j = 0; j < uris.length; j++)
        {
            contentResolver.notifyChange(uris[j], null);
        }

    }
}
