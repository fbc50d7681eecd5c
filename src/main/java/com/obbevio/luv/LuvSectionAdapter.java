/*
 * Builds the two-tab pager for the luv section: a recent feed page followed by a convert page.
 * Each page comes from a FragmentTabPage.Builder given a tag, a title resource and the fragment's
 * initial state. The inherited titles and pages lists are then cleared and pages is refilled, so
 * tab order is the order in which pages are added here.
 */
package com.obbevio.luv;

import android.content.Context;

import androidx.annotation.StringDef;
import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.adapter.FragmentTabPage;
import com.obbevio.adapter.SectionTitlesAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class LuvSectionAdapter extends SectionTitlesAdapter {

    public LuvSectionAdapter(Context context, FragmentManager fm) {
        super(fm);

        List<FragmentTabPage> tabStates = new ArrayList<>();

        FragmentTabPage.Builder feedBuilder = new FragmentTabPage.Builder(context);
        feedBuilder.tag = PAGE_FEED;
        feedBuilder.setTitle(R.string.luv_page_title_feed);
        feedBuilder.state = LuvRecentFeedFragment.createState();
        tabStates.add(feedBuilder.build());

        FragmentTabPage.Builder convertBuilder = new FragmentTabPage.Builder(context);
        convertBuilder.tag = PAGE_CONVERT;
        convertBuilder.setTitle(R.string.luv_page_title_convert);
        convertBuilder.state = LuvConvertFragment.createState();
        tabStates.add(convertBuilder.build());

        // Titles are cleared and not refilled here; each page gets its title from its own builder.
        titles.clear();
        pages.clear();
        pages.addAll(tabStates);
    }

    /**
     * Source-retained, so it only lets tools check that a string argument is one of the two page
     * tags.
     */
    @StringDef(value = {
            PAGE_FEED,
            PAGE_CONVERT
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageName {
    }

    private static final String PAGE_FEED = "page_feed";
    private static final String PAGE_CONVERT = "page_convert";
}
