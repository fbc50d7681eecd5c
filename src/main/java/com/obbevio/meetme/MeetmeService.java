package com.obbevio.meetme;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.MeetMeApi;
import com.obbevio.api.v1.MessagesApi;
import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.contract.TaggedContract;
import com.obbevio.service.TaggedService;
import com.obbevio.util.BatchMode;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.pagination.PaginationResult;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Meet Me's matches and game cards, from MeetMeApi. The matches go into the "meetme_matches" rows
 * (with their users), which the matches screens read through a loader; the users who like the
 * caller go into the "meetme_likes_you" rows the same way, and the game's players into the
 * "meetme_players" rows, each leaving them once voted on.
 */
public class MeetmeService extends TaggedService implements IMeetmeService {

    @Inject public MeetMeApi mMeetMeApi;
    @Inject public MessagesApi mMessagesApi;
    @Inject public AppsFlyerLogger mAppsFlyerLogger;

    public MeetmeService() {
        super("MeetmeService");
    }

    @Override
    public void hideMatch(String primaryUserId, String userId, @Nullable Callback<Boolean> callback) {
        mMeetMeApi.hideMatch(userId);
        ContractFacade contract = contract(primaryUserId);
        contract.contentResolver.delete(contract.meetmeMatches.itemUri(userId), null, null);
        // The match's conversation (type 7, kept under the other user's id) leaves the inbox too.
        contract.contentResolver.delete(contract.conversations.itemUri(userId), null, null);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    @Override
    public void getMeetmeMatches(String primaryUserId, int page, int count, @Nullable Boolean isContacted,
            Callback<PaginationResult> cb) {
        ItemsResponse<User> response = mMeetMeApi.getMatches(page, count, isContacted);
        List<User> matches = ItemsResponse.itemsOf(response);

        ContractFacade contract = contract(primaryUserId);
        ContentBatch batch = contract.newQuery();
        Uri matchesUri = batch.resolveUri(contract.meetmeMatches.contentUri, BatchMode.COLLAPSE);
        Uri usersUri = batch.resolveUri(contract.usersContract.contentUri, BatchMode.COLLAPSE);
        // The first page of every match replaces the rows kept before, so matches gone from the
        // server go from the screen too; a filtered page only adds to them.
        if (page == 0 && isContacted == null) {
            batch.deleteWithSelection(contract.meetmeMatches.contentUri, null, null);
        }
        // The screens sort by inserted_at descending, so each row is stamped by its place in the
        // server's order (newest first): the first match of page 0 highest, each next one lower.
        long insertedAt = Integer.MAX_VALUE - (long) page * count;
        for (User user : matches) {
            ContentValues userCv = UserCursorMapper.toUserContentValues(user);
            if (isContacted != null) {
                userCv.put("is_new_contact", !isContacted);
            }
            batch.addInsertOperation(usersUri, userCv);

            ContentValues matchCv = new ContentValues();
            matchCv.put("_id", user.userId());
            matchCv.put("inserted_at", insertedAt--);
            batch.addInsertOperation(matchesUri, matchCv);
        }
        batch.applyPendingOperations();

        cb.onSuccess(new PaginationResult(page, matches.size() < count));
    }

    @Override
    public void getLikesYou(String primaryUserId, int page, int count, Callback<PaginationResult> cb) {
        List<User> users = ItemsResponse.itemsOf(mMeetMeApi.getLikesYou(page, count));

        ContractFacade contract = contract(primaryUserId);
        ContentBatch batch = contract.newQuery();
        Uri likesUri = batch.resolveUri(contract.meetmeLikesYou.contentUri, BatchMode.COLLAPSE);
        Uri usersUri = batch.resolveUri(contract.usersContract.contentUri, BatchMode.COLLAPSE);
        // The first page replaces the rows kept before; the screen lists the rows in the order
        // they were stored, which is the server's.
        if (page == 0) {
            batch.deleteWithSelection(contract.meetmeLikesYou.contentUri, null, null);
        }
        for (User user : users) {
            batch.addInsertOperation(usersUri, UserCursorMapper.toUserContentValues(user));
            ContentValues likeCv = new ContentValues();
            likeCv.put("_id", user.userId());
            batch.addInsertOperation(likesUri, likeCv);
        }
        batch.applyPendingOperations();

        cb.onSuccess(new PaginationResult(page, users.size() < count));
    }

    @Override
    public void getMeetmePlayers(String primaryUserId, int count, @Nullable Callback<Integer> cb) {
        List<MeetmePlayer> players = ItemsResponse.itemsOf(mMeetMeApi.getPlayers(count));

        ContractFacade contract = contract(primaryUserId);
        ContentBatch batch = contract.newQuery();
        Uri playersUri = batch.resolveUri(contract.meetmePlayers.contentUri, BatchMode.COLLAPSE);
        Uri usersUri = batch.resolveUri(contract.usersContract.contentUri, BatchMode.COLLAPSE);
        // A player still kept is left as it is: its user row can't be replaced while the player's
        // row refers to it (meetme_players' foreign key restricts the delete that a replace is).
        Set<String> kept = new HashSet<>();
        try (Cursor cursor = contract.contentResolver.query(contract.meetmePlayers.contentUri,
                new String[]{"meetme_players._id"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                kept.add(cursor.getString(0));
            }
        }
        for (MeetmePlayer player : players) {
            if (!kept.add(player.userId())) {
                continue;
            }
            batch.addInsertOperation(usersUri, UserCursorMapper.toUserContentValues(player));
            ContentValues playerCv = new ContentValues();
            playerCv.put("_id", player.userId());
            batch.addInsertOperation(playersUri, playerCv);
        }
        batch.applyPendingOperations();
        if (cb != null) {
            cb.onSuccess(players.size());
        }
    }

    @Override
    public void vote(String primaryUserId, String userId, boolean yes, @Nullable Callback<Boolean> cb) {
        String outcome = yes ? "yes" : "no";
        mMeetMeApi.vote(userId, outcome);
        ContractFacade contract = contract(primaryUserId);
        contract.contentResolver.delete(contract.meetmePlayers.itemUri(userId), null, null);
        ContentValues voteCv = new ContentValues();
        voteCv.put("_id", userId);
        voteCv.put("outcome", outcome);
        contract.contentResolver.insert(TaggedContract.baseUri.buildUpon().appendPath("meetme_votes").build(), voteCv);
        if (cb != null) {
            cb.onSuccess(true);
        }
    }

    @Override
    public void createMeetmePlayer(String primaryUserId, String userId, Callback<MeetmePlayer> cb) {
        cb.onSuccess(mMeetMeApi.getPlayer(userId));
    }
}
