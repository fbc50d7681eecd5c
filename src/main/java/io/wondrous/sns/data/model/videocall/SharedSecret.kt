package io.wondrous.sns.data.model.videocall

import android.os.Parcelable

/**
 * The secret the two sides of a video call share: as it travels ([EncryptedSharedSecret]) or
 * readable ([DecryptedSharedSecret]).
 */
sealed class SharedSecret : Parcelable
