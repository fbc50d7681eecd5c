/*
 * Lists what the API library exposes to the app: the service interfaces, plus the auth-agnostic
 * interceptor and the JSON converter that the graph also uses in its own clients.
 * DaggerTaggedApiComponent implements it and returns the same instance on each call.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.AccountApi;
import com.obbevio.api.v1.AnnouncementsApi;
import com.obbevio.api.v1.AuthApi;
import com.obbevio.api.v1.BrowseApi;
import com.obbevio.api.v1.ExperimentsApi;
import com.obbevio.api.v1.ExploreApi;
import com.obbevio.api.v1.FriendsApi;
import com.obbevio.api.v1.LuvApi;
import com.obbevio.api.v1.MeetMeApi;
import com.obbevio.api.v1.MessagesApi;
import com.obbevio.api.v1.NewsfeedApi;
import com.obbevio.api.v1.PciApi;
import com.obbevio.api.v1.PetsApi;
import com.obbevio.api.v1.PhotosApi;
import com.obbevio.api.v1.PlacesApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.StreamerApi;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.TaggedAuthAgnosticApi;
import com.obbevio.api.v1.TaggedLiveApi;
import com.obbevio.api.v1.VipApi;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.interceptor.TaggedAuthAgnosticInterceptor;

/**
 * The API library's graph: one instance of each service, built by {@link DaggerTaggedApiComponent}.
 */
public interface TaggedApiComponent {
    AccountApi accountApi();

    AnnouncementsApi announcementsApi();

    AuthApi authApi();

    BrowseApi browseApi();

    ExperimentsApi experimentsApi();

    ExploreApi exploreApi();

    FriendsApi friendsApi();

    LuvApi luvApi();

    MeetMeApi meetMeApi();

    MessagesApi messagesApi();

    NewsfeedApi newsfeedApi();

    PciApi pciApi();

    PetsApi petsApi();

    PhotosApi photosApi();

    PlacesApi placesApi();

    ProfileApi profileApi();

    StoreApi storeApi();

    StreamerApi streamerApi();

    TaggedApi taggedApi();

    /**
     * Built on the caller's base client rather than the signed-in chain, and it takes its session
     * token from taggedAuthAgnosticInterceptor().
     */
    TaggedAuthAgnosticApi taggedAuthAgnosticApi();

    TaggedLiveApi taggedLiveApi();

    VipApi vipApi();

    /**
     * Returns the interceptor inside taggedAuthAgnosticApi()'s client, so a session token set on
     * it applies to that API's later requests.
     */
    TaggedAuthAgnosticInterceptor taggedAuthAgnosticInterceptor();

    TaggedApiConverter taggedApiConverter();
}
