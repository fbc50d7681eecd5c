package com.obbevio.api.v1.model;

import java.util.EnumSet;
import java.util.Set;

/**
 * A place in the app that can ask the user to join VIP, with the link id its payments are logged
 * under, and the pinches the server has set on it.
 */
public enum Pinchpoint {
    SEND_MESSAGE("android_start_conversation_messages"),
    MESSAGE_VIEWERS("android_message_viewers"),
    PROFILE_VIEWERS("android_profile_viewers"),
    PROFILE_VIEWERS_NAV("android_profile_viewers_nav"),
    MEETME_LIKED_YOU("android_meetme_liked_you"),
    MEETME_JOIN_VIP_BANNER("android_meetme_join_vip_banner"),
    MEETME_UNDO("android_meetme_undo"),
    NONE("android_none"),
    MEETME_YES("android_meetme_yes"),
    PROFILE_SIMPLE_VIEW("android_profile_simple_view"),
    SHELF("android_shelf"),
    SHELF_VIP_ITEM("android_shelf_vip_item"),
    SETTINGS("android_settings");

    private final String mAssociatedLinkId;
    private final Set<Pinch> mPinches = EnumSet.noneOf(Pinch.class);

    Pinchpoint(String associatedLinkId) {
        mAssociatedLinkId = associatedLinkId;
    }

    public String getAssociatedLinkId() {
        return mAssociatedLinkId;
    }

    public boolean hasPinch(Pinch pinch) {
        return mPinches.contains(pinch);
    }
}
