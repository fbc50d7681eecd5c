package com.obbevio.meetme;

import androidx.annotation.Nullable;
import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.util.pagination.PaginationResult;

public interface IMeetmeService extends ICasprService {

  /**
   * Hides the Meet Me match with userId from primaryUserId's conversations.
   */
  void hideMatch(String primaryUserId, String userId, @Nullable Callback<Boolean> callback);

  /**
   * Fetches page number page (from 0) of count matches into the "meetme_matches" rows; a null
   * isContacted asks for every match, otherwise only for the contacted (true) or uncontacted
   * (false) ones. The result's next is the page fetched, and lastPage is set when it came short.
   */
  void getMeetmeMatches(String primaryUserId, int page, int count, @Nullable Boolean isContacted,
      Callback<PaginationResult> cb);

  /**
   * Fetches userId as a Meet Me game card for primaryUserId.
   */
  void createMeetmePlayer(String primaryUserId, String userId, Callback<MeetmePlayer> cb);

  /**
   * Fetches page number page (from 0) of count users who like primaryUserId into the
   * "meetme_likes_you" rows, with their users. The result's next is the page fetched, and lastPage
   * is set when it came short.
   */
  void getLikesYou(String primaryUserId, int page, int count, Callback<PaginationResult> cb);

  /**
   * Fetches up to count players for primaryUserId's game into the "meetme_players" rows, with
   * their users, after those kept before; the callback hears how many came.
   */
  void getMeetmePlayers(String primaryUserId, int count, @Nullable Callback<Integer> cb);

  /**
   * Sends primaryUserId's yes or no to the player userId; the player's row leaves
   * "meetme_players", and the vote is kept in "meetme_votes".
   */
  void vote(String primaryUserId, String userId, boolean yes, @Nullable Callback<Boolean> cb);
}
