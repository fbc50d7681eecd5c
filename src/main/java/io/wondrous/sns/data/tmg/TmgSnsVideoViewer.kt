/*
 * Data holder for SnsVideoViewer whose getters return the constructor values.
 */
package io.wondrous.sns.data.tmg

import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideoViewer

/**
 * A viewer of a broadcast as a TMG response gives it.
 */
data class TmgSnsVideoViewer(
    private val objectId: String,
    private val userDetails: SnsUserDetails?,
    private val followed: Boolean,
    private val blocked: Boolean,
    private val totalDiamonds: Int
) : SnsVideoViewer {
    override fun getObjectId(): String = objectId
    /**
     * Always true: a viewer built here is taken as fully loaded, unlike TmgSnsVideo, which can be
     * an id-only placeholder.
     */
    override fun isDataAvailable(): Boolean = true
    override fun getUserDetails(): SnsUserDetails? = userDetails
    override fun isFollowed(): Boolean = followed
    override fun isBlocked(): Boolean = blocked
    override fun getTotalDiamonds(): Int = totalDiamonds
}
