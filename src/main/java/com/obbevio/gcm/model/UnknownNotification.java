package com.obbevio.gcm.model;

/**
 * A push of a type the app does not know: the generic text and channel, opening HOME.
 */
public class UnknownNotification extends TaggedNotification {
}
