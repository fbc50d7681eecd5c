/*
 * Passes each API service and the session interceptor of a TaggedApiComponent out through static
 * provider methods. Each method only calls the matching accessor on the component it is given, so
 * it neither creates nor caches anything, and scope and instance identity are whatever the
 * component gives. The class cannot be instantiated.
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
import com.obbevio.api.v1.interceptor.TaggedAuthAgnosticInterceptor;

/**
 * Hands the services of the API library's component to the app's graph.
 */
public final class Api1CompatModule {
    /**
     * Private and empty so the class only serves as a holder of static methods.
     */
    private Api1CompatModule() {
    }

    /**
     * Every provider follows this shape: the component is the only argument and its accessor's
     * result is returned unchanged, so a service added to the component reaches this module only
     * through a new method like this.
     */
    public static AccountApi providesAccountApi(TaggedApiComponent component) {
        return component.accountApi();
    }

    public static AnnouncementsApi providesAnnouncementsApi(TaggedApiComponent component) {
        return component.announcementsApi();
    }

    public static AuthApi providesAuthApi(TaggedApiComponent component) {
        return component.authApi();
    }

    public static BrowseApi providesBrowseApi(TaggedApiComponent component) {
        return component.browseApi();
    }

    public static ExperimentsApi providesExperimentsApi(TaggedApiComponent component) {
        return component.experimentsApi();
    }

    public static ExploreApi providesExploreApi(TaggedApiComponent component) {
        return component.exploreApi();
    }

    public static FriendsApi providesFriendsApi(TaggedApiComponent component) {
        return component.friendsApi();
    }

    public static LuvApi providesLuvApi(TaggedApiComponent component) {
        return component.luvApi();
    }

    public static MeetMeApi providesMeetMeApi(TaggedApiComponent component) {
        return component.meetMeApi();
    }

    public static MessagesApi providesMessagesApi(TaggedApiComponent component) {
        return component.messagesApi();
    }

    public static NewsfeedApi providesNewsfeedApi(TaggedApiComponent component) {
        return component.newsfeedApi();
    }

    public static PciApi providesPciApi(TaggedApiComponent component) {
        return component.pciApi();
    }

    public static PetsApi providesPetsApi(TaggedApiComponent component) {
        return component.petsApi();
    }

    public static PhotosApi providesPhotosApi(TaggedApiComponent component) {
        return component.photosApi();
    }

    public static PlacesApi providesPlacesApi(TaggedApiComponent component) {
        return component.placesApi();
    }

    public static ProfileApi providesProfileApi(TaggedApiComponent component) {
        return component.profileApi();
    }

    /**
     * StoreApi mixes blocking, rx Observable and RxJava 2 Single methods; the component supplies
     * it as one service all the same.
     */
    public static StoreApi providesStoreApi(TaggedApiComponent component) {
        return component.storeApi();
    }

    /**
     * StreamerApi and TaggedLiveApi carry Retrofit 1 annotations, yet they come from the component
     * the same way as the Retrofit 2 services.
     */
    public static StreamerApi providesStreamerApi(TaggedApiComponent component) {
        return component.streamerApi();
    }

    public static TaggedApi providesTaggedApi(TaggedApiComponent component) {
        return component.taggedApi();
    }

    /**
     * Kept apart from TaggedApi; each of its calls takes the session token as an explicit
     * argument.
     */
    public static TaggedAuthAgnosticApi providesTaggedAuthAgnosticApi(TaggedApiComponent component) {
        return component.taggedAuthAgnosticApi();
    }

    public static TaggedLiveApi providesTaggedLiveApi(TaggedApiComponent component) {
        return component.taggedLiveApi();
    }

    public static VipApi providesVipApi(TaggedApiComponent component) {
        return component.vipApi();
    }

    /**
     * Named plain provides, unlike the rest, and the only method here returning a
     * TaggedAuthAgnosticInterceptor, so its return type is what sets it apart.
     */
    public static TaggedAuthAgnosticInterceptor provides(TaggedApiComponent component) {
        return component.taggedAuthAgnosticInterceptor();
    }
}
