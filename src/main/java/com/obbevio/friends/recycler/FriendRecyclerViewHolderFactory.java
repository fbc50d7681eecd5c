/*
 * Bundles the dependencies and switches that every friend row needs, so they can be passed around
 * as one object instead of ten arguments. All fields are public, final and set once in the
 * constructor, and no getters or defaults sit in between. The two flags and the primary user id
 * travel with the services, so every row built from one instance shares the same settings.
 */
package com.obbevio.friends.recycler;

import com.obbevio.base.interactor.UserIdLogInteractor;
import com.obbevio.browse.grid.item.ShowBroadcastInteractor;
import com.obbevio.fragment.content.ContentManager;
import com.obbevio.friends.regular.item.RemoveFriendConfirmation;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.service.interfaces.IFriendsService;

/**
 * What every friend row shares: the services, loader and interactors that FriendRecyclerAdapter
 * hands to each row's view, presenter and holder.
 */
public class FriendRecyclerViewHolderFactory {
    /**
     * One switch for the whole list rather than per row; every row reading this instance sees the
     * same value.
     */
    public final boolean topTalentEnabled;
    public final ContentManager contentManager;
    public final IFriendsService friendsService;
    public final TaggedImageLoader imageLoader;
    /**
     * The signed-in user on whose behalf friend actions are made; it is stored as given, including
     * null.
     */
    public final String primaryUserId;
    public final RemoveFriendConfirmation removeFriendConfirmation;
    public final UserIdLogInteractor logInteractor;
    public final ShowBroadcastInteractor broadcastInteractor;
    public final boolean longClickEnabled;
    public final boolean showMessaging;

    /**
     * Stores each argument unchanged, with no null checks, so a caller that passes null gets it
     * back from the field later.
     */
    public FriendRecyclerViewHolderFactory(boolean topTalentEnabled,
            ContentManager contentManager,
            IFriendsService friendsService,
            TaggedImageLoader imageLoader,
            String primaryUserId,
            RemoveFriendConfirmation removeFriendConfirmation,
            UserIdLogInteractor logInteractor,
            ShowBroadcastInteractor broadcastInteractor,
            boolean longClickEnabled,
            boolean showMessaging) {
        this.topTalentEnabled = topTalentEnabled;
        this.contentManager = contentManager;
        this.friendsService = friendsService;
        this.imageLoader = imageLoader;
        this.primaryUserId = primaryUserId;
        this.removeFriendConfirmation = removeFriendConfirmation;
        this.logInteractor = logInteractor;
        this.broadcastInteractor = broadcastInteractor;
        this.longClickEnabled = longClickEnabled;
        this.showMessaging = showMessaging;
    }
}
