/*
 * Builds the app's route table: the constructor registers routes into the inherited mRoutes under
 * each route's getId(), and RouteType names the kinds of route. Most entries use Route.Builder
 * with a VIEW filter for a page name, optionally narrowed by query parameters, and set either an
 * activityClass to open or a homeItemType to select. A few are Route subclasses created directly.
 * Several page names are shared, such as profile.html, meetme.html and friends.html, so the
 * registered query parameters are what set those routes apart.
 */
package com.obbevio.navigation.route;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.obbevio.activity.ContactUsActivity;
import com.obbevio.activity.WebViewActivity;
import com.obbevio.model.HomeItem;
import com.obbevio.photos.PhotoPickerActivity;
import com.obbevio.photos.PhotoUploadActivity;
import com.obbevio.profile.ProfileActivity;
import com.obbevio.profile.photos.logic.PhotoDetailActivity;
import com.obbevio.settings.SettingsFragment;
import com.obbevio.settings.TaggedSettingsActivity;
import com.obbevio.store.gold.StoreGoldActivity;

import outline.helper.common.util.TextBuilderHelper;

/**
 * All routes are registered during construction, and nothing in this class adds or removes them
 * afterwards, so the table is fixed once the constructor returns.
 */
public class TaggedRouter extends Router {

    public TaggedRouter(Context context) {
        super(context);

        {
            // Each block has its own scope so filter, builder and route can be redeclared. In
            // builder blocks the steps run filter, optional query parameters, builder with a
            // RouteType, target, build, then registration under the built route's id.
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "profile.html");
            // The uid parameter is paired with a braced name rather than a literal value; having
            // it is what separates PROFILE from the bare profile.html route below.
            filter.queryParameters.add(new Pair<>("uid", "{profile_arg_user_id}"));
            Route.Builder builder = new Route.Builder(RouteType.PROFILE, filter);
            builder.activityClass = ProfileActivity.class;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            // PROFILE_PRIMARY matches profile.html with no query parameters and opens the same
            // ProfileActivity as PROFILE.
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "profile.html");
            Route.Builder builder = new Route.Builder(RouteType.PROFILE_PRIMARY, filter);
            builder.activityClass = ProfileActivity.class;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "view_comments.html");
            Route.Builder builder = new Route.Builder(RouteType.COMMENTS, filter);
            // Comments select the ITEM_PROFILE home section; no activity class is set.
            builder.homeItemType = HomeItem.HomeItemType.ITEM_PROFILE;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "messages.html");
            // messages.html serves two routes: with msgId it is CHAT, without it CONVERSATIONS;
            // both select ITEM_MESSAGES.
            filter.queryParameters.add(new Pair<>("msgId", "{arg_user_id}"));
            Route.Builder builder = new Route.Builder(RouteType.CHAT, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_MESSAGES;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "messages.html");
            Route.Builder builder = new Route.Builder(RouteType.CONVERSATIONS, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_MESSAGES;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            // meetme.html carries three routes told apart by query key. mid gives MESSAGES under
            // ITEM_MESSAGES, uid gives MEETME_YES, and no parameter gives MEETME; the last two go
            // under ITEM_MEET_ME.
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "meetme.html");
            filter.queryParameters.add(new Pair<>("mid", "{arg_user_id}"));
            Route.Builder builder = new Route.Builder(RouteType.MESSAGES, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_MESSAGES;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "meetme.html");
            filter.queryParameters.add(new Pair<>("uid", "{args_first_user_id}"));
            Route.Builder builder = new Route.Builder(RouteType.MEETME_YES, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_MEET_ME;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }
        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "meetme.html");
            Route.Builder builder = new Route.Builder(RouteType.MEETME, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_MEET_ME;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            // Registered as a ready-made instance instead of through Route.Builder; its id comes
            // from its own getId().
            Route route = new PetsProfileRoute();
            mRoutes.put(route.getId(), route);
        }

        {
            // PETS uses the apps/ subpath and selects ITEM_PETS, while the pets profile has the
            // instance registered just above.
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "apps/pets.html");
            Route.Builder builder = new Route.Builder(RouteType.PETS, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_PETS;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "photo_view.html");
            filter.queryParameters.add(new Pair<>("uid", "{profile_arg_user_id}"));
            Route.Builder builder = new Route.Builder(RouteType.PHOTO, filter);
            builder.activityClass = ProfileActivity.class;
            // PHOTO opens the same ProfileActivity as PROFILE, with the same uid parameter. It
            // differs by page name and by the extra profile_route set to page_photos.
            builder.putExtra("profile_route", "page_photos");
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "photo_view.html");
            // PHOTO_VIEW needs both linkId and photoId on photo_view.html and opens
            // PhotoDetailActivity, while the uid form above opens the profile.
            filter.queryParameters.add(new Pair<>("linkId", "{photo_view_link_0}"));
            filter.queryParameters.add(new Pair<>("photoId", "{photo_id}"));
            Route.Builder builder = new Route.Builder(RouteType.PHOTO_VIEW, filter);
            builder.activityClass = PhotoDetailActivity.class;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            // Like PetsProfileRoute, added as an instance with no builder step here.
            Route route = new FeedPostRoute();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "new_invites.html");
            Route.Builder builder = new Route.Builder(RouteType.FRIENDS_INVITES, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_FRIENDS;
            // Extra args_show_tab is page_request, the same value FRIENDS_REQUEST_ALL passes,
            // although the two match different pages.
            builder.putExtra("args_show_tab", "page_request");
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "friends.html");
            // friends.html backs five routes: pageId=viewers, linkId=find_friends_link_button_0,
            // new_friends, linkId=friend_request_link_0, and one with no parameter. Here and in
            // the two linkId routes the value is a literal string, unlike the braced names used
            // elsewhere.
            filter.queryParameters.add(new Pair<>("pageId", "viewers"));
            Route.Builder builder = new Route.Builder(RouteType.PROFILE_VIEWER, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_PROFILE_VIEWERS;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "friends.html");
            filter.queryParameters.add(new Pair<>("linkId", "find_friends_link_button_0"));
            Route.Builder builder = new Route.Builder(RouteType.FRIENDS_FIND, filter);
            // Finding friends selects ITEM_BROWSE, unlike the three friends.html routes that pass
            // args_show_tab and select ITEM_FRIENDS.
            builder.homeItemType = HomeItem.HomeItemType.ITEM_BROWSE;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "friends.html");
            // new_friends takes a braced name like the uid routes, and the tab extra
            // page_friends_new is fixed in the builder.
            filter.queryParameters.add(new Pair<>("new_friends", "{new_friends_count}"));
            Route.Builder builder = new Route.Builder(RouteType.FRIENDS_NEW, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_FRIENDS;
            builder.putExtra("args_show_tab", "page_friends_new");
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "friends.html");
            filter.queryParameters.add(new Pair<>("linkId", "friend_request_link_0"));
            Route.Builder builder = new Route.Builder(RouteType.FRIENDS_REQUEST_ALL, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_FRIENDS;
            builder.putExtra("args_show_tab", "page_request");
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "friends.html");
            // The bare friends.html route passes page_friends_all as the tab.
            Route.Builder builder = new Route.Builder(RouteType.FRIENDS_DEFAULT, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_FRIENDS;
            builder.putExtra("args_show_tab", "page_friends_all");
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "mytagteam.html");
            // FRIENDS uses a different page, mytagteam.html, and passes no tab extra.
            Route.Builder builder = new Route.Builder(RouteType.FRIENDS, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_FRIENDS;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "gold.html");
            Route.Builder builder = new Route.Builder(RouteType.STORE, filter);
            builder.activityClass = StoreGoldActivity.class;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "browse.html");
            Route.Builder builder = new Route.Builder(RouteType.BROWSE, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_BROWSE;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "luv.html");
            Route.Builder builder = new Route.Builder(RouteType.LUV, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_LUV;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "account_info.html");
            Route.Builder builder = new Route.Builder(RouteType.SETTINGS, filter);
            builder.activityClass = TaggedSettingsActivity.class;
            // fragment_name is taken from SettingsFragment.class.getName(), so the extra follows
            // the class if it is renamed or moved.
            builder.putExtra("fragment_name", SettingsFragment.class.getName());
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            // SUPPORT is matched by host, support.example, instead of a page name, and has no
            // createFilter call.
            RouteFilter filter = new RouteFilter(Intent.ACTION_VIEW);
            filter.host = "support.example";
            Route.Builder builder = new Route.Builder(RouteType.SUPPORT, filter);
            builder.activityClass = ContactUsActivity.class;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            // Share intents carry no page: PHOTO_SEND filters on ACTION_SEND only and
            // PHOTO_SEND_MULTIPLE below on ACTION_SEND_MULTIPLE, both opening PhotoUploadActivity.
            RouteFilter filter = new RouteFilter(Intent.ACTION_SEND);
            Route.Builder builder = new Route.Builder(RouteType.PHOTO_SEND, filter);
            builder.activityClass = PhotoUploadActivity.class;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            // ADD_PHOTO reaches PhotoPickerActivity from a page link, whereas the share routes
            // around it react to send actions.
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "add_photos.html");
            Route.Builder builder = new Route.Builder(RouteType.ADD_PHOTO, filter);
            builder.activityClass = PhotoPickerActivity.class;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "phished_verify.html");
            Route.Builder builder = new Route.Builder(RouteType.VERIFY_PHISHED_ACCOUNT, filter);
            // This page opens WebViewActivity; no extra is added here.
            builder.activityClass = WebViewActivity.class;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = new RouteFilter(Intent.ACTION_SEND_MULTIPLE);
            Route.Builder builder = new Route.Builder(RouteType.PHOTO_SEND_MULTIPLE, filter);
            builder.activityClass = PhotoUploadActivity.class;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "viewers.html");
            Route.Builder builder = new Route.Builder(RouteType.VIEWERS, filter);
            // VIEWERS and PROFILE_VIEWER select the same ITEM_PROFILE_VIEWERS section from
            // different pages.
            builder.homeItemType = HomeItem.HomeItemType.ITEM_PROFILE_VIEWERS;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            // TmgBroadcastRoute builds its intent itself in toIntent, reading parse_user_id and
            // tmg_broadcast_source from the parameters.
            Route route = new TmgBroadcastRoute();
            mRoutes.put(route.getId(), route);
        }

        {
            // The path here is the bare token STREAM_FEED passed to createFilter, not an .html
            // page name.
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "STREAM_FEED");
            Route.Builder builder = new Route.Builder(RouteType.STREAM_FEED, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_STREAM_FEED;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = TextBuilderHelper.createFilter(Intent.ACTION_VIEW, "STREAM_FEED_BY_TAB");
            // The selectedTab parameter, bound to the braced name extra_starting_tab, is the only
            // filter difference from STREAM_FEED besides the page token.
            filter.queryParameters.add(new Pair<>("selectedTab", "{extra_starting_tab}"));
            Route.Builder builder = new Route.Builder(RouteType.STREAM_FEED_BY_TAB, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_STREAM_FEED;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            // HOME and VIDEO_CALL below use bare ACTION_VIEW filters with no page, host or
            // parameters, so their filters are identical and only type and home section differ.
            RouteFilter filter = new RouteFilter(Intent.ACTION_VIEW);
            Route.Builder builder = new Route.Builder(RouteType.HOME, filter);
            builder.homeItemType = HomeItem.HomeItemType.DEFAULT;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            RouteFilter filter = new RouteFilter(Intent.ACTION_VIEW);
            Route.Builder builder = new Route.Builder(RouteType.VIDEO_CALL, filter);
            builder.homeItemType = HomeItem.HomeItemType.ITEM_VIDEOCALL;
            Route route = builder.build();
            mRoutes.put(route.getId(), route);
        }

        {
            // TmgNextDateBroadcastRoute is registered last, as an instance like the other
            // broadcast route.
            Route route = new TmgNextDateBroadcastRoute();
            mRoutes.put(route.getId(), route);
        }
    }

    /**
     * Identifiers handed to Route.Builder and Route subclasses; each route built here is given
     * one.
     */
    public enum RouteType {
        INVALID_ROUTE_ID,
        HOME,
        MEETME,
        MEETME_YES,
        PROFILE,
        PROFILE_PRIMARY,
        PETS,
        PETS_PROFILE,
        FEED_POST,
        FRIENDS,
        FRIENDS_DEFAULT,
        FRIENDS_FIND,
        FRIENDS_INVITES,
        FRIENDS_NEW,
        FRIENDS_REQUEST_SPECIFIC,
        FRIENDS_REQUEST_ALL,
        STORE,
        CHAT,
        MESSAGES,
        CONVERSATIONS,
        COMMENTS,
        BROWSE,
        LUV,
        SETTINGS,
        SUPPORT,
        PHOTO,
        PHOTO_SEND,
        PHOTO_SEND_MULTIPLE,
        PHOTO_VIEW,
        ADD_PHOTO,
        VERIFY_PHISHED_ACCOUNT,
        VIEWERS,
        PROFILE_VIEWER,
        TAGGED_STREAMING,
        TMG_BROADCAST,
        STREAM_FEED,
        STREAM_FEED_BY_TAB,
        VIDEO_CALL,
        NEXT_DATE
    }
}
