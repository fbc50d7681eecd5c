/*
 * Builds the Meetme pager's three tabs in fixed order: game, likes you, then matches. Each tab is
 * a FragmentTabPage with a tag, a title and the fragment's initial state. The constructor flag
 * only decides which fragment supplies the matches tab's state. The inherited page list is cleared
 * and refilled so it holds exactly these three pages.
 */
package com.obbevio.meetme;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.adapter.FragmentTabPage;
import com.obbevio.adapter.SectionTitlesAdapter;
import com.obbevio.meetme.game.MeetmeGameFragment;
import com.obbevio.meetme.likes.MeetmeLikesYouFragment;
import com.obbevio.meetme.matches.MeetMeImprovedMatchesFragment;
import com.obbevio.meetme.matches.MeetmeMatchesFragment;

import java.util.ArrayList;
import java.util.List;

public class MeetmeTabAdapter extends SectionTitlesAdapter {

    public MeetmeTabAdapter(Context context, FragmentManager fm, boolean improvedMatchesAndListsEnabled) {
        super(fm);

        List<FragmentTabPage> tabStates = new ArrayList<>();

        FragmentTabPage.Builder gameBuilder = new FragmentTabPage.Builder(context);
        gameBuilder.tag = "page_game";
        gameBuilder.setTitle(R.string.meetme_page_title_game);
        gameBuilder.state = MeetmeGameFragment.createState();
        tabStates.add(gameBuilder.build());

        FragmentTabPage.Builder likesYouBuilder = new FragmentTabPage.Builder(context);
        likesYouBuilder.tag = "page_likes_you";
        likesYouBuilder.setTitle(R.string.meetme_page_title_likes_you);
        likesYouBuilder.state = MeetmeLikesYouFragment.createState();
        tabStates.add(likesYouBuilder.build());

        FragmentTabPage.Builder matchesBuilder = new FragmentTabPage.Builder(context);
        matchesBuilder.tag = "page_matches";
        matchesBuilder.setTitle(R.string.meetme_page_title_matches);
        // The flag swaps only the state, so both variants share the page_matches tag and title.
        matchesBuilder.state = improvedMatchesAndListsEnabled ?
                MeetMeImprovedMatchesFragment.createState() :
                MeetmeMatchesFragment.createState();
        tabStates.add(matchesBuilder.build());

        // Titles are cleared and not refilled here; each page gets its title from its own builder.
        titles.clear();
        pages.clear();
        pages.addAll(tabStates);
    }
}
