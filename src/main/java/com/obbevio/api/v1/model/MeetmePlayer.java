package com.obbevio.api.v1.model;

/**
 * A user shown as a card in the Meet Me game.
 */
public class MeetmePlayer extends User {
}
