/*
 * Builds the four browse pages for the view pager, in the order trending, nearby, new, following.
 * Each page is tagged with one of the PAGE_ constants and carries StreamBrowseFragment arguments
 * for its tab. StreamBrowseMainFragment broadcasts these tags to pick a tab, so changing a
 * constant changes which page a broadcast selects.
 */
package com.obbevio.live.browse;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.adapter.FragmentTabPage;
import com.obbevio.adapter.SectionTitlesAdapter;

import java.util.LinkedList;

public class StreamBrowseSectionAdapter extends SectionTitlesAdapter {
    public static final String PAGE_STREAM_NEW = "page_stream_new";
    public static final String PAGE_STREAM_TRENDING = "page_stream_trending";
    public static final String PAGE_STREAM_FOLLOWING = "page_stream_following";
    public static final String PAGE_STREAM_NEARBY = "page_stream_nearby";

    public StreamBrowseSectionAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);

        // Each block below builds one FragmentTabPage with a tag, a title resource and an argument
        // bundle, then appends it, so the list order is the tab order.
        LinkedList list = new LinkedList<>();
        {
            FragmentTabPage.Builder page = new FragmentTabPage.Builder(context);
            page.tag = PAGE_STREAM_TRENDING;
            page.title(R.string.title_activity_stream_trending);
            page.state = StreamBrowseFragment.newInstance(StreamBrowseFragment.Tab.TRENDING);
            list.add(page.build());
        }
        {
            FragmentTabPage.Builder page = new FragmentTabPage.Builder(context);
            page.tag = PAGE_STREAM_NEARBY;
            page.title(R.string.title_activity_stream_nearby);
            page.state = StreamBrowseFragment.newInstance(StreamBrowseFragment.Tab.NEARBY);
            list.add(page.build());
        }
        {
            FragmentTabPage.Builder page = new FragmentTabPage.Builder(context);
            page.tag = PAGE_STREAM_NEW;
            page.title(R.string.title_activity_stream_new);
            page.state = StreamBrowseFragment.newInstance(StreamBrowseFragment.Tab.NEW);
            list.add(page.build());
        }
        {
            FragmentTabPage.Builder page = new FragmentTabPage.Builder(context);
            page.tag = PAGE_STREAM_FOLLOWING;
            page.title(R.string.title_activity_stream_following);
            page.state = StreamBrowseFragment.newInstance(StreamBrowseFragment.Tab.FOLLOWING);
            list.add(page.build());
        }

        // Replace the current pages with the new list
        cachedPages.clear();
        // After this step, pages holds exactly the four pages built above, in the order they were
        // added, and the cache holds nothing from earlier pages.
        pages.clear();
        pages.addAll(list);
    }
}
