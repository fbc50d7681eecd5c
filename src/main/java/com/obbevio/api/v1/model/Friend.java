package com.obbevio.api.v1.model;

/**
 * A user on the signed-in user's friends list.
 */
public class Friend extends User {
}
