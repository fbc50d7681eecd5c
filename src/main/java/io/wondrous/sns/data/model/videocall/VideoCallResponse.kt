/*
 * Immutable video call record with its channel name, caller and callee ids, call state, and
 * numeric remote and local user ids, made Parcelable through Parcelize.
 */
package io.wondrous.sns.data.model.videocall

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoCallResponse (

        val channelName: String,

        val callerId: String,

        val calleeId: String,

        val state: VideoCallState,

        val remoteUserId: Int,

        val localUserId: Int

): Parcelable
