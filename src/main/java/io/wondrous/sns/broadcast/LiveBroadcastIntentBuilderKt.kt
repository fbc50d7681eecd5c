/*
 * Reads the is_broadcaster extra, which is false when the intent lacks it.
 */
package io.wondrous.sns.broadcast

import android.content.Intent

fun Intent.isBroadcasting(): Boolean = getBooleanExtra("is_broadcaster", false)
