package com.obbevio.util;

/**
 * The app-wide cache of chat messages that the socket module provides to the messages service.
 */
public class MessageLruCache {
}
