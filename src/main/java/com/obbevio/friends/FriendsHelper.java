/*
 * Declares a final class that has no members.
 */
package com.obbevio.friends;

public final class FriendsHelper {
}
