/*
 * Privacy flags from the server; null where the server sent none.
 */
package io.wondrous.sns.api.tmg.profile.model

data class TmgPrivacySettings(
    val showLocation: Boolean?,
    val showGdprData: Boolean?
)
