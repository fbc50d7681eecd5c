/*
 * Final subclass of TaggedNotification that declares no members of its own.
 */
package com.obbevio.fcm.model;

import com.obbevio.gcm.model.TaggedNotification;

public final class FcmNotification extends TaggedNotification {
}
