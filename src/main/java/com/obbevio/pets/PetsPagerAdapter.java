/*
 * Builds the pet section's four pages in order: home, browse, rankings and exchange. Each page
 * comes from its own builder, which is given a string key, a title resource and FragmentArgs
 * naming that page's fragment class. The finished list is handed to setPages.
 */
package com.obbevio.pets;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import browse.BrowseFragment;

import com.obbevio.R;
import com.obbevio.pets.exchange.PetsExchangeFragment;
import com.obbevio.pets.profile.ProfileFragment;
import com.obbevio.pets.rankings.RankingsFragment;
import com.obbevio.util.FragmentArgs;

import io.adjoe.protection.c0_2;

import java.util.ArrayList;

import pager.PageBuilders;
import com.obbevio.adapter.SectionTitlesAdapter;

public final class PetsPagerAdapter extends SectionTitlesAdapter {
    public PetsPagerAdapter(FragmentActivity context, FragmentManager fragmentManager) {
        super(fragmentManager);

        ArrayList pages = new ArrayList<>();

        c0_2 home = PageBuilders.newBuilder(context);
        home.e = "page_home";
        home.S(R.string.pets_page_title_home);
        home.g_3 = FragmentArgs.forClass(null, ProfileFragment.class);
        pages.add(home.F());

        c0_2 browse = PageBuilders.newBuilder(context);
        browse.e = "page_browse";
        browse.S(R.string.pets_page_title_browse);
        browse.g_3 = FragmentArgs.forClass(null, BrowseFragment.class);
        pages.add(browse.F());

        c0_2 rankings = PageBuilders.newBuilder(context);
        rankings.e = "page_rankings";
        rankings.S(R.string.pets_page_title_rankings);
        rankings.g_3 = FragmentArgs.forClass(null, RankingsFragment.class);
        pages.add(rankings.F());

        c0_2 exchange = PageBuilders.newBuilder(context);
        exchange.e = "page_exchange";
        exchange.S(R.string.pets_page_title_exchange);
        exchange.g_3 = FragmentArgs.forClass(null, PetsExchangeFragment.class);
        pages.add(exchange.F());

        // Called only once all four pages are in the list.
        setPages(pages);
    }
}
