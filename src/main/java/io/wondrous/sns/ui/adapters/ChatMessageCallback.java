package io.wondrous.sns.ui.adapters;

/**
 * Handed to the live chat's rows along with their message; the rows built so far call nothing on it.
 */
public interface ChatMessageCallback {
}
