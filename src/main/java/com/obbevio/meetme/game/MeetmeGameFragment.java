package com.obbevio.meetme.game;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.obbevio.R;
import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.meetme.IMeetmeService;
import com.obbevio.meetme.MeetmeMainFragment;
import com.obbevio.meetme.game.buttons.undo.MeetmeGameButtonsUndoFragment;
import com.obbevio.meetme.game.swipestack.PlayersAdapterHelper;
import com.obbevio.meetme.game.swipestack.PlayersDataSource;
import com.obbevio.meetme.game.swipestack.base.Item;
import com.obbevio.util.FragmentState;

import java.util.ArrayList;
import java.util.List;

import app.meetme.MeetmeHost;

/**
 * The Meet Me game tab, the first of the Meet Me tabs. It plays the players that Meet Me fetched to
 * come first (MeetmeMainFragment's playerRepository.firstPlayers), then the players the server
 * gave the game (the "meetme_players" rows, read through listManager), the top card of the swipe
 * stack at a time; yes or no, from the game's button bar (MeetmeGameButtonsUndoFragment), goes to
 * the server for the top card, which leaves the line and becomes the one undo brings back, and the
 * next comes up. When the line runs out the game asks the server for more.
 */
public class MeetmeGameFragment extends TaggedAuthFragment implements MeetmeHost,
        MeetmeGameButtonsUndoFragment.MeetmeGameButtonUndoCallback, PlayersDataSource.Listener,
        LoaderManager.LoaderCallbacks<Cursor> {

    /** The cards the stack holds at once. */
    public static final int STACK_SIZE = 3;
    /** The players asked of the server at once. */
    public static final int PLAYERS_COUNT = 10;

    public MeetmePlayersAdapter adapter;
    public PlayersDataSource dataSource;
    /** The line of players the game plays: Meet Me's firstPlayers once the tab has them. */
    public List<MeetmePlayer> players = new ArrayList<>();
    /** The players the server gave the game, as stored. */
    public MeetmePlayerListManager listManager;

    public View cardView;
    public TextView nameView;
    public TextView detailsView;
    public View emptyView;
    /** The game's button bar: yes, no and undo. */
    public MeetmeGameButtonsUndoFragment buttons;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(MeetmeGameFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        startGame(requireContext());
    }

    /** Makes the stack: the players adapter, and the stack's cards over its first rows. */
    public void startGame(Context context) {
        adapter = new MeetmePlayersAdapter(context, mImageLoader, null, true, true);
        dataSource = new PlayersDataSource(new PlayersAdapterHelper(adapter), STACK_SIZE);
        dataSource.listener = this;
        listManager = MeetmeGameModule.provideMeetmePlayerListManager();
        listManager.adapter = adapter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoaderManager.getInstance(this).initLoader(0, null, this);
        askForPlayers();
    }

    /** The Meet Me service of the Meet Me screen holding this tab, or null outside one. */
    @Nullable
    public IMeetmeService meetmeService() {
        return getParentFragment() instanceof MeetmeMainFragment
                ? ((MeetmeMainFragment) getParentFragment()).mMeetmeService : null;
    }

    /** Asks the server for the game's next players; they come through the loader. */
    public void askForPlayers() {
        IMeetmeService service = meetmeService();
        if (service != null) {
            service.getMeetmePlayers(getPrimaryUserId(), PLAYERS_COUNT, null);
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return contract().meetmePlayers.newQueryBuilder().createLoader(requireContext());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        listManager.updatePlayers(data);
        showLine();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.meetme_game_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cardView = view.findViewById(R.id.meetme_game_card);
        nameView = view.findViewById(R.id.meetme_game_name);
        detailsView = view.findViewById(R.id.meetme_game_details);
        emptyView = view.findViewById(R.id.meetme_game_empty);
        buttons = (MeetmeGameButtonsUndoFragment) getChildFragmentManager().findFragmentById(R.id.buttonsContainer);
        if (buttons == null) {
            buttons = new MeetmeGameButtonsUndoFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.buttonsContainer, buttons).commit();
        }
        MeetmeMainFragment meetme = getParentFragment() instanceof MeetmeMainFragment
                ? (MeetmeMainFragment) getParentFragment() : null;
        setPlayers(meetme != null && meetme.playerRepository != null ? meetme.playerRepository.firstPlayers : players);
    }

    /** Plays the given line of players from its first. */
    public void setPlayers(List<MeetmePlayer> players) {
        this.players = players;
        showLine();
    }

    /** The players first in line, then the stored players not among them. */
    public List<MeetmePlayer> line() {
        List<MeetmePlayer> line = new ArrayList<>(players);
        for (MeetmePlayer stored : listManager.players) {
            boolean queued = false;
            for (MeetmePlayer first : players) {
                queued |= first.userId() != null && first.userId().equals(stored.userId());
            }
            if (!queued) {
                line.add(stored);
            }
        }
        return line;
    }

    /** Puts the line on the stack. */
    public void showLine() {
        if (adapter != null) {
            adapter.replaceItems(line());
        }
    }

    @Override
    public void onYesClicked() {
        playTopCard(true);
    }

    @Override
    public void onNoClicked() {
        playTopCard(false);
    }

    /**
     * The top card's player gets the user's yes or no at the server and leaves the line; the next
     * player's card comes up, and a line run out asks the server for more.
     */
    public void playTopCard(boolean yes) {
        Item top = dataSource.getFirstItem();
        if (top == null) {
            return;
        }
        String userId = top.player.userId();
        if (buttons != null && buttons.undoButton != null) {
            buttons.undoPlayerPref.setPlayer(top.player);
            buttons.setUndoButtonState(true);
        }
        players.remove(top.player);
        List<MeetmePlayer> stored = new ArrayList<>(listManager.players);
        for (int i = stored.size() - 1; i >= 0; i--) {
            if (userId != null && userId.equals(stored.get(i).userId())) {
                stored.remove(i);
            }
        }
        listManager.players = stored;
        showLine();
        IMeetmeService service = meetmeService();
        if (service != null) {
            service.vote(getPrimaryUserId(), userId, yes, null);
            if (dataSource.getFirstItem() == null) {
                askForPlayers();
            }
        }
    }

    /** Undo: the player played last comes back as the top card. */
    @Override
    public void popPlayer(MeetmePlayer player) {
        players.add(0, player);
        showLine();
    }

    /** Shows the top card's player, or the empty game when the line is done. */
    @Override
    public void onChanged() {
        if (nameView == null) {
            return;
        }
        Item top = dataSource.getFirstItem();
        cardView.setVisibility(top != null ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(top != null ? View.GONE : View.VISIBLE);
        nameView.setText(top != null ? top.player.displayName() : null);
        detailsView.setText(top != null ? top.player.formattedAgeGenderLocation() : null);
    }

    /** Only the top card is shown: a card coming or going shows through onChanged. */
    @Override
    public void onAdded(Item item) {
    }

    @Override
    public void onRemoved(Item item) {
    }
}
