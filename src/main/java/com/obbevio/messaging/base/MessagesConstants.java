package com.obbevio.messaging.base;

/**
 * Shared by the chat's message classes; the loader ids they use are written inline.
 */
public interface MessagesConstants {
}
