package com.obbevio.meetme.game;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.meetme.MeetmeMainFragment;
import com.obbevio.meetme.game.buttons.MeetmeGameButtonsFragment;
import com.obbevio.meetme.game.swipestack.PlayersAdapterHelper;
import com.obbevio.meetme.game.swipestack.PlayersDataSource;
import com.obbevio.meetme.game.swipestack.base.Item;
import com.obbevio.util.FragmentState;

import java.util.ArrayList;
import java.util.List;

import app.meetme.MeetmeHost;

/**
 * The Meet Me game tab, the first of the Meet Me tabs. It plays the players that Meet Me fetched to
 * come first (MeetmeMainFragment's playerRepository.firstPlayers), the top card of the swipe stack
 * at a time; yes or no plays the top card, which leaves the line, and the next comes up.
 */
public class MeetmeGameFragment extends TaggedAuthFragment implements MeetmeHost,
        MeetmeGameButtonsFragment.MeetmeGameButtonCallback, PlayersDataSource.Listener {

    /** The cards the stack holds at once. */
    public static final int STACK_SIZE = 3;

    public MeetmePlayersAdapter adapter;
    public PlayersDataSource dataSource;
    /** The line of players the game plays: Meet Me's firstPlayers once the tab has them. */
    public List<MeetmePlayer> players = new ArrayList<>();

    public View cardView;
    public TextView nameView;
    public TextView detailsView;
    public View emptyView;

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
        view.findViewById(R.id.yesButton).setOnClickListener(v -> onYesClicked());
        view.findViewById(R.id.noButton).setOnClickListener(v -> onNoClicked());
        MeetmeMainFragment meetme = getParentFragment() instanceof MeetmeMainFragment
                ? (MeetmeMainFragment) getParentFragment() : null;
        setPlayers(meetme != null && meetme.playerRepository != null ? meetme.playerRepository.firstPlayers : players);
    }

    /** Plays the given line of players from its first. */
    public void setPlayers(List<MeetmePlayer> players) {
        this.players = players;
        if (adapter != null) {
            adapter.replaceItems(new ArrayList<>(players));
        }
    }

    @Override
    public void onYesClicked() {
        playTopCard();
    }

    @Override
    public void onNoClicked() {
        playTopCard();
    }

    /** The top card's player leaves the line; the next player's card comes up. */
    public void playTopCard() {
        Item top = dataSource.getFirstItem();
        if (top != null) {
            players.remove(top.player);
            adapter.replaceItems(new ArrayList<>(players));
        }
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
