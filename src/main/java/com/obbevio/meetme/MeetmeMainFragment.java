package com.obbevio.meetme;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.fragment.TaggedTabsFragment;
import com.obbevio.meetme.game.MeetmeGameFragment;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserMeetmeJoinVipHeadsupTimestampPref;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.sync.FeatureSync;

import javax.inject.Inject;

/**
 * Meet Me, in tabs: the game, who likes you and the matches (MeetmeTabAdapter).
 */
public class MeetmeMainFragment extends TaggedTabsFragment {

    @Inject
    public ISettingsService mSettingsService;

    @Inject
    public IMeetmeService mMeetmeService;

    @Inject
    public UserPreferences mUserPreferences;

    @Inject
    public UserMeetmeJoinVipHeadsupTimestampPref mJoinVipHeadsupTimestampPref;

    @Inject
    public FeatureSync mFeatureSync;

    /** Fetches the players asked for by id and keeps them first in line for the game. */
    public MeetmePlayerRepository playerRepository;

    public static Bundle createState(@Nullable String firstUserId) {
        return createState(firstUserId, null);
    }

    /**
     * firstUserId is the user the game shows first (HomeContentFragment reads the same
     * "args_first_user_id"); pageId, when given, is the tab shown first.
     */
    public static Bundle createState(@Nullable String firstUserId, @Nullable String pageId) {
        Bundle args = new Bundle();
        args.putString("args_first_user_id", firstUserId);
        if (pageId != null) {
            setArgsShowTab(args, pageId);
        }
        return FragmentState.buildFragmentArgs(MeetmeMainFragment.class, args);
    }

    @Override
    public int getTitleResId() {
        return R.string.bottom_menu_meetme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected members are set before later lifecycle
        // callbacks read them.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        playerRepository = new MeetmePlayerRepository(mMeetmeService);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child fragment manager keeps the tab pages nested in this fragment. The improved
        // matches screen opens from the matches list itself (UncontactedMatchesAdapter).
        setViewPagerAdapter(new MeetmeTabAdapter(getActivity(), getChildFragmentManager(), false));

        // The interstitial is loaded only when the old interstitial experience switch is on.
        if (mAdSwitchesInt.isInterstitialOldExperience()) {
            interstitial().load();
        }

        // A first user in the arguments (a Meet Me "yes" notification) is put first in the game
        // once; a restored fragment has done so already.
        String firstUserId = BundleUtils.getString(getArguments(), "args_first_user_id");
        if (savedInstanceState == null && firstUserId != null && !firstUserId.isEmpty()) {
            playerRepository.createMeetmePlayer(getPrimaryUserId(), firstUserId, new FirstPlayerCallback(this));
        }
    }

    /** Hands the players fetched to come first to the game tab, once it is made. */
    public void playFirstPlayers() {
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof MeetmeGameFragment) {
                ((MeetmeGameFragment) child).setPlayers(playerRepository.firstPlayers);
            }
        }
    }

    /**
     * Ends the fetch of a player asked for first (here or from HomeContentFragment): the player is
     * first in playerRepository.firstPlayers, and the game tab is shown playing it. On an error the game goes
     * on with its own players.
     */
    public static class FirstPlayerCallback implements Callback<MeetmePlayer> {

        public final MeetmeMainFragment fragment;

        public FirstPlayerCallback(MeetmeMainFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(MeetmePlayer player) {
            if (fragment.isAdded()) {
                fragment.showTab("page_game");
                fragment.playFirstPlayers();
            }
        }

        @Override
        public void onError(int code) {
            // Nothing was put first, so the game keeps its own order.
        }
    }
}
