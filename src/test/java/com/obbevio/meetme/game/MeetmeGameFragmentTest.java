/*
 * Checks the order in which the meetme game shows players the repository fetched. Players fetched
 * through createMeetmePlayer collect in repository.firstPlayers, the game is started and given
 * that list, and top() reads the user id of the data source's first item. The last-fetched player
 * is on top, and each vote removes the top player. A player fetched mid-game comes up on top once
 * the list is passed again. After every player is voted on, both the data source and the
 * repository's list are empty.
 */
package com.obbevio.meetme.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.meetme.IMeetmeService;
import com.obbevio.meetme.MeetmePlayerRepository;
import com.obbevio.util.pagination.PaginationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeetmeGameFragmentTest {

    /** Answers each player asked for by id. */
    private static final class FakeService implements IMeetmeService {
        @Override
        public void hideMatch(String primaryUserId, String userId, Callback<Boolean> callback) {
        }

        @Override
        public void getMeetmeMatches(String primaryUserId, int page, int count, Boolean isContacted,
                Callback<PaginationResult> cb) {
        }

        @Override
        public void getMeetmePlayers(String primaryUserId, int count, Callback<Integer> cb) {
        }

        @Override
        public void vote(String primaryUserId, String userId, boolean yes, Callback<Boolean> cb) {
        }

        @Override
        public void getLikesYou(String primaryUserId, int page, int count, Callback<PaginationResult> cb) {
        }

        @Override
        public void createMeetmePlayer(String primaryUserId, String userId, Callback<MeetmePlayer> cb) {
            // Copied to a local because inside the initializer below, userId names the
            // MeetmePlayer field.
            String id = userId;
            cb.onSuccess(new MeetmePlayer() {{ this.userId = id; }});
        }
    }

    /**
     * Callbacks are not checked here; the players are read from repository.firstPlayers instead.
     */
    private static final Callback<MeetmePlayer> IGNORED = new Callback<MeetmePlayer>() {
        @Override
        public void onSuccess(MeetmePlayer player) {
        }

        @Override
        public void onError(int code) {
        }
    };

    private static String top(MeetmeGameFragment game) {
        // Null when the data source has no first item, else that item's player id.
        return game.dataSource.getFirstItem() == null ? null : game.dataSource.getFirstItem().player.userId();
    }

    @Test
    public void theGamePlaysThePlayersAskedForTheLatestFirst() {
        MeetmePlayerRepository repository = new MeetmePlayerRepository(new FakeService());
        repository.createMeetmePlayer("me", "11", IGNORED);
        repository.createMeetmePlayer("me", "22", IGNORED);
        MeetmeGameFragment game = new MeetmeGameFragment();
        // The game is started with the application context before any players are handed to it.
        game.startGame(RuntimeEnvironment.getApplication());

        game.setPlayers(repository.firstPlayers);
        // "22" was fetched after "11", so it is on top.
        assertEquals("22", top(game));

        // The yes vote takes "22" off, leaving "11".
        game.onYesClicked();
        assertEquals("11", top(game));
        // A player asked for while the game runs comes up on top.
        repository.createMeetmePlayer("me", "33", IGNORED);
        // The same list is passed again, now with "33" fetched last.
        game.setPlayers(repository.firstPlayers);
        assertEquals("33", top(game));

        // Two no votes take off "33" and then "11".
        game.onNoClicked();
        game.onNoClicked();
        assertNull(top(game));
        // The repository's list is empty as well, so the votes removed the players from that list
        // too, not only from the data source.
        assertTrue(repository.firstPlayers.isEmpty());
    }
}
