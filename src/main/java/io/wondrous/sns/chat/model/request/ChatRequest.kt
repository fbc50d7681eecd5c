/*
 * Sealed, Serializable root of the chat request types, so instances can be stored as Serializable
 * extras.
 */
package io.wondrous.sns.chat.model.request

import java.io.Serializable

sealed class ChatRequest : Serializable
