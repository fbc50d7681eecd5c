/*
 * Builds the ordered tab pages of a profile pager. The constructor picks an order from
 * feedEnabled, the helper methods append pages to the shared tabPages list, and setPages then
 * hands the finished list to SectionTitlesAdapter. Each page is a FragmentTabPage carrying a tag,
 * a title and fragment arguments, so tab order equals append order.
 */
package com.obbevio.profile.main;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.adapter.FragmentTabPage;
import com.obbevio.adapter.SectionTitlesAdapter;
import com.obbevio.profile.feed.ProfileFeedFragment;
import com.obbevio.profile.info.DisabledFeedProfileFragment;
import com.obbevio.profile.info.ProfileInfoFragment;
import com.obbevio.profile.pets.ProfilePetsFragment;
import com.obbevio.profile.photos.PhotosFragment;
import com.obbevio.profile.viewers.ProfileViewersFragment;
import com.obbevio.util.FragmentState;

import java.util.ArrayList;
import java.util.List;

public class ProfileSectionAdapter extends SectionTitlesAdapter {
    public final Context context;
    public final String profileId;

    /**
     * Filled only by appends. With the feed on and showViewersTab false the order is feed, photos,
     * pets, info (four pages); with the feed off and viewers shown it is disabled-feed, viewers,
     * photos, pets.
     */
    public List<FragmentTabPage> tabPages = new ArrayList<>();

    public @interface ProfilePages {

    }

    public ProfileSectionAdapter(Context context, FragmentManager fm, String profileId, boolean showViewersTab, boolean feedEnabled) {
        super(fm);
        this.context = context;
        this.profileId = profileId;

        // With the feed on, the info page goes last; without it, a disabled-feed page takes the
        // first slot instead.
        if (feedEnabled) {
            FragmentTabPage.Builder feedBuilder = new FragmentTabPage.Builder(context);
            feedBuilder.tag = "page_feed";
            feedBuilder.addTitle(R.string.profile_page_title_feed);
            feedBuilder.fragmentArgs = ProfileFeedFragment.createState(profileId);
            tabPages.add(feedBuilder.build());
            addViewersTab(showViewersTab);
            addPhotosTab();
            addPetsTab();

            Bundle profileInfoBundle = ProfileInfoFragment.createState(profileId);
            FragmentTabPage.Builder infoBuilder = new FragmentTabPage.Builder(this.context);
            infoBuilder.tag = "page_info";
            infoBuilder.addTitle(R.string.profile_page_title_info);
            infoBuilder.fragmentArgs = profileInfoBundle;
            tabPages.add(infoBuilder.build());
        } else {
            FragmentTabPage.Builder disabledFeedBuilder = new FragmentTabPage.Builder(context);
            disabledFeedBuilder.tag = "page_disabled_feed";
            // This page reuses the info title, so the first tab still reads as info when the feed
            // is off.
            disabledFeedBuilder.addTitle(R.string.profile_page_title_info);
            disabledFeedBuilder.fragmentArgs = DisabledFeedProfileFragment.createState(profileId);
            tabPages.add(disabledFeedBuilder.build());
            addViewersTab(showViewersTab);
            addPhotosTab();
            addPetsTab();
        }

        // Runs once, after every page is appended; pages added later through the public helpers go
        // into tabPages after this call.
        setPages(tabPages);
    }

    public final void addViewersTab(boolean showViewersTab) {
        if (showViewersTab) {
            FragmentTabPage.Builder builder = new FragmentTabPage.Builder(context);
            builder.tag = "page_viewers";
            builder.addTitle(R.string.profile_page_title_viewers);
            // Unlike the other pages, these arguments carry no profileId.
            builder.fragmentArgs = ProfileViewersFragment.createState(
                    false,
                    "profile.profile_viewers");
            tabPages.add(builder.build());
        }
    }


    public final void addPhotosTab() {
        PhotosFragment.Builder photosBuilder = PhotosFragment.newBuilder();
        // The profile id goes under the key arg_ser_id in the builder's args, which FragmentState
        // then wraps together with the PhotosFragment class.
        photosBuilder.args.putString("arg_ser_id", profileId);
        Bundle photosBundle = FragmentState.buildFragmentArgs(PhotosFragment.class, photosBuilder.args);
        FragmentTabPage.Builder builder = new FragmentTabPage.Builder(context);
        builder.tag = "page_photos";
        builder.addTitle(R.string.profile_page_title_photos);
        builder.fragmentArgs = photosBundle;
        tabPages.add(builder.build());
    }

    public final void addPetsTab(){
        FragmentTabPage.Builder builder = new FragmentTabPage.Builder(context);
        builder.tag = "page_pets";
        builder.addTitle(R.string.profile_page_title_pets);
        builder.fragmentArgs = ProfilePetsFragment.createState(profileId);
        tabPages.add(builder.build());
    }


}
