/*
 * Builds the tab pages of the friends screen in a fixed order: all, online, requests, top, new.
 * Each page gets a name string, a title resource and the fragment state it opens with. Every page
 * except requests is given the primary user id. The built pages then replace whatever the
 * superclass held, and its page cache is emptied.
 */
package com.obbevio.friends;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.adapter.FragmentTabPage;
import com.obbevio.adapter.SectionTitlesAdapter;
import com.obbevio.friends.fragments.FriendsAllPrimaryFragment;
import com.obbevio.friends.fragments.FriendsNewFragment;
import com.obbevio.friends.fragments.FriendsOnlineFragment;
import com.obbevio.friends.fragments.FriendsTopFragment;
import com.obbevio.friends.request.FriendRequestsFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class FriendSectionAdapter extends SectionTitlesAdapter {

    /**
     * Has SOURCE retention and no elements, so it is dropped at compile time and has no effect at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageName {
    }

    public FriendSectionAdapter(
            Context context,
            FragmentManager fragmentManager,
            String primaryUserId) {
        super(fragmentManager);

        // The list is raw, so the compiler does not check what gets added to it.
        ArrayList tabs = new ArrayList<>();

        FragmentTabPage.Builder allBuilder = new FragmentTabPage.Builder(context);
        allBuilder.name = "page_friends_all";
        allBuilder.title(R.string.friends_page_title_all);
        allBuilder.fragmentState = FriendsAllPrimaryFragment.createState(primaryUserId);
        tabs.add(allBuilder.build());

        FragmentTabPage.Builder onlineBuilder = new FragmentTabPage.Builder(context);
        onlineBuilder.name = "page_friends_online";
        onlineBuilder.title(R.string.friends_page_title_online);
        onlineBuilder.fragmentState = FriendsOnlineFragment.createState(primaryUserId);
        tabs.add(onlineBuilder.build());

        FragmentTabPage.Builder requestBuilder = new FragmentTabPage.Builder(context);
        requestBuilder.name = "page_request";
        requestBuilder.title(R.string.friends_page_title_request);
        // The requests page is the only one created without the primary user id.
        requestBuilder.fragmentState = FriendRequestsFragment.createState();
        tabs.add(requestBuilder.build());

        FragmentTabPage.Builder topBuilder = new FragmentTabPage.Builder(context);
        topBuilder.name = "page_friends_top";
        topBuilder.title(R.string.friends_page_title_top);
        topBuilder.fragmentState = FriendsTopFragment.createState(primaryUserId);
        tabs.add(topBuilder.build());

        FragmentTabPage.Builder newBuilder = new FragmentTabPage.Builder(context);
        newBuilder.name = "page_friends_new";
        newBuilder.title(R.string.friends_page_title_new);
        newBuilder.fragmentState = FriendsNewFragment.createState(primaryUserId);
        tabs.add(newBuilder.build());

        // Both lists are emptied before the new pages are added, so no page from an earlier state
        // remains.
        cachedPages.clear();
        pages.clear();
        // Positions follow the order in which the pages were added above.
        pages.addAll(tabs);
    }
}
