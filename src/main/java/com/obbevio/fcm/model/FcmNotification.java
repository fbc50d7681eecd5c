package com.obbevio.fcm.model;

/**
 * Declares no members of its own; it is a distinct final subtype of TaggedNotification.
 */
public final class FcmNotification extends TaggedNotification {
}
