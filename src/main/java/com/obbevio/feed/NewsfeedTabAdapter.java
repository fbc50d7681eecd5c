/*
 * Pager adapter defining three newsfeed tabs, Everyone, Friends and Me, each a NewsfeedFragment
 * page whose arguments select the feed type. The pages are built once in the constructor and
 * replace the pages and cached fragments SectionTitlesAdapter held before.
 */
package com.obbevio.feed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.adapter.FragmentTabPage;
import com.obbevio.adapter.SectionTitlesAdapter;
import com.obbevio.api.v1.model.NewsfeedPost;

import java.util.ArrayList;
import java.util.List;

public class NewsfeedTabAdapter extends SectionTitlesAdapter {

    public NewsfeedTabAdapter(Context context, FragmentManager fm) {
        super(fm);

        List<FragmentTabPage> pages = new ArrayList<>();

        FragmentTabPage.Builder builder = new FragmentTabPage.Builder(context);
        builder.tag = "page_everyone";
        builder.title(R.string.news_feed_filter_everyone);
        // Each page passes its own NewsfeedType and true to NewsfeedFragment.createState; only the
        // type differs between tabs.
        builder.args = NewsfeedFragment.createState(NewsfeedPost.NewsfeedType.EVERYONE, true);
        pages.add(builder.build());

        builder = new FragmentTabPage.Builder(context);
        builder.tag = "page_friends";
        builder.title(R.string.news_feed_filter_friends);
        builder.args = NewsfeedFragment.createState(NewsfeedPost.NewsfeedType.FRIENDS, true);
        pages.add(builder.build());

        builder = new FragmentTabPage.Builder(context);
        builder.tag = "page_me";
        builder.title(R.string.news_feed_filter_me);
        builder.args = NewsfeedFragment.createState(NewsfeedPost.NewsfeedType.ME, true);
        pages.add(builder.build());

        // Both the fragment cache and the page list are cleared before adding, so the adapter ends
        // with exactly these three pages.
        mFragmentCache.clear();
        mPages.clear();
        mPages.addAll(pages);
    }

}
