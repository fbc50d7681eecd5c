package io.wondrous.sns.emoji;

/**
 * The emoji source the host app supplies to the profile component.
 */
public interface EmojiProvider {
}
