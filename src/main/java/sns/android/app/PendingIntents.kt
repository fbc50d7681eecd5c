/*
 * Wraps the four PendingIntent factory calls so that each flag set passes through getCompatFlags
 * before it reaches the platform. Callers pass the usual arguments. The helper logs when no
 * mutability flag is given and, on API 31 and later, adds immutability so the platform call
 * receives a mutability flag.
 */
package sns.android.app

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.os.BuildCompat
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmStatic

/**
 * @see android.app.PendingIntent
 */
object PendingIntents {

    const val FLAG_IMMUTABLE = 67108864

    // Source retention only; the annotation is erased from the bytecode.
    @Retention(AnnotationRetention.SOURCE)
    annotation class Flags

    private const val TAG = "PendingIntents"

    /**
     * See [android.app.PendingIntent.getActivities]
     */
    @JvmStatic
    @JvmOverloads
    fun getActivities(context: Context, requestCode: Int = 0, intents: Array<Intent>, @Flags flags: Int, options: Bundle? = null): PendingIntent {
        // With JvmOverloads, Java callers also get overloads that drop options, and then
        // requestCode, filling the defaults from the right.
        return PendingIntent.getActivities(context, requestCode, intents, getCompatFlags(flags), options)
    }

    /**
     * See [android.app.PendingIntent.getActivity]
     */
    @JvmStatic
    @JvmOverloads
    fun getActivity(context: Context, requestCode: Int = 0, intent: Intent, @Flags flags: Int, options: Bundle? = null): PendingIntent {
        return PendingIntent.getActivity(context, requestCode, intent, getCompatFlags(flags), options)
    }

    /**
     * See [android.app.PendingIntent.getBroadcast]
     */
    @JvmStatic
    @JvmOverloads
    fun getBroadcast(context: Context, requestCode: Int = 0, intent: Intent, @Flags flags: Int): PendingIntent {
        return PendingIntent.getBroadcast(context, requestCode, intent, getCompatFlags(flags))
    }

    /**
     * See [android.app.PendingIntent.getService]
     */
    @JvmStatic
    @JvmOverloads
    fun getService(context: Context, requestCode: Int = 0, intent: Intent, @Flags flags: Int): PendingIntent {
        return PendingIntent.getService(context, requestCode,intent,getCompatFlags(flags))
    }

    /**
     * Logs an error if neither mutability flag is set and, on API 31 and above, then appends
     * [FLAG_IMMUTABLE]. Flags that already specify mutability are returned unchanged.
     *
     * @see Flags
     */
    @Flags
    private fun getCompatFlags(@Flags flags: Int): Int {
        // Both platform flags are combined into one mask, so a single AND tells whether either one
        // is present.
        val mutabilityFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_MUTABLE
        val hasMutabilityFlag = (flags and mutabilityFlags) != 0
        if (!hasMutabilityFlag) {
            // The exception is only attached to the log entry to record a stack trace; it is never
            // thrown.
            Log.e(TAG, "PendingIntent flags require either MUTABLE or IMMUTABLE.", IllegalArgumentException("flags missing mutability"))
            // Example: FLAG_UPDATE_CURRENT alone becomes FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE on
            // S and later, while on older releases it is returned as is.
            if (BuildCompat.isAtLeastS()) {
                return flags or PendingIntent.FLAG_IMMUTABLE
            }
        }
        return flags
    }
}
