package io.wondrous.sns.contentguidelines

import android.app.Activity
import android.os.Bundle

/**
 * True only when "result" equals RESULT_OK; a missing key counts as cancelled.
 */
val Bundle.didAccept: Boolean
    @JvmName("didAccept")
    get() = getInt("result", Activity.RESULT_CANCELED) == Activity.RESULT_OK
