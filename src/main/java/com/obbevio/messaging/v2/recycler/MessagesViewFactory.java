/*
 * Declares an empty class with no fields or methods.
 */
package com.obbevio.messaging.v2.recycler;

public class MessagesViewFactory {}
