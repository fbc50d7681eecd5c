/*
 * Declares no endpoints; the Library gets its instance from the module, with Gson.
 */
package io.wondrous.sns.api.tmg.chat

interface TmgChatApi
