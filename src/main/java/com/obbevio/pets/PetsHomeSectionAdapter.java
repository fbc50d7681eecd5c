/*
 * Fills a sectioned pager adapter with four fragment pages: home, browse, rankings and exchange.
 * Each page gets a tag, a title from resources and the state returned by its fragment's
 * createState. All four are built the same way through FragmentTabPage.Builder.
 */
package com.obbevio.pets;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.adapter.FragmentTabPage;
import com.obbevio.adapter.SectionTitlesAdapter;
import com.obbevio.pets.exchange.PetsExchangeFragment;
import com.obbevio.pets.list.PetsBrowseFragment;
import com.obbevio.pets.profile.PetsHomeFragment;
import com.obbevio.pets.rankings.PetsRankingsFragment;

import java.util.ArrayList;
import java.util.List;

public class PetsHomeSectionAdapter extends SectionTitlesAdapter {
    public PetsHomeSectionAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);

        List<FragmentTabPage> fragmentTabPages = new ArrayList<>();
        // Pages are collected in this order, and this is the order they end up in pages.
        FragmentTabPage.Builder homeBuilder = new FragmentTabPage.Builder(context);
        homeBuilder.tag = "page_home";
        homeBuilder.setTitle(R.string.pets_page_title_home);
        homeBuilder.state = PetsHomeFragment.createState();
        fragmentTabPages.add(homeBuilder.build());
        FragmentTabPage.Builder browseBuilder = new FragmentTabPage.Builder(context);
        browseBuilder.tag = "page_browse";
        browseBuilder.setTitle(R.string.pets_page_title_browse);
        browseBuilder.state = PetsBrowseFragment.createState();
        fragmentTabPages.add(browseBuilder.build());
        FragmentTabPage.Builder rankingsBuilder = new FragmentTabPage.Builder(context);
        rankingsBuilder.tag = "page_rankings";
        rankingsBuilder.setTitle(R.string.pets_page_title_rankings);
        rankingsBuilder.state = PetsRankingsFragment.createState();
        fragmentTabPages.add(rankingsBuilder.build());
        FragmentTabPage.Builder exchangeBuilder = new FragmentTabPage.Builder(context);
        exchangeBuilder.tag = "page_exchange";
        exchangeBuilder.setTitle(R.string.pets_page_title_exchange);
        exchangeBuilder.state = PetsExchangeFragment.createState();
        fragmentTabPages.add(exchangeBuilder.build());

        // Both inherited lists are emptied before the new pages go in, so pages holds exactly
        // these four.
        fragments.clear();
        pages.clear();
        pages.addAll(fragmentTabPages);

    }
}
